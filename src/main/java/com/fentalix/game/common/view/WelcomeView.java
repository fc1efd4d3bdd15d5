/*
 * Lays out the start, quick game and help buttons in a centred vertical column and hands the
 * column to the activity through getContentView.
 */
package com.fentalix.game.common.view;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.fentalix.game.common.button.HelpButton;
import com.fentalix.game.common.button.QuickGameButton;
import com.fentalix.game.common.button.SelectBigStageButton;

/**
 * The welcome screen's middle: start (big stages), quick game and help, one under another.
 */
public class WelcomeView {
    private final LinearLayout contentView;

    public WelcomeView(final Activity activity) {
        contentView = new LinearLayout(activity);
        contentView.setOrientation(LinearLayout.VERTICAL);
        contentView.setGravity(Gravity.CENTER);
        // The order in which buttons are added is the order they appear, from top to bottom.
        contentView.addView(new SelectBigStageButton(activity));
        contentView.addView(new QuickGameButton(activity));
        contentView.addView(new HelpButton(activity));
    }

    public View getContentView() {
        return contentView;
    }
}
