/*
 * Hosts the play screen: an optional animated background under a RelativeLayout that holds the
 * GameView content and, when GameView reports no music switch of its own, a separate one. Each
 * lifecycle and key callback is passed to the GameView before the base class handles it. Pop-up
 * ads follow the configured show time: "start" shows one 500 ms after the window first gains
 * focus, and "finish" shows one when the GameView reports a win through doGameWin.
 */
package com.fentalix.pck;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.fentalix.game.GameView;
import com.fentalix.game.common.AdGame;
import com.fentalix.game.common.button.MainSwitchButton;
import com.fentalix.game.common.data.GameCommon;
import com.fentalix.game.common.view.AnimBackGroundView;
import com.fentalix.utils.AssetUtil;

// 游戏界面的类
/**
 * 
 * 游戏界面的Activity
 * 
 */
public class GameActivity extends BaseGameActivity
{

	private GameView gameView;

	/** 标识是否已处理过首次获得焦点 */
	private boolean isStart;
	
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
        FrameLayout rootView = new FrameLayout(getApplicationContext());
        if (AssetUtil.isExist(getApplicationContext(), "win/game", "game_anim.xml"))
        {
            AnimBackGroundView gameBgView = new AnimBackGroundView(getApplicationContext(), "win/game/game_anim.xml");
            rootView.addView(gameBgView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        }
        RelativeLayout gameLayout = new RelativeLayout(getApplicationContext());
        // The anonymous subclass routes the view's win callback to doGameWin on this activity.
        gameView = new GameView(this)
        {
        	
            @Override
            public void gameWin()
            {
                doGameWin();
            }
        };
        
        gameLayout.addView(gameView.getContentView());
        // Skipped when GameView already supplies a music switch, so the screen never shows two.
        if (!GameView.hasMusicSwitch())
        {
            RelativeLayout.LayoutParams RPLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            RPLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            RPLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            gameLayout.addView(new MainSwitchButton(getApplicationContext()), RPLayoutParams);
        }
        rootView.addView(gameLayout);
        setContentView(rootView);
    }
    
    @Override
    public void onWindowFocusChanged(boolean hasFocus)
    {
    	 /* 首次获得焦点时，若配置为开始时显示插屏广告，则延时显示 */
        if(hasFocus == true && isStart == false)
        {
        	// Set at once so later focus changes do not post the ad again; nothing resets it for
        	// this activity instance.
        	isStart = true;
        	// The Handler is created in this callback on the main thread and binds to its looper,
        	// so the ad is shown on the UI thread after the 500 ms delay.
        	new Handler().postDelayed(new Runnable()
        	{
				@Override
				public void run()
				{
					// The show time is read when the delay ends, not when focus arrives.
					if(GameCommon.getGameData().getPopShowTime().equals("start"))
					{
						AdGame.getInstance().showPopAd(GameActivity.this);
					}
				}
			}, 500);
        }
    	super.onWindowFocusChanged(hasFocus);
    }
    
	@Override
	protected void onStart()
	{
		gameView.onStart();
        super.onStart();
	}
	
	@Override
	protected void onRestart()
	{
        gameView.onRestart();
		super.onRestart();
	}

	@Override
	protected void onResume()
	{
        gameView.onResume();
		super.onResume();
	}
	
	
	

	@Override
	protected void onPause()
	{
        gameView.onPause();
		super.onPause();
	}
	
	@Override
	protected void onStop()
	{
        gameView.onStop();
		super.onStop();
	}
	
	@Override
	protected void onDestroy()
	{
        gameView.onDestroy();
		super.onDestroy();
	}

	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
        // The GameView's own result is ignored; the return value always comes from the base class.
        gameView.onKeyDown(keyCode, event);
		return super.onKeyDown(keyCode, event);
	}
	
	

	@Override
	public boolean onKeyUp(int keyCode , KeyEvent event)
	{
        gameView.onKeyUp(keyCode, event);
		return super.onKeyUp(keyCode, event);
	}

	/**
	 * 过关界面方法
	 */
    public void doGameWin()
    {
    	// Only the "finish" setting shows an ad here; "start" is handled in onWindowFocusChanged,
    	// and any other value shows none at this point.
    	if(GameCommon.getGameData().getPopShowTime().equals("finish"))
    	{
    		AdGame.getInstance().showPopAd(GameActivity.this);
    	}
    }
}
