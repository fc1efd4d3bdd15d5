package com.mobiware;

import android.content.Context;

/**
 * Stand-in for the outside ad SDK's helpers.
 */
public class SDKUtils {

    /**
     * The display's width in pixels.
     */
    public static int getDisplaySize(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
