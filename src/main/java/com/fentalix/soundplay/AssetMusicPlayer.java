package com.fentalix.soundplay;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.SoundPool;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Plays short sounds from the assets: each path is loaded once, then started as often as needed.
 */
public class AssetMusicPlayer {
    private final Context context;

    private final SoundPool soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);

    private final Map<String, Integer> soundIds = new HashMap<String, Integer>();

    public AssetMusicPlayer(Context context) {
        this.context = context.getApplicationContext();
    }

    public void load(String path) {
        if (path == null) {
            return;
        }
        try {
            AssetFileDescriptor fd = context.getAssets().openFd(path);
            soundIds.put(path, soundPool.load(fd, 1));
            fd.close();
        } catch (IOException e) {
            // A sound that cannot be opened stays silent.
        }
    }

    public void start(String path) {
        Integer soundId = soundIds.get(path);
        if (soundId != null) {
            soundPool.play(soundId, 1f, 1f, 1, 0, 1f);
        }
    }
}
