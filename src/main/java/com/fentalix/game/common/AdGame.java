/*
 * Provides a lazily created singleton that connects game code to the ad SDK wrappers. On creation
 * it styles AdWrapperDialog with drawables found by resource name. gotoStage holds stage entry
 * behind a traffic exchange when the game's point switch is on. Point refresh, offers and pop ads
 * are passed straight to the SDK engines. showQuickAd builds a quit dialog around the SDK's pop ad
 * view: stacked vertically in portrait, side by side in landscape, with exit, cancel and more
 * buttons. If no pop ad view is available, it falls back to a plain AlertDialog.
 */
package com.fentalix.game.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fentalix.ad.wrapper.AdSwitcher;
import com.fentalix.ad.wrapper.AdWrapperDialog;
import com.fentalix.ad.wrapper.wanpu.WanpuAdEngine;
import com.fentalix.game.common.data.GameCommon;
import com.mobiware.AppConnect;
import com.mobiware.SDKUtils;

public class AdGame {
    private static AdGame instance;

    /**
     * The first call runs the constructor, which looks up resources through GameCommon, so
     * GameCommon's game data must be ready before then.
     */
    public static AdGame getInstance() {
        if (instance == null)
            instance = new AdGame();
        return instance;
    }

    private int getDrawableID(String name) {
        return getResourceID("drawable", name);
    }

    /**
     * Resolves a resource by its name and type in the package GameCommon reports.
     * Resources.getIdentifier returns 0 when no resource has that name.
     */
    private int getResourceID(String type, String name) {
        GameCommon common = GameCommon.getGameData();
        return common.getApplicationContext().getResources().getIdentifier(
                name, type, common.getPackageName());
    }

    /**
     * Writes the static styling shared by AdWrapperDialog: three drawables found by name, a dark
     * grey message color and a black title color, all given as opaque ARGB.
     */
    private AdGame() {
        AdWrapperDialog.mMessageBg = getDrawableID("settings_dialog_bg");
        AdWrapperDialog.mMessageColor = 0xff222222;
        AdWrapperDialog.mTitleColor = 0xff000000;
        AdWrapperDialog.mTitleBg = getDrawableID("dialog_title_bg");
        AdWrapperDialog.mButtonBg = getDrawableID("button_bg");
    }

    /**
     * With the point switch on, the runnable waits for the traffic exchange. GotoStageCallback
     * runs it only when the exchange reports it is over; a cancel leaves it unrun. With the switch
     * off, it runs at once on the calling thread.
     */
    public void gotoStage(Context cx, Runnable runnable) {

        if (GameCommon.getGameData().isPointSwitch()) {
            WanpuAdEngine adEngine = WanpuAdEngine.getInstance(cx);

            // The current small-stage number is handed to the exchange together with the "gold"
            // and "gotoStage" strings.
            int total = GameCommon.getGameData().getCurrentSmallStage();
            adEngine.goToTrafficExchange(cx, "gold",
                    "gotoStage", total,
                    new GotoStageCallback(runnable));
        } else
            runnable.run();
    }

    public boolean isOn(Context context) {
        return AdSwitcher.getInstance(context).getMainSwitcher();
    }

    public void refreshPoints(Activity context) {
        WanpuAdEngine adEngine = WanpuAdEngine.getInstance(context);

        adEngine.refreshPoints();
    }

    public void showOfferAd(Context cx) {
        WanpuAdEngine adEngine = WanpuAdEngine.getInstance(cx);

        adEngine.showOffers(cx);
    }

    public void showPopAd(Activity context) {
        // The pop ad is shown only while the main switcher is on; otherwise the call does nothing.
        if (AdSwitcher.getInstance(context).getMainSwitcher()) {
            AppConnect connect = AppConnect.getInstance(context);

            connect.showPopAd(context);
        }
    }

