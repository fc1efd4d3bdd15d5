/*
 * Button with the help image pair. When clicked, it starts the help activity class supplied by the
 * game data.
 */
package com.fentalix.game.common.button;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;

import com.fentalix.game.common.data.GameCommon;

/**
 * 游戏帮助按钮
 */
public class HelpButton extends CommonButton {

    /**
     * Static, so all help buttons share it, and each new help button overwrites it with the game
     * data's current help class.
     */
    private static Class<?> helpClass;

    public HelpButton(final Context context) {
        super(context);
        helpClass = GameCommon.getGameData().getHelpClass();
    }

    public HelpButton(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        helpClass = GameCommon.getGameData().getHelpClass();
    }

    @Override
    protected final void initImages() {
        normalImagePath = "win/game/btn/btn_help.png";
        pressImagePath = "win/game/btn/btn_help_press.png";
        super.initImages();
    }

    @Override
    public void onClick(final View v) {
        super.onClick(v);
        final Intent intent = new Intent(getContext(), helpClass);
        // Needed so startActivity works when the button's context is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(intent);
    }

}
