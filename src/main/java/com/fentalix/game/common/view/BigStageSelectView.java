/*
 * Builds a vertical column of numbered buttons, one for each big stage from 1 up to the count in
 * the game data. A click stores that number as the current big stage before the inherited click
 * handling runs, so that handling sees the new stage.
 */
package com.fentalix.game.common.view;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.fentalix.game.common.button.SelectSmallStageButton;
import com.fentalix.game.common.data.GameCommon;

/**
 * One entry per big stage, with its number; picking one makes it the current big stage and opens
 * its small stages.
 */
public class BigStageSelectView {
    private final LinearLayout contentView;

    public BigStageSelectView(final Activity activity) {
        contentView = new LinearLayout(activity);
        contentView.setOrientation(LinearLayout.VERTICAL);
        // The count is read from meta-data on every pass, and a count of 0 leaves the column
        // empty. GameCommon.init must have run first, because getGameData returns the shared
        // instance.
        for (int i = 1; i <= GameCommon.getGameData().getBigStageCount(); i++) {
            // Copied into a final local so each anonymous button keeps its own number, e.g. the
            // third button stores 3.
            final int stage = i;
            final SelectSmallStageButton entry = new SelectSmallStageButton(activity) {
                @Override
                public void onClick(final View v) {
                    GameCommon.getGameData().setCurrentBigStage(stage);
                    super.onClick(v);
                }
            };
            entry.setText(String.valueOf(stage));
            contentView.addView(entry);
        }
    }

    public View getContentView() {
        return contentView;
    }
}
