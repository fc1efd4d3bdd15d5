/*
 * Horizontal container that holds a settings toggle followed by music and sound switches, which
 * start hidden. Clicking the toggle shows or hides both switches.
 */
package com.fentalix.game.common.button;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 游戏设置按钮
 */
public class MainSwitchButton extends LinearLayout {

    /**
     * Package-private so the toggle button can change the visibility of these switches.
     */
    MusicSwitchButton musicSwitch;
    SoundSwitchButton soundSwitch;
    private SettingButton toggleButton;

    private int finalWidth = LayoutParams.WRAP_CONTENT, finalHeight = LayoutParams.WRAP_CONTENT;

    public MainSwitchButton(final Context context) {
        super(context);
        setupChildren();
    }

    public MainSwitchButton(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        setupChildren();
    }

    private void setupChildren() {
        setOrientation(LinearLayout.HORIZONTAL);
        // The music switch must exist before the toggle is built, because the toggle's constructor
        // copies its width and height.
        musicSwitch = new MusicSwitchButton(getContext());
        musicSwitch.setVisibility(GONE);
        soundSwitch = new SoundSwitchButton(getContext());
        soundSwitch.setVisibility(GONE);
        toggleButton = new MainSwitchToggleButton(this, getContext());
        addView(toggleButton);
        addView(musicSwitch);
        addView(soundSwitch);
    }

    public void setFinalHeight(final int finalHeight) {
        this.finalHeight = finalHeight;
    }

    public void setFinalWidth(final int finalWidth) {
        this.finalWidth = finalWidth;
    }

}
