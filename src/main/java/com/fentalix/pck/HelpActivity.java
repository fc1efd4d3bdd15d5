/*
 * Shows one image from the assets folder win/help, the file whose name without its extension is
 * help; when there is no such file the screen is an empty image view.
 */
package com.fentalix.pck;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.widget.ImageView;

import com.fentalix.utils.AssetUtil;
import com.fentalix.utils.BitmapUtil;

/**
 * 游戏帮助界面的Activity: shows the help image; Back closes it.
 */
public class HelpActivity extends BaseGameActivity
{

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        ImageView helpView = new ImageView(getApplicationContext());
        String helpPath = AssetUtil.find(getApplicationContext(), "win/help", "help");
        if (helpPath != null)
        {
            // Set as the background so the bitmap is stretched to fill the whole view.
            helpView.setBackgroundDrawable(new BitmapDrawable(BitmapUtil.getBitmapFromAsset(getApplicationContext(), helpPath)));
        }
        setContentView(helpView);
    }
}
