/*
 * Shows a splash screen with an optional still image and animated background, then moves on to
 * WelcomeActivity after a fixed delay. onCreate starts a background thread that sleeps 3000 ms,
 * opens WelcomeActivity and finishes this screen. onDestroy interrupts that same thread, which
 * ends it without the jump if it is still sleeping. The thread is kept in a field so that both
 * callbacks reach it.
 */
package com.fentalix.pck;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.fentalix.game.common.view.AnimBackGroundView;
import com.fentalix.utils.AssetUtil;
import com.fentalix.utils.BitmapUtil;

/**
 * 欢迎界面的Activity
 * 
 * 
 */
public class EnterActivity extends BaseGameActivity
{
    /**
     * Set in onCreate and read in onDestroy, so onDestroy depends on onCreate having run first.
     */
    private Thread waitThread;

    /**
     * onCreate
     * 
     * @param savedInstanceState 保存数据
     * @see com.fentalix.pck.BaseGameActivity#onCreate(android.os.Bundle)
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        FrameLayout mainLayout = new FrameLayout(getApplicationContext());
        // This local variable shadows the inherited bgPath field, so the music path used by the
        // base class is not touched here.
        String bgPath = AssetUtil.find(getApplicationContext(), "win/welcome/bg", "wel");
        
        if (bgPath != null)
        {
            ImageView bgView = new ImageView(getApplicationContext());
            bgView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            bgView.setBackgroundDrawable(new BitmapDrawable(BitmapUtil.getBitmapFromAsset(getApplicationContext(), bgPath)));
            mainLayout.addView(bgView);
        }
        
        // 动画背景view
        if (AssetUtil.isExist(getApplicationContext(), "win/welcome", "enter_anim.xml"))
        {
            AnimBackGroundView bgView = new AnimBackGroundView(getApplicationContext(), "win/welcome/enter_anim.xml");
            mainLayout.addView(bgView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        setContentView(mainLayout);
        waitThread = new Thread(new Runnable()
        {
            @TargetApi(Build.VERSION_CODES.ECLAIR)
            @Override
            public void run()
            {
                try
                {
                    // 3000 ms is how long the splash stays up before the switch to
                    // WelcomeActivity.
                    Thread.sleep(3000);
                }
                catch (InterruptedException e)
                {
                    // The splash was left or destroyed: no jump to WelcomeActivity.
                    return;
                }
                Intent intent = new Intent(getApplicationContext(), WelcomeActivity.class);
                startActivity(intent);
                // finish removes the splash from the back stack, so pressing back in
                // WelcomeActivity does not return to it.
                finish();
            }
        });
        waitThread.start();
    }

    @Override
    protected void onDestroy()
    {
        // An interrupt during the sleep makes sleep throw; once the sleep has ended, the interrupt
        // no longer changes what the thread does.
        waitThread.interrupt();
        super.onDestroy();
    }

}
