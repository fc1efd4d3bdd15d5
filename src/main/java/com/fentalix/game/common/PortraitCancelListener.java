/*
 * On click, dismisses the dialog it was built with; the landscape cancel button inherits this
 * unchanged.
 */
package com.fentalix.game.common;

import android.app.Dialog;
import android.view.View;

/**
 * The quit dialog's cancel button: closes the dialog.
 */
class PortraitCancelListener implements View.OnClickListener {
    private final Dialog dialog;

    PortraitCancelListener(final QuitDialogState quitState, final Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View v) {
        dialog.dismiss();
    }
}
