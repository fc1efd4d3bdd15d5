package com.fentalix.game.common.view;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.fentalix.game.common.button.QuickGameButton;
import com.fentalix.game.common.data.GameCommon;

/**
 * One entry per small stage of the current big stage, with its number, in a column centred on the
 * screen; the current one is marked in yellow. Picking one makes it the current small stage and
 * goes to the game as the quick game button does.
 */
public class SmallStageSelectView {
    private final Activity activity;

    private final LinearLayout contentView;

    public SmallStageSelectView(final Activity activity) {
        this.activity = activity;
        contentView = new LinearLayout(activity);
        contentView.setOrientation(LinearLayout.VERTICAL);
        contentView.setGravity(Gravity.CENTER);
        contentView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        reStart();
    }

    public View getContentView() {
        return contentView;
    }

    /**
     * Builds the entries anew from the game data.
     */
    public void reStart() {
        final GameCommon gameData = GameCommon.getGameData();
        contentView.removeAllViews();
        for (int i = 1; i <= gameData.getSmallStageCount(); i++) {
            final int stage = i;
            final QuickGameButton entry = new QuickGameButton(activity) {
                @Override
                public void onClick(final View v) {
                    GameCommon.getGameData().setCurrentSmallStage(stage);
                    super.onClick(v);
                }
            };
            entry.setText(String.valueOf(stage));
            entry.setTextColor(stage == gameData.getCurrentSmallStage() ? Color.YELLOW : Color.WHITE);
            contentView.addView(entry);
        }
    }
}
