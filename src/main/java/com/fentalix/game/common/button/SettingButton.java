/*
 * Button with the settings image pair. It keeps a reference to its owning MainSwitchButton and
 * resizes itself to the music switch's size.
 */
package com.fentalix.game.common.button;

import android.content.Context;

class SettingButton extends CommonButton {

    final MainSwitchButton mainSwitch;

    public SettingButton(final MainSwitchButton mainSwitch, final Context context) {
        super(context);
        this.mainSwitch = mainSwitch;
        // Overrides the size the base constructor just applied, so the owner's musicSwitch must
        // already exist.
        getLayoutParams().width = mainSwitch.musicSwitch.width;
        getLayoutParams().height = mainSwitch.musicSwitch.height;
        setLayoutParams(getLayoutParams());
    }

    @Override
    protected final void initImages() {
        normalImagePath = "win/game/btn/btn_setting.png";
        pressImagePath = "win/game/btn/btn_setting_press.png";
        super.initImages();
    }
}
