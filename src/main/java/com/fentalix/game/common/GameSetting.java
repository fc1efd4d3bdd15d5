/*
 * Keeps two boolean switches in a private preferences file, reached through one instance tied to
 * the application context.
 */
package com.fentalix.game.common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The player's music and sound switches, kept across starts; both are on by default. Screens
 * listen to PREFS_NAME to hear a switch flipped.
 */
public class GameSetting {
    public static final String PREFS_NAME = "game_setting";

    private static GameSetting instance;

    private final Context context;

    private final SharedPreferences preferences;

    private GameSetting(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * A different application context replaces the instance, so the preferences are always read
     * through the current application context.
     */
    public static GameSetting getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new GameSetting(app);
        }
        return instance;
    }

    public boolean isSoundOn() {
        return preferences.getBoolean("sound_on", true);
    }

    public void setSoundOn(boolean on) {
        // apply updates the in-memory values at once and writes to disk later, so isSoundOn sees
        // the change immediately and the listeners on PREFS_NAME are told.
        preferences.edit().putBoolean("sound_on", on).apply();
    }

    public boolean isMusicOn() {
        return preferences.getBoolean("music_on", true);
    }

    public void setMusicOn(boolean on) {
        preferences.edit().putBoolean("music_on", on).apply();
    }
}
