/*
 * On click, dismisses the dialog it was built with and then finishes the activity; the landscape
 * exit button inherits this.
 */
package com.fentalix.game.common;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

/**
 * The quit dialog's exit button: closes the dialog and the activity.
 */
class PortraitExitListener implements View.OnClickListener {
    private final Dialog dialog;

    private final Activity activity;

    PortraitExitListener(final QuitDialogState quitState, final Dialog dialog,
            final Activity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        // Dismissing first closes the dialog's window while its activity is still alive.
        dialog.dismiss();
        activity.finish();
    }
}
