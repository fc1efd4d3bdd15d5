/*
 * Hosts a NinjaRushSurfaceView as the content view of a BaseGameView. The constructor initializes
 * game music with the activity before it builds the surface. Pause and restart are passed to the
 * surface and then to the base class. The surface is an anonymous subclass whose end of game is
 * reported to the base view as a win.
 */
package com.fentalix.game;

import android.app.Activity;
import android.view.View;

import com.fentalix.game.common.view.BaseGameView;

import ninjarush.mainsurfaceview.NinjaRushSurfaceView;
import ninjarush.music.GameMusic;

public class GameView extends BaseGameView {
    private Activity context;
    private NinjaRushSurfaceView contentView;

    public static int getScreenSetting() {
        return 0;
    }

    public static boolean hasMusicSwitch() {
        return true;
    }

    public GameView(Activity cx) {
        super(cx);
        GameMusic.init(cx);

        context = cx;
        contentView = new NinjaRushSurfaceView(cx) {
            @Override
            public void gameOver() {
                // Every game over on this surface reports a win to the base view first, and then
                // the surface's own gameOver handling runs.
                GameView.this.gameWin();

                super.gameOver();
            }

        };
    }

    @Override
    public View getContentView() {
        return contentView;
    }

    @Override
    public void onPause() {
        contentView.onPause();

        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onRestart() {
        contentView.onRestart();

        super.onRestart();
    }
}
