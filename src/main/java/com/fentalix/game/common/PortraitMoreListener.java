package com.fentalix.game.common;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

/**
 * The quit dialog's "more" button: closes the dialog and opens the ad SDK's offers.
 */
class PortraitMoreListener implements View.OnClickListener {
    private final Context context;

    private final Dialog dialog;

    PortraitMoreListener(final QuitDialogState quitState, final Context context,
            final Dialog dialog) {
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View v) {
        dialog.dismiss();
        AdGame.getInstance().showOfferAd(context);
    }
}
