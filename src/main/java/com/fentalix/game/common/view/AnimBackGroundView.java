package com.fentalix.game.common.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;

import com.fentalix.game.animation.AnimationLoader;

/**
 * Shows the frame animation described by an asset and runs it while on screen.
 */
public class AnimBackGroundView extends ImageView {
    private final AnimationDrawable animation;

    public AnimBackGroundView(final Context context, final String assetPath) {
        super(context);
        animation = AnimationLoader.loadAnimation(context, assetPath);
        setImageDrawable(animation);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        animation.start();
    }
}
