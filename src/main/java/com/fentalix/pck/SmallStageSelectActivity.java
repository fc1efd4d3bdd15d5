/*
 * Builds the small-stage selection screen: optional still and animated backgrounds, then a
 * RelativeLayout with the selection view, a feedback button at bottom left, a music switch at top
 * left and, only when ads are switched on, an ad button at bottom right. The selection view is
 * created first and kept in a field because onRestart calls reStart on it when the screen comes
 * back. Each resume refreshes the ad points before the base class resumes, and loadMusicPath
 * supplies this screen's music.
 */
package com.fentalix.pck;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.fentalix.game.common.AdGame;
import com.fentalix.game.common.button.AdButton;
import com.fentalix.game.common.button.FeedBackButton;
import com.fentalix.game.common.button.MainSwitchButton;
import com.fentalix.game.common.view.AnimBackGroundView;
import com.fentalix.game.common.view.SmallStageSelectView;
import com.fentalix.utils.AssetUtil;
import com.fentalix.utils.BitmapUtil;

// 小关界面的类  
/**
 * 
 * 小关选择的Activity
 * 
 */
public class SmallStageSelectActivity extends BaseGameActivity
{

    /**
     * Created at the start of onCreate and needed again by onRestart.
     */
    private SmallStageSelectView smallStageSelectView;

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
        // Built with the activity itself rather than the application context, unlike the buttons
        // added below.
        smallStageSelectView = new SmallStageSelectView(this);

        // 设置背景
        FrameLayout mainLayout = new FrameLayout(getApplicationContext());
        // This local variable shadows the inherited bgPath field and holds only the background
        // image path.
        String bgPath = AssetUtil.find(getApplicationContext(), "win/stage/bg", "bg_smallstage");
        if (bgPath != null)
        {
            ImageView bgView = new ImageView(getApplicationContext());
            bgView.setBackgroundDrawable(new BitmapDrawable(BitmapUtil.getBitmapFromAsset(getApplicationContext(), bgPath)));
            mainLayout.addView(bgView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        }
        
        // 动画背景
        if (AssetUtil.isExist(getApplicationContext(), "win/stage", "smallstage_anim.xml"))
        {
            AnimBackGroundView bgView = new AnimBackGroundView(getApplicationContext(), "win/stage/smallstage_anim.xml");
            mainLayout.addView(bgView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        }
        
        // 设置小关界面中间部分
        RelativeLayout smallStageLayout = new RelativeLayout(getApplicationContext());
        // The view brings its own params: it fills the layout with its entries centred. It is added
        // before the buttons, so they draw over it.
        smallStageLayout.addView(smallStageSelectView.getContentView());
        
        // 反馈按钮
        RelativeLayout.LayoutParams RParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        RParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        RParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        smallStageLayout.addView(new FeedBackButton(getApplicationContext()), RParams);
        
        // 音乐开关
        RParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        RParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        RParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        smallStageLayout.addView(new MainSwitchButton(getApplicationContext()), RParams);
        
        // isOn is checked only here in onCreate, so a change in the ad setting takes effect only
        // on a newly created screen.
        if(AdGame.getInstance().isOn(getApplicationContext()))
        {

            /*AdButton right*/
            AdButton adRight = new AdButton(this);
            RParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            RParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            RParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            smallStageLayout.addView(adRight,RParams);
            // Both branches add the same layout last, so it always sits above the backgrounds; the
            // only difference is the ad button.
            mainLayout.addView(smallStageLayout);  
        }else{
            mainLayout.addView(smallStageLayout);   
        }
        setContentView(mainLayout);
    }
    
   
    /**
     * onRestart
     * 
     * @see android.app.Activity#onRestart()
     */
    @Override
    protected void onRestart()
    {
        // The selection view is refreshed before the base class restart runs.
        smallStageSelectView.reStart();
        super.onRestart();
    }
    
    @Override
    protected void onResume()
    {
    	/* 刷新积分 */
		AdGame.getInstance().refreshPoints(this);
    	
		super.onResume();
    }
    // 加载小关音乐的方法

    /**
     * loadMusicPath
     * 
     * @see com.fentalix.pck.BaseGameActivity#loadMusicPath()
     */
    @Override
    protected void loadMusicPath()
    {
        // Assigned before the base call, so the base method runs with the small-stage music path
        // already set.
        bgPath = AssetUtil.find(getApplicationContext(), "win/stage/music", "smallstage_music");
        super.loadMusicPath();
    }

}
