package com.fentalix.game.common.view;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;

/**
 * The game's side of the game screen: GameActivity shows its content view and hands it the
 * activity's lifecycle and key events; a won round is reported through gameWin.
 */
public abstract class BaseGameView {

    public BaseGameView(final Activity activity) {
    }

    public abstract View getContentView();

    public void onStart() {
    }

    public void onRestart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        return false;
    }

    public boolean onKeyUp(final int keyCode, final KeyEvent event) {
        return false;
    }

    public void gameWin() {
    }
}
