/*
 * Button with the offer-wall image pair. After the base click handling, it opens the offer ad
 * through AdGame.
 */
package com.fentalix.game.common.button;

import android.content.Context;
import android.view.View;

import com.fentalix.game.common.AdGame;

/**
 * 推荐广告墙的按钮
 */
public class AdButton extends CommonButton {
    private Context context;

    public AdButton(final Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected final void initImages() {
        normalImagePath = "win/game/btn/btn_offer.png";
        pressImagePath = "win/game/btn/btn_offer_press.png";
        super.initImages();
    }

    @Override
    public void onClick(final View v) {
        super.onClick(v);
        // Passes the context stored at construction, which is the same one given to the base
        // constructor.
        AdGame.getInstance().showOfferAd(context);
    }
}
