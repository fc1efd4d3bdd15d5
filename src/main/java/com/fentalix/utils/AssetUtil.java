package com.fentalix.utils;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

/**
 * Opens and finds files under the app's assets folder.
 */
public final class AssetUtil {

    /**
     * Returns the asset's stream, or null when it cannot be opened.
     */
    public static InputStream getInputStream(Context context, String path) {
        try {
            return context.getAssets().open(path);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Returns dir/file for the file in dir whose name without its extension is baseName, or null
     * when there is none.
     */
    public static String find(Context context, String dir, String baseName) {
        try {
            for (String file : context.getAssets().list(dir)) {
                int dot = file.lastIndexOf('.');
                if ((dot < 0 ? file : file.substring(0, dot)).equals(baseName)) {
                    return dir + "/" + file;
                }
            }
        } catch (IOException e) {
            // An unreadable folder holds nothing to find.
        }
        return null;
    }

    public static boolean isExist(Context context, String dir, String fileName) {
        InputStream is = getInputStream(context, dir + "/" + fileName);
        if (is == null) {
            return false;
        }
        try {
            is.close();
        } catch (IOException e) {
            // The asset was there; closing it changes nothing.
        }
        return true;
    }
}
