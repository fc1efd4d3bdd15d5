package com.fentalix.game.common.button;

import android.content.Context;
import android.view.View;

/**
 * Shows or hides the music and sound switches of the owning MainSwitchButton.
 */
final class MainSwitchToggleButton extends SettingButton {

    final MainSwitchButton mainSwitch2;

    MainSwitchToggleButton(final MainSwitchButton mainSwitch2,
            final Context context) {
        super(mainSwitch2, context);
        this.mainSwitch2 = mainSwitch2;
    }

    /**
     * Starts false because both switches begin GONE.
     */
    boolean expanded = false;

    @Override
    public final void onClick(final View v) {
        super.onClick(v);
        // Each click moves both switches together between GONE and VISIBLE.
        if (expanded) {
            mainSwitch2.musicSwitch.setVisibility(GONE);
            mainSwitch2.soundSwitch.setVisibility(GONE);
        } else {
            mainSwitch2.musicSwitch.setVisibility(VISIBLE);
            mainSwitch2.soundSwitch.setVisibility(VISIBLE);
        }
        expanded = !expanded;
    }

}
