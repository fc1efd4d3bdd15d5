/*
 * Button with the quick-game image pair. After the base click sound, it passes a QuickGameTask for
 * this button to AdGame.gotoStage.
 */
package com.fentalix.game.common.button;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.fentalix.game.common.AdGame;

/**
 * 推荐游戏按钮
 */
public class QuickGameButton extends CommonButton {
    public QuickGameButton(final Context context) {
        super(context);
    }

    public QuickGameButton(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected final void initImages() {
        normalImagePath = "win/game/btn/btn_quick.png";
        pressImagePath = "win/game/btn/btn_quick_press.png";
        super.initImages();
    }

    @Override
    public void onClick(final View v) {
        super.onClick(v);
        // The task holds this button only to reach its context when it broadcasts.
        AdGame.getInstance().gotoStage(getContext(), new QuickGameTask(this));
    }

}
