/*
 * Base class for the game's image buttons. Each constructor lets the subclass set its image paths
 * in initImages, builds a pressed/normal background from those assets when both are set, loads the
 * click sound shared by all buttons once, and registers the button as its own listener. Subclass
 * onClick overrides call super, which plays that sound when the sound setting is on.
 */
package com.fentalix.game.common.button;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;

import com.fentalix.game.common.GameSetting;
import com.fentalix.soundplay.AssetMusicPlayer;
import com.fentalix.utils.AssetUtil;

import java.io.IOException;
import java.io.InputStream;

public class CommonButton extends Button implements OnClickListener {

    /**
     * Static and created by the first button constructed, so every later button reuses this
     * player, its loaded sound and that first button's context.
     */
    protected static AssetMusicPlayer clickSoundPlayer;
    private static String clickSoundPath;
    protected String normalImagePath;

    protected String pressImagePath;

    /**
     * Replaced by the normal image's intrinsic size when a state drawable is built.
     */
    protected int width = ViewGroup.LayoutParams.WRAP_CONTENT,
            height = ViewGroup.LayoutParams.WRAP_CONTENT;

    public CommonButton(final Context context) {
        super(context);
        // initImages runs here, before any subclass field initializers, so overrides may only set
        // inherited fields or fields that have no initializer.
        initImages();
        if (normalImagePath != null && pressImagePath != null) {
            setBackgroundDrawable(createStateDrawable());
        }
        if (clickSoundPlayer == null) {
            clickSoundPlayer = new AssetMusicPlayer(context);
            clickSoundPath = AssetUtil
                    .find(context, "win/game/music", "btn_click");
            clickSoundPlayer.load(clickSoundPath);
        }
        // When images were set, width and height now hold the normal image's intrinsic size: a
        // 120x60 asset gives 120x60 params. Otherwise they hold whatever initImages left in them.
        setLayoutParams(new ViewGroup.LayoutParams(width, height));
        setOnClickListener(this);
    }

    public CommonButton(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initImages();
        if (normalImagePath != null && pressImagePath != null) {
            setBackgroundDrawable(createStateDrawable());
        }
        if (clickSoundPlayer == null) {
            clickSoundPlayer = new AssetMusicPlayer(context);
            clickSoundPath = AssetUtil
                    .find(context, "win/game/music", "btn_click");
            clickSoundPlayer.load(clickSoundPath);
        }
        setOnClickListener(this);
    }

    private StateListDrawable createStateDrawable() {
        final InputStream normalStream = AssetUtil.getInputStream(getContext(), normalImagePath);
        final InputStream pressStream = AssetUtil.getInputStream(getContext(), pressImagePath);
        final Drawable normalDrawable = Drawable.createFromStream(normalStream, "nor");
        final Drawable pressDrawable = Drawable.createFromStream(pressStream, "press");
        try {
            normalStream.close();
            pressStream.close();
        } catch (final IOException e) {
            // Both images are already decoded.
        }
        height = normalDrawable.getIntrinsicHeight();
        width = normalDrawable.getIntrinsicWidth();
        final StateListDrawable stateDrawable = new StateListDrawable();
        // The pressed entry must come before EMPTY_STATE_SET, which matches every state.
        // StateListDrawable picks the first match, so the reverse order would never show the
        // pressed image.
        stateDrawable.addState(PRESSED_ENABLED_STATE_SET, pressDrawable);
        stateDrawable.addState(EMPTY_STATE_SET, normalDrawable);
        return stateDrawable;
    }

    protected void initImages() {
    }

    @Override
    public void onClick(final View v) {
        if (GameSetting.getInstance(getContext()).isSoundOn()) {
            clickSoundPlayer.start(clickSoundPath);
        }
    }

    /**
     * Only stores the value. The constructor has already applied width and height to the layout
     * params.
     */
    public void setFinalHeight(final int height) {
        this.height = height;
    }

    public void setFinalWidth(final int width) {
        this.width = width;
    }

}
