/*
 * Button that toggles the sound setting and shows an on or closed image to match it, with one
 * pressed image for both. It builds its background itself in initImages and leaves the base image
 * paths null. The base constructor therefore skips its own drawable and only applies the size set
 * here.
 */
package com.fentalix.game.common.button;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.fentalix.game.common.GameSetting;
import com.fentalix.utils.BitmapUtil;

/**
 * 游戏音效开关按钮
 */
public class SoundSwitchButton extends CommonButton {

    /**
     * Loaded from assets once, by the first instance, and shared by every sound switch after that.
     */
    private static Bitmap onBitmap, closeBitmap, pressBitmap;

    public SoundSwitchButton(final Context context) {
        super(context);
    }

    public SoundSwitchButton(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    private static StateListDrawable createStateDrawable() {
        final StateListDrawable stateDrawable = new StateListDrawable();
        stateDrawable.addState(PRESSED_ENABLED_STATE_SET, new BitmapDrawable(
                pressBitmap));
        stateDrawable.addState(EMPTY_STATE_SET, new BitmapDrawable(onBitmap));
        return stateDrawable;
    }

    private static StateListDrawable createCloseStateDrawable() {
        final StateListDrawable stateDrawable = new StateListDrawable();
        stateDrawable.addState(PRESSED_ENABLED_STATE_SET, new BitmapDrawable(
                pressBitmap));
        stateDrawable.addState(EMPTY_STATE_SET, new BitmapDrawable(closeBitmap));
        return stateDrawable;
    }

    /**
     * Must stay without an initializer. It is assigned in initImages during the base constructor,
     * and an initializer would run afterwards and reset it to null.
     */
    private GameSetting gameSetting;

    @Override
    protected final void initImages() {
        super.initImages();
        gameSetting = GameSetting.getInstance(getContext());
        if (onBitmap == null) {
            onBitmap = BitmapUtil.getBitmapFromAsset(getContext(),
                    "win/game/btn/btn_sound_on.png");
            closeBitmap = BitmapUtil.getBitmapFromAsset(getContext(),
                    "win/game/btn/btn_sound_close.png");
            pressBitmap = BitmapUtil.getBitmapFromAsset(getContext(),
                    "win/game/btn/btn_sound_press.png");

        }
        // The one-argument base constructor turns these sizes into layout params.
        height = onBitmap.getHeight();
        width = onBitmap.getWidth();
        if (gameSetting.isSoundOn()) {
            setBackgroundDrawable(createStateDrawable());
        } else {
            setBackgroundDrawable(createCloseStateDrawable());
        }
    }

    @Override
    public void onClick(final View v) {
        // The base click sound checks the setting before it is toggled. Turning sound off
        // therefore still plays the click, and turning sound on stays silent.
        super.onClick(v);
        // Flips the stored setting, then reads it again to pick the image. If sound was off, it
        // becomes on and the on drawable is shown.
        gameSetting.setSoundOn(!gameSetting.isSoundOn());
        if (gameSetting.isSoundOn()) {
            setBackgroundDrawable(createStateDrawable());
        } else {
            setBackgroundDrawable(createCloseStateDrawable());
        }
    }

}
