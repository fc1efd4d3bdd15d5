/*
 * Button with the small stage-selection image pair. After the base click sound, it broadcasts the
 * select-small action from its context.
 */
package com.fentalix.game.common.button;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;

import com.fentalix.game.common.data.GameCommon;

/**
 * 游戏选关按钮
 */
public class SelectSmallStageButton extends CommonButton {
    public SelectSmallStageButton(final Context context) {
        super(context);
    }

    public SelectSmallStageButton(final Context context,
            final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected final void initImages() {
        normalImagePath = "win/game/btn/btn_select_small.png";
        pressImagePath = "win/game/btn/btn_select_small_press.png";
        super.initImages();
    }

    @Override
    public void onClick(final View v) {
        super.onClick(v);

        // Only an action is set and no component, so any receiver registered for this action may
        // get the intent.
        final Intent intent = new Intent("game_common_select_small_game");
        // Tags the broadcast with the package name from the game data, under the sender extra.
        intent.putExtra("sender", GameCommon.getGameData().getPackageName());
        getContext().sendBroadcast(intent);
    }
}
