/*
 * Button with the feedback image pair. After the base click sound, it opens the AppConnect
 * feedback screen for the button's context.
 */
package com.fentalix.game.common.button;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.mobiware.AppConnect;

/**
 * 意见反馈按钮
 */
public class FeedBackButton extends CommonButton {
    public FeedBackButton(final Context context) {
        super(context);
    }

    public FeedBackButton(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected final void initImages() {
        normalImagePath = "win/game/btn/btn_feedback.png";
        pressImagePath = "win/game/btn/btn_feedback_press.png";
        super.initImages();
    }

    @Override
    public void onClick(final View v) {
        super.onClick(v);
        AppConnect.getInstance(getContext()).showFeedback();
    }

}
