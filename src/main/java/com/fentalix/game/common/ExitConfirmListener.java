/*
 * When the plain quit dialog's confirm button is clicked, finishes the activity it was built with.
 */
package com.fentalix.game.common;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * The plain quit dialog's confirm button: closes the activity.
 */
final class ExitConfirmListener implements DialogInterface.OnClickListener {
    private final Activity activity;

    ExitConfirmListener(final QuitDialogState quitState, final Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        activity.finish();
    }
}
