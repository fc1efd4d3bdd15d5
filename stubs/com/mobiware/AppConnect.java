package com.mobiware;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the outside ad SDK, which can't be had here. Its ads are placeholder views, its
 * offers and feedback pages are placeholder pages (PlaceholderActivity), and its points balance
 * starts at 0 and is never added to: like an unpaid store, it awards nothing.
 */
public class AppConnect {
    private static AppConnect instance;

    private final Context context;

    private int points;

    private AppConnect(Context context) {
        this.context = context;
    }

    public static AppConnect getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new AppConnect(app);
        }
        return instance;
    }

    public void showPopAd(Activity activity) {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(getPopAdView(activity));
        dialog.show();
    }

    public LinearLayout getPopAdView(Context context) {
        return getPopAdView(context, 300, 250);
    }

    /**
     * A placeholder ad of that size in pixels; null when the size leaves no room for one.
     */
    public LinearLayout getPopAdView(Context context, int width, int height) {
        if (width <= 0 || height <= 0) {
            return null;
        }
        TextView ad = new TextView(context);
        ad.setText("AD");
        ad.setTextSize(32);
        ad.setTextColor(Color.BLACK);
        ad.setBackgroundColor(Color.rgb(255, 213, 79));
        ad.setGravity(Gravity.CENTER);
        LinearLayout view = new LinearLayout(context);
        view.addView(ad, new LinearLayout.LayoutParams(width, height));
        return view;
    }

    public void showOffers(Context context) {
        PlaceholderActivity.open(context, "OFFERS");
    }

    public void showFeedback() {
        PlaceholderActivity.open(context, "FEEDBACK");
    }

    public int getPoints() {
        return points;
    }

    /**
     * Takes amount off the balance; false, and nothing taken, when the balance is short.
     */
    public boolean spendPoints(int amount) {
        if (amount > points) {
            return false;
        }
        points -= amount;
        return true;
    }
}
