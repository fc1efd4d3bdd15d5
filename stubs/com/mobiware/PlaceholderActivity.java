/*
 * Shows the word passed to open, large and centred, as the whole page, in a new task.
 */
package com.mobiware;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for the outside ad SDK's pages (offers wall, feedback): one word on a plain page.
 */
public class PlaceholderActivity extends Activity {
    static void open(Context context, String page) {
        Intent intent = new Intent(context, PlaceholderActivity.class);
        intent.putExtra("page", page);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView word = new TextView(this);
        word.setText(getIntent().getStringExtra("page"));
        word.setTextSize(32);
        word.setTextColor(Color.WHITE);
        word.setGravity(Gravity.CENTER);
        setContentView(word);
    }
}
