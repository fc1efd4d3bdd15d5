package com.fentalix.game.common;

import android.content.DialogInterface;

/**
 * The plain quit dialog's cancel button: closes the dialog.
 */
final class ExitCancelListener implements DialogInterface.OnClickListener {

    ExitCancelListener(final QuitDialogState quitState) {
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        dialog.dismiss();
    }
}
