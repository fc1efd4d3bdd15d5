package com.fentalix.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

public final class BitmapUtil {

    /**
     * Decodes an image from the assets; null when the asset cannot be opened or decoded.
     */
    public static Bitmap getBitmapFromAsset(Context context, String path) {
        InputStream is = AssetUtil.getInputStream(context, path);
        if (is == null) {
            return null;
        }
        try {
            return BitmapFactory.decodeStream(is);
        } finally {
            try {
                is.close();
            } catch (IOException e) {
                // The bitmap is already decoded.
            }
        }
    }
}
