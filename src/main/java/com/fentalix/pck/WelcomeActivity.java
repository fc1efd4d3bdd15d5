/*
 * Builds the main welcome screen: optional still and animated backgrounds under a RelativeLayout
 * that holds a full-size WelcomeView and a music switch at bottom left. Back is overridden, so
 * when ads are on it shows a quick ad instead of closing, and otherwise it finishes the activity.
 * Each resume refreshes the ad points before the base class resumes, and loadMusicPath sets this
 * screen's music before deferring to the base class.
 */
package com.fentalix.pck;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.fentalix.game.common.AdGame;
import com.fentalix.game.common.button.MainSwitchButton;
import com.fentalix.game.common.view.AnimBackGroundView;
import com.fentalix.game.common.view.WelcomeView;
import com.fentalix.utils.AssetUtil;
import com.fentalix.utils.BitmapUtil;

/**
 * 
 * 欢迎界面的Activity
 * 
 */
public class WelcomeActivity extends BaseGameActivity
{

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
        
        // This local path for the still background shadows the inherited bgPath field that
        // loadMusicPath sets.
        String bgPath = AssetUtil.find(getApplicationContext(), "win/welcome/bg", "bg");
        if (bgPath != null)
        {
            ImageView bgView = new ImageView(getApplicationContext());
            bgView.setBackgroundDrawable(new BitmapDrawable(BitmapUtil.getBitmapFromAsset(getApplicationContext(), bgPath)));
            mainLayout.addView(bgView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        // 动画背景
        if (AssetUtil.isExist(getApplicationContext(), "win/welcome", "welcome_anim.xml"))
        {
            AnimBackGroundView bgView = new AnimBackGroundView(getApplicationContext(), "win/welcome/welcome_anim.xml");
            mainLayout.addView(bgView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        
        // 设置界面中间部分
        RelativeLayout welcomeLayout = new RelativeLayout(getApplicationContext());
        WelcomeView welcomeView = new WelcomeView(this);
        // MATCH_PARENT makes the welcome content fill the layout; the music switch added after it
        // draws on top at the bottom left.
        welcomeLayout.addView(welcomeView.getContentView(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        /* 音乐开关 */
        MainSwitchButton mainSwitchBtn = new MainSwitchButton(getApplicationContext());
        RelativeLayout.LayoutParams rlParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        rlParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        rlParam.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        welcomeLayout.addView(mainSwitchBtn, rlParam);
        mainLayout.addView(welcomeLayout);
        setContentView(mainLayout);
    }

    /**
     * super.onBackPressed is never called, so with ads on, back leaves this screen open and what
     * happens next is up to showQuickAd.
     */
    @Override
    public void onBackPressed()
    {

        /*Quick ad*/
        if(AdGame.getInstance().isOn(getApplicationContext()))
        {
            AdGame.getInstance().showQuickAd(this);
        }
        else
        {
            finish();
        }
    }

    // 加载欢迎界面音乐的方法

    /**
     * loadMusicPath
     * 
     * @see com.fentalix.pck.BaseGameActivity#loadMusicPath()
     */
    @Override
    protected void loadMusicPath()
    {
        // Assigned before the base call, so the field already holds the welcome music path when
        // the base method runs.
        bgPath = AssetUtil.find(getApplicationContext(), "win/welcome/music", "wel_music");
        super.loadMusicPath();
    }

    
    @Override
    protected void onResume()
    {
    	/* 刷新积分 */
		AdGame.getInstance().refreshPoints(this);
    	
		super.onResume();
    }
}
