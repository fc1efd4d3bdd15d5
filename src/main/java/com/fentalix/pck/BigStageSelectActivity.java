/*
 * Builds the big-stage selection screen in code as a stacked FrameLayout: an optional still
 * background, an optional animated background, then a RelativeLayout holding the selection view
 * and a music switch. Each background layer is added only when its asset is found, so a missing
 * file just drops that layer. The screen's music is chosen in the loadMusicPath override and
 * handed on to the base class.
 */
package com.fentalix.pck;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.fentalix.game.common.button.MainSwitchButton;
import com.fentalix.game.common.view.AnimBackGroundView;
import com.fentalix.game.common.view.BigStageSelectView;
import com.fentalix.utils.AssetUtil;
import com.fentalix.utils.BitmapUtil;

// 大关选择界面的类  
/**
 * 
 * 大关选择的Activity
 * 
 */
public class BigStageSelectActivity extends BaseGameActivity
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
        FrameLayout rootView = new FrameLayout(getApplicationContext());
        String fileName = AssetUtil.find(getApplicationContext(), "win/stage/bg", "bg_bigstage");
   
        // When find returns null the still image is skipped, and the animated layer or the
        // selection layout becomes the bottom view.
        if (null != fileName)
        {
            ImageView imageView = new ImageView(getApplicationContext());
            imageView.setBackgroundDrawable(new BitmapDrawable(BitmapUtil.getBitmapFromAsset(getApplicationContext(), fileName)));
            rootView.addView(imageView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        }
        if (AssetUtil.isExist(getApplicationContext(), "win/stage", "bigstage_anim.xml"))
        {
            AnimBackGroundView stageBgView = new AnimBackGroundView(getApplicationContext(), "win/stage/bigstage_anim.xml");
            rootView.addView(stageBgView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        }
        RelativeLayout bigStageLayout = new RelativeLayout(getApplicationContext());
        // The selection view is built with the activity itself, while the other views here get the
        // application context.
        BigStageSelectView bigStageSelectView = new BigStageSelectView(this);
        RelativeLayout.LayoutParams centerParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Only vertical centring is set, so horizontally the selection view sits at the left edge
        // of the layout.
        centerParams.addRule(RelativeLayout.CENTER_VERTICAL);
        bigStageLayout.addView(bigStageSelectView.getContentView(), centerParams);

        // 音乐开关
        RelativeLayout.LayoutParams RPLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        RPLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        RPLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        bigStageLayout.addView(new MainSwitchButton(getApplicationContext()), RPLayoutParams);
        // Added last, so this layout is drawn above both background layers in the FrameLayout.
        rootView.addView(bigStageLayout);
        setContentView(rootView);
    }

    // 加载大关音乐的方法

    /**
     * loadMusicPath
     * 
     * @see com.fentalix.pck.BaseGameActivity#loadMusicPath()
     */
    @Override
    protected void loadMusicPath()
    {
        // Assigned to the inherited field before the base call, so the base method runs with this
        // screen's music path already in place.
        bgPath = AssetUtil.find(getApplicationContext(), "win/stage/music", "bigstage_music");
        super.loadMusicPath();
    }

}
