package com.fentalix.game.common;

import android.app.Activity;
import android.app.Dialog;

/**
 * The landscape quit dialog's button: does what the portrait one does.
 */
final class LandscapeExitListener extends PortraitExitListener {
    LandscapeExitListener(final QuitDialogState quitState, final Dialog dialog, final Activity activity) {
        super(quitState, dialog, activity);
    }
}
