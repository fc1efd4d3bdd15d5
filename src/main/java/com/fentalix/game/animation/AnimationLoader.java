/*
 * Turns a named JSON asset into an AnimationDrawable. The asset stream is parsed into an
 * AnimationSpec, and the drawable takes the spec's one-shot flag. For each spec frame, in list
 * order, the frame's path is loaded as a bitmap asset and added with its own duration. When the
 * asset cannot be opened, nothing is parsed and null comes back.
 */
package com.fentalix.game.animation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;

import com.fentalix.game.animation.annotation.JsonParser;
import com.fentalix.utils.AssetUtil;
import com.fentalix.utils.BitmapUtil;

import java.io.InputStream;
import java.util.Iterator;

public final class AnimationLoader {
    public static AnimationDrawable loadAnimation(Context context, String name) {
        InputStream is = AssetUtil.getInputStream(context, name);

        AnimationDrawable anim = null;

        if (is != null) {
            JsonParser parser = new JsonParser();
            AnimationSpec spec = parser.parse(is, AnimationSpec.class);

            anim = new AnimationDrawable();
            anim.setOneShot(spec.isOneShot());
            Iterator<AnimationFrame> iter = spec.getFrames().iterator();

            while (iter.hasNext()) {
                AnimationFrame frame = iter.next();

                // Each frame path names its own asset, so an animation with N frames decodes N
                // separate bitmaps.
                Bitmap bmp = BitmapUtil.getBitmapFromAsset(context, frame
                        .getPath());

                anim.addFrame(new BitmapDrawable(bmp), frame.getDuration());
            }
        }
        // This is null when AssetUtil returned no stream, so callers must check before using it.
        return anim;
    }
}
