/*
 * Plays a round on the game screen through its NinjaRushSurfaceView and reads the round's state
 * from the view's content description. A tap wins the round, pausing the activity pauses it,
 * coming back through stop and restart puts it back to its start, and Back finishes the screen.
 */
package com.fentalix.pck;

import static com.fentalix.pck.Screens.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import ninjarush.mainsurfaceview.NinjaRushSurfaceView;

@RunWith(RobolectricTestRunner.class)
public class GameTest {

    @Test
    public void wonRoundReachesDoGameWinWhichShowsThePopAdAtFinish() {
        // pop_show_time set to "finish" moves the pop ad to the end of a round, so no dialog
        // exists before the tap.
        Screens.setSetting("pop_show_time", "finish");
        GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().windowFocusChanged(true).get();
        NinjaRushSurfaceView round = find(game, NinjaRushSurfaceView.class);
        assertNull(ShadowDialog.getLatestDialog());
        long now = SystemClock.uptimeMillis();
        // A down and an up at (5, 5) with the same timestamps make one tap, which wins the round:
        // the view shows "GAME OVER" and the pop ad appears.
        round.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        round.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, 5, 0));
        assertEquals("GAME OVER", round.getContentDescription());
        assertNotNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void pauseAndRestartReachTheGameAndBackLeavesIt() {
        ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class).setup();
        NinjaRushSurfaceView round = find(controller.get(), NinjaRushSurfaceView.class);
        controller.pause();
        assertEquals("PAUSED", round.getContentDescription());
        // After stop and restart, the round returns to its start state "TAP TO WIN" rather than
        // staying paused.
        controller.stop().restart().start().resume();
        assertEquals("TAP TO WIN", round.getContentDescription());

        // Both halves of the key press are sent because Activity tracks Back on key down and acts
        // on it on key up.
        controller.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        controller.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(controller.get().isFinishing());
    }
}
