package com.fentalix.game.common.data;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.fentalix.pck.HelpActivity;

/**
 * The shell's game data: the settings given as meta-data of the manifest's application, and the
 * stage the player is at. Set up by each screen before it builds its content.
 */
public class GameCommon {
    private static GameCommon gameData;

    private final Context context;

    private final Bundle settings;

    private int currentBigStage = 1, currentSmallStage = 1;

    private GameCommon(Context context) {
        this.context = context;
        try {
            settings = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void init(Context context) {
        Context app = context.getApplicationContext();
        if (gameData == null || gameData.context != app) {
            gameData = new GameCommon(app);
        }
    }

    public static GameCommon getGameData() {
        return gameData;
    }

    public Context getApplicationContext() {
        return context;
    }

    public String getPackageName() {
        return context.getPackageName();
    }

    public boolean isPointSwitch() {
        return settings.getBoolean("point_switch");
    }

    /**
     * "start" or "finish": when the game screen shows the pop ad; any other word means never.
     */
    public String getPopShowTime() {
        return settings.getString("pop_show_time", "");
    }

    public int getBigStageCount() {
        return settings.getInt("big_stage_count");
    }

    public int getSmallStageCount() {
        return settings.getInt("small_stage_count");
    }

    public int getCurrentBigStage() {
        return currentBigStage;
    }

    public void setCurrentBigStage(int stage) {
        currentBigStage = stage;
    }

    /**
     * 1-based, within the current big stage.
     */
    public int getCurrentSmallStage() {
        return currentSmallStage;
    }

    public void setCurrentSmallStage(int stage) {
        currentSmallStage = stage;
    }

    public Class<?> getHelpClass() {
        return HelpActivity.class;
    }
}
