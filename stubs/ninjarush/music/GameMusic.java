package ninjarush.music;

import android.content.Context;

/**
 * Stand-in for the game's music, which is outside code that can't be had here: it plays nothing.
 */
public class GameMusic {
    public static void init(Context context) {
    }
}