    public void showQuickAd(final Activity context) {
        // One QuitDialogState is shared by all calls. Each call puts a new Dialog into it, so the
        // listeners built below act on this call's dialog.
        if (QuitDialogState.instance == null)
            QuitDialogState.instance = new QuitDialogState();
        final QuitDialogState quitState = QuitDialogState.instance;
        // The translucent, untitled theme lets the full-screen root layout act as a dim overlay
        // over the game instead of a normal dialog window.
        quitState.dialog = new Dialog(context,
                android.R.style.Theme_Translucent_NoTitleBar);

        final Dialog dialog = quitState.dialog;
        View rootView = null;

        // Portrait puts the message, ad and buttons in a column; landscape puts them in a row, so
        // the group fits the longer screen side.
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            // The width is used only to choose the message padding below.
            int width = SDKUtils.getDisplaySize(context);

            // 圆角矩形背景
            float[] messageRadii = new float[] { 10, 10, 10, 10, 0, 0, 0, 0 };
            // RoundRectShape takes x/y radius pairs for the top-left, top-right, bottom-right and
            // bottom-left corners. This message shape rounds only the top corners and the button
            // shape rounds only the bottom corners, so message, ad and buttons form one rounded
            // box.
            RoundRectShape messageShape = new RoundRectShape(messageRadii, null,
                    null);
            ShapeDrawable messageBackground = new ShapeDrawable(messageShape);
            messageBackground.getPaint().setColor(Color.argb(240, 10, 10, 10)); // 背景颜色

            float[] buttonRadii = new float[] { 0, 0, 0, 0, 10, 10, 10, 10 };
            RoundRectShape buttonShape = new RoundRectShape(buttonRadii, null,
                    null);
            ShapeDrawable buttonBackground = new ShapeDrawable(buttonShape);
            buttonBackground.getPaint().setColor(Color.argb(240, 20, 20, 20)); // 背景颜色

            LinearLayout layout = new LinearLayout(context);
            layout.setLayoutParams(new ViewGroup.LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            // Alpha 80 of 255 gives a light dim over the whole screen behind the centered box.
            layout.setBackgroundColor(Color.argb(80, 0, 0, 0));
            layout.setGravity(Gravity.CENTER);
            layout.setOrientation(LinearLayout.VERTICAL);

            RelativeLayout containerLayout = new RelativeLayout(context);
            LayoutParams containerParams = new LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            containerLayout.setLayoutParams(containerParams);
            containerLayout.setGravity(Gravity.CENTER);

            LinearLayout messageLayout = new LinearLayout(context);
            {
                TextView messageTip = new TextView(context);
                messageTip.setText("确定要退出吗？");
                messageTip.setTextSize(18);
                messageTip.setTextColor(Color.WHITE);

                // The ids exist only so RelativeLayout rules can refer to these views. The ad view
                // takes the current millisecond value plus 1, so the ids differ even if both reads
                // return the same time: a first read of 1000 and a second of 1000 give 1000 and
                // 1001.
                messageLayout.setId((int) System.currentTimeMillis());
                // The message is padded 10 on 320-wide displays, 5 vertically on 240-wide ones and
                // 15 otherwise. Right padding is always 0.
                if (width == 320) {
                    messageLayout.setPadding(10, 10, 0, 10);
                } else if (width == 240) {
                    messageLayout.setPadding(10, 5, 0, 5);
                } else {
                    messageLayout.setPadding(15, 15, 0, 15);
                }
                messageLayout.setBackgroundDrawable(messageBackground);
                messageLayout.addView(messageTip);
            }

            // The SDK can return no ad view. In that case rootView stays null, and the AlertDialog
            // fallback below is used.
            LinearLayout popAdLayout = AppConnect.getInstance(context)
                    .getPopAdView(context);

            if (popAdLayout != null) {
                popAdLayout.setBackgroundColor(Color.argb(200, 40, 40, 40));
                popAdLayout.setId((int) (System.currentTimeMillis() + 1));
                popAdLayout.setPadding(5, 0, 5, 0);

                LinearLayout downloadLayout = new LinearLayout(context);
                {
                    downloadLayout.setGravity(Gravity.CENTER);
                    downloadLayout.setOrientation(LinearLayout.HORIZONTAL);
                    downloadLayout.setPadding(3, 10, 3, 10);
                    downloadLayout.setBackgroundDrawable(buttonBackground);

                    Button okButton = new Button(context);
                    LayoutParams buttonParams = new LayoutParams(
                            LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1);
                    okButton.setLayoutParams(buttonParams);
                    okButton.setText(" 退 出 ");
                    okButton.setOnClickListener(new PortraitExitListener(
                            quitState, dialog, context));

                    Button cancelButton = new Button(context);
                    buttonParams = new LayoutParams(
                            LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1);
                    cancelButton.setLayoutParams(buttonParams);
                    cancelButton.setText(" 取 消 ");
                    cancelButton.setOnClickListener(new PortraitCancelListener(
                            quitState, dialog));

                    Button downloadButton = new Button(context);
                    buttonParams = new LayoutParams(
                            LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1);
                    downloadButton.setLayoutParams(buttonParams);
                    downloadButton.setText(" 更 多 ");
                    downloadButton.setOnClickListener(new PortraitMoreListener(
                            quitState, context, dialog));

                    downloadLayout.addView(okButton);
                    downloadLayout.addView(cancelButton);
                    downloadLayout.addView(downloadButton);
                }

                // The message is aligned to the ad's left and right edges, so it is exactly as
                // wide as the ad above which it sits.
                RelativeLayout.LayoutParams messageLayoutParams = new RelativeLayout.LayoutParams(
                        LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                messageLayoutParams.addRule(RelativeLayout.ALIGN_LEFT,
                        popAdLayout.getId());
                messageLayoutParams.addRule(RelativeLayout.ALIGN_RIGHT,
                        popAdLayout.getId());

                // The ad goes below the message; the button row goes below the ad and is aligned
                // to its edges, so all three parts take the ad's width.
                RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(
                        LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                adParams.addRule(RelativeLayout.BELOW, messageLayout.getId());
                RelativeLayout.LayoutParams downloadParams = new RelativeLayout.LayoutParams(
                        LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                downloadParams.addRule(RelativeLayout.BELOW, popAdLayout.getId());
                downloadParams.addRule(RelativeLayout.ALIGN_LEFT,
                        popAdLayout.getId());
                downloadParams.addRule(RelativeLayout.ALIGN_RIGHT,
                        popAdLayout.getId());

                containerLayout.addView(messageLayout, messageLayoutParams);
                containerLayout.addView(popAdLayout, adParams);
                containerLayout.addView(downloadLayout, downloadParams);

                layout.addView(containerLayout);

                rootView = layout;
            }
        } else {
            // 圆角矩形背景
            float[] messageRadii = new float[] { 10, 10, 0, 0, 0, 0, 10, 10 };
            // Here the message shape rounds only its left corners and the button shape only its
            // right corners, making the message and buttons the left and right caps around the ad.
            RoundRectShape messageShape = new RoundRectShape(messageRadii, null,
                    null);
            ShapeDrawable messageBackground = new ShapeDrawable(messageShape);
            messageBackground.getPaint().setColor(Color.argb(200, 10, 10, 10)); // 背景颜色

            float[] buttonRadii = new float[] { 0, 0, 10, 10, 10, 10, 0, 0 };
            RoundRectShape buttonShape = new RoundRectShape(buttonRadii, null,
                    null);
            ShapeDrawable buttonBackground = new ShapeDrawable(buttonShape);
            buttonBackground.getPaint().setColor(Color.argb(200, 20, 20, 20)); // 背景颜色

            LinearLayout layout = new LinearLayout(context);
            layout.setLayoutParams(new ViewGroup.LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            layout.setBackgroundColor(Color.argb(80, 0, 0, 0));
            layout.setGravity(Gravity.CENTER);
            layout.setOrientation(LinearLayout.HORIZONTAL);

            RelativeLayout containerLayout = new RelativeLayout(context);
            LayoutParams containerParams = new LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            containerLayout.setLayoutParams(containerParams);
            containerLayout.setGravity(Gravity.CENTER);

            LinearLayout messageLayout = new LinearLayout(context);

            {
                TextView messageTip = new TextView(context);
                messageTip.setText("确定要退出吗？");
                messageTip.setTextSize(18);
                // A width of one em forces the message to wrap about one character per line, so it
                // runs down the narrow left cap.
                messageTip.setEms(1);
                messageTip.setTextColor(Color.WHITE);

                messageLayout.setId((int) System.currentTimeMillis());
                // Bottom padding is 0 because the message column's height comes from its top and
                // bottom alignment to the ad.
                messageLayout.setPadding(10, 10, 10, 0);
                messageLayout.setBackgroundDrawable(messageBackground);
                messageLayout.addView(messageTip);
            }

            int height = context.getWindowManager()
                    .getDefaultDisplay().getHeight();

            LinearLayout popAdLayout = null;
            // On displays up to 480 tall, a square ad view is requested with a side of height
            // minus 130. For example, 480 gives 350 and 320 gives 190; taller displays use the
            // SDK's default size.
            if (height <= 480) {
                // 小屏幕时限制广告视图的尺寸
                int size = height - 75 - 55;
                popAdLayout = AppConnect.getInstance(context).getPopAdView(
                        context, size, size);
            } else {
                popAdLayout = AppConnect.getInstance(context).getPopAdView(
                        context);
            }

            if (popAdLayout != null) {
                popAdLayout.setBackgroundColor(Color.argb(200, 40, 40, 40));
                popAdLayout.setId((int) (System.currentTimeMillis() + 1));
                popAdLayout.setPadding(2, 0, 2, 0);

                LinearLayout downloadLayout = new LinearLayout(context);
                {
                    downloadLayout.setOrientation(LinearLayout.VERTICAL);
                    downloadLayout.setBackgroundDrawable(buttonBackground);
                    downloadLayout.setPadding(3, 8, 3, 3);

                    // Exit and cancel stack in the upper group at the top of the column. The lower
                    // group fills the remaining height with bottom gravity, which pushes the more
                    // button to the bottom edge.
                    LinearLayout upperButtons = new LinearLayout(context);
                    upperButtons.setLayoutParams(new LayoutParams(
                            LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
                    upperButtons.setOrientation(LinearLayout.VERTICAL);
                    upperButtons.setGravity(Gravity.TOP);

                    LinearLayout lowerButtons = new LinearLayout(context);
                    lowerButtons.setLayoutParams(new LayoutParams(
                            LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
                    lowerButtons.setGravity(Gravity.BOTTOM);

                    Button okButton = new Button(context);
                    LayoutParams buttonParams = new LayoutParams(
                            LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                    okButton.setLayoutParams(buttonParams);
                    okButton.setText(" 退 出 ");
                    okButton.setOnClickListener(new LandscapeExitListener(
                            quitState, dialog, context));

                    Button cancelButton = new Button(context);
                    buttonParams = new LayoutParams(
                            LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                    cancelButton.setLayoutParams(buttonParams);
                    cancelButton.setText(" 取 消 ");
                    cancelButton.setOnClickListener(new LandscapeCancelListener(
                            quitState, dialog));

                    Button downloadButton = new Button(context);
                    buttonParams = new LayoutParams(
                            LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                    downloadButton.setLayoutParams(buttonParams);
                    downloadButton.setText(" 更 多 ");
                    downloadButton.setOnClickListener(new LandscapeMoreListener(
                            quitState, context, dialog));

                    upperButtons.addView(okButton);
                    upperButtons.addView(cancelButton);
                    lowerButtons.addView(downloadButton);

                    downloadLayout.addView(upperButtons);
                    downloadLayout.addView(lowerButtons);
                }

                RelativeLayout.LayoutParams messageLayoutParams = new RelativeLayout.LayoutParams(
                        LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                // The message column is aligned to the ad's top and bottom, so it matches the ad's
                // height.
                messageLayoutParams.addRule(RelativeLayout.ALIGN_TOP,
                        popAdLayout.getId());
                messageLayoutParams.addRule(RelativeLayout.ALIGN_BOTTOM,
                        popAdLayout.getId());

                // The ad sits to the right of the message, and the button column sits to the right
                // of the ad with the same top and bottom, giving three columns of one height.
                RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(
                        LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                adParams.addRule(RelativeLayout.RIGHT_OF, messageLayout.getId());
                RelativeLayout.LayoutParams downloadParams = new RelativeLayout.LayoutParams(
                        LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                downloadParams.addRule(RelativeLayout.RIGHT_OF,
                        popAdLayout.getId());
                downloadParams.addRule(RelativeLayout.ALIGN_TOP,
                        popAdLayout.getId());
                downloadParams.addRule(RelativeLayout.ALIGN_BOTTOM,
                        popAdLayout.getId());

                containerLayout.addView(messageLayout, messageLayoutParams);
                containerLayout.addView(popAdLayout, adParams);
                containerLayout.addView(downloadLayout, downloadParams);

                layout.addView(containerLayout);

                rootView = layout;
            }
        }

        // rootView is null only when the branch taken got no pop ad view from the SDK.
        if (rootView != null) {
            quitState.dialog.setContentView(rootView);
            quitState.dialog.show();
        } else {
            // The fallback offers only confirm and cancel, with no more button, and its listeners
            // get the shared quit state.
            AlertDialog dlg = new AlertDialog.Builder(context).setTitle("退出提示")
                    .setMessage("确定要退出当前应用吗？")
                    .setPositiveButton("确定", new ExitConfirmListener(quitState, context))
                    .setNegativeButton("取消", new ExitCancelListener(quitState))
                    .create();
            dlg.show();
        }
    }
}
