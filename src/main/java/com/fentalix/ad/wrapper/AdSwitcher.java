/*
 * Reads the app's main ad switch from the boolean meta-data of the manifest's application, through
 * one shared instance tied to the application context.
 */
package com.fentalix.ad.wrapper;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The main ad switch: the boolean meta-data "ad_main_switch" of the manifest's application.
 */
public class AdSwitcher {
    private static AdSwitcher instance;

    private final Context context;

    private AdSwitcher(Context context) {
        this.context = context;
    }

    /**
     * Only the application context is stored; a call that brings a different application context
     * builds a new instance in place of the old one.
     */
    public static AdSwitcher getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new AdSwitcher(app);
        }
        return instance;
    }

    public boolean getMainSwitcher() {
        try {
            return context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA).metaData.getBoolean("ad_main_switch");
        } catch (PackageManager.NameNotFoundException e) {
            // A package that cannot be found reads as the switch being off.
            return false;
        }
    }
}
