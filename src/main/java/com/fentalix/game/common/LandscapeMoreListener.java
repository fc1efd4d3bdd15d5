package com.fentalix.game.common;

import android.app.Dialog;
import android.content.Context;

/**
 * The landscape quit dialog's button: does what the portrait one does.
 */
final class LandscapeMoreListener extends PortraitMoreListener {
    LandscapeMoreListener(final QuitDialogState quitState, final Context context, final Dialog dialog) {
        super(quitState, context, dialog);
    }
}
