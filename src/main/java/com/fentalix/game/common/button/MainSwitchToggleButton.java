/*
 * Settings button that moves both sibling switches between GONE and VISIBLE on each click.
 */
package com.fentalix.game.common.button;

import android.content.Context;
import android.view.View;

/**
 * Shows or hides the music and sound switches of the owning MainSwitchButton.
 */
final class MainSwitchToggleButton extends SettingButton {

    MainSwitchToggleButton(final MainSwitchButton mainSwitch,
            final Context context) {
        super(mainSwitch, context);
    }

    /**
     * Starts false to match the switches being added as GONE. It is flipped after each visibility
     * change, so it tracks whether they are shown.
     */
    boolean expanded = false;

    @Override
    public final void onClick(final View v) {
        super.onClick(v);
        if (expanded) {
            mainSwitch.musicSwitch.setVisibility(GONE);
            mainSwitch.soundSwitch.setVisibility(GONE);
        } else {
            mainSwitch.musicSwitch.setVisibility(VISIBLE);
            mainSwitch.soundSwitch.setVisibility(VISIBLE);
        }
        expanded = !expanded;
    }

}
