package ninjarush.mainsurfaceview;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * Stand-in for the game, which is outside code that can't be had here. It shows one placeholder
 * frame with a word that tells its state (also its content description); a tap ends the round by
 * calling gameOver().
 */
public class NinjaRushSurfaceView extends SurfaceView implements SurfaceHolder.Callback {
    private boolean running = true;

    public NinjaRushSurfaceView(Activity activity) {
        super(activity);
        getHolder().addCallback(this);
        show("TAP TO WIN");
    }

    /**
     * Ends the round.
     */
    public void gameOver() {
        running = false;
        show("GAME OVER");
    }

    public void onPause() {
        show("PAUSED");
    }

    public void onRestart() {
        show(running ? "TAP TO WIN" : "GAME OVER");
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && running) {
            gameOver();
        }
        return true;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        drawFrame();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        drawFrame();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    private void show(String word) {
        setContentDescription(word);
        drawFrame();
    }

    private void drawFrame() {
        Canvas canvas = getHolder().lockCanvas();
        if (canvas == null) {
            return;
        }
        canvas.drawColor(Color.rgb(30, 30, 60));
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setTextSize(48);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(String.valueOf(getContentDescription()), canvas.getWidth() / 2f,
                canvas.getHeight() / 2f, paint);
        getHolder().unlockCanvasAndPost(canvas);
    }
}
