/*
 * Base for every screen. In onCreate it sets up the shared game data, applies the orientation
 * GameView gives and loads looping background music when bgPath is set. From onResume to onPause
 * it listens for three navigation broadcasts and for changes to the settings file, and it plays
 * the music only while the music switch is on. Registering in onResume and unregistering in
 * onPause means only the screen in front reacts. The player is released in onDestroy.
 */
package com.fentalix.pck;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;

import com.fentalix.game.GameView;
import com.fentalix.game.common.GameSetting;
import com.fentalix.game.common.data.GameCommon;

import java.io.IOException;

/**
 * 所有界面的基类
 * 
 * Sets up the game data and the orientation, plays the screen's background music while it is in
 * front and music is on, and opens the screen that a navigation broadcast of this package asks for.
 */
public class BaseGameActivity extends Activity implements SharedPreferences.OnSharedPreferenceChangeListener
{

    /** The background music's asset path, set by subclasses in loadMusicPath. */
    protected String bgPath;

    protected MediaPlayer musicPlayer;

    private final BroadcastReceiver navigationReceiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            // Broadcasts whose sender extra is not this package are ignored; a missing extra also
            // fails this equals check.
            if (!GameCommon.getGameData().getPackageName().equals(intent.getStringExtra("sender")))
            {
                return;
            }
            // Any action other than the two select actions, which under this filter can only be
            // the quick-game action, opens the game screen.
            Class<?> target = GameActivity.class;
            if ("game_common_select_big_game".equals(intent.getAction()))
            {
                target = BigStageSelectActivity.class;
            }
            else if ("game_common_select_small_game".equals(intent.getAction()))
            {
                target = SmallStageSelectActivity.class;
            }
            startActivity(new Intent(BaseGameActivity.this, target));
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Must run before anything reads GameCommon.getGameData, including the receiver above and
        // subclasses.
        GameCommon.init(this);
        setRequestedOrientation(GameView.getScreenSetting());
        loadMusicPath();
    }

    /**
     * Loads the music at bgPath, when a subclass has set one.
     */
    protected void loadMusicPath()
    {
        if (bgPath == null)
        {
            return;
        }
        try
        {
            AssetFileDescriptor fd = getAssets().openFd(bgPath);
            musicPlayer = new MediaPlayer();
            musicPlayer.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            // The descriptor may be closed once setDataSource has returned.
            fd.close();
            musicPlayer.setLooping(true);
            // prepare is synchronous, so the player is ready before onResume first calls start.
            musicPlayer.prepare();
        }
        catch (IOException e)
        {
            // When any read fails there is no player, and playMusic then does nothing.
            musicPlayer = null;
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        IntentFilter filter = new IntentFilter("game_common_select_big_game");
        filter.addAction("game_common_select_small_game");
        filter.addAction("game_common_quick_game");
        registerReceiver(navigationReceiver, filter);
        // The listener fires for any key in the settings file, the sound switch included; each
        // change simply rereads the music switch.
        getSharedPreferences(GameSetting.PREFS_NAME, MODE_PRIVATE).registerOnSharedPreferenceChangeListener(this);
        playMusic(GameSetting.getInstance(this).isMusicOn());
    }

    @Override
    protected void onPause()
    {
        unregisterReceiver(navigationReceiver);
        getSharedPreferences(GameSetting.PREFS_NAME, MODE_PRIVATE).unregisterOnSharedPreferenceChangeListener(this);
        // Pausing keeps the position, so the next onResume continues the track instead of
        // restarting it.
        playMusic(false);
        super.onPause();
    }

    @Override
    protected void onDestroy()
    {
        if (musicPlayer != null)
        {
            musicPlayer.release();
            musicPlayer = null;
        }
        super.onDestroy();
    }

    /**
     * The music switch was flipped while this screen is in front.
     */
    @Override
    public void onSharedPreferenceChanged(SharedPreferences preferences, String key)
    {
        playMusic(GameSetting.getInstance(this).isMusicOn());
    }

    private void playMusic(boolean on)
    {
        if (musicPlayer == null)
        {
            return;
        }
        if (on)
        {
            // start on a player that is already playing changes nothing, so rereading the switch
            // after a sound change is harmless.
            musicPlayer.start();
        }
        else if (musicPlayer.isPlaying())
        {
            // Guarded because pausing a player that was prepared but never started is an invalid
            // state.
            musicPlayer.pause();
        }
    }
}
