package com.fentalix.game.common;

import android.app.Dialog;

/**
 * The landscape quit dialog's button: does what the portrait one does.
 */
final class LandscapeCancelListener extends PortraitCancelListener {
    LandscapeCancelListener(final QuitDialogState quitState, final Dialog dialog) {
        super(quitState, dialog);
    }
}
