/*
 * Builds a dialog in code as a vertical column: a title text, a message text, then a row of two
 * equally wide buttons. Every dialog takes its look from the static fields, so a change to them
 * affects dialogs built afterwards. The first button dismisses and then runs onOk. The second
 * button cancels, which goes through the same cancel listener as Back and runs onCancel. dismiss
 * does not call the cancel listener, so the OK path never runs onCancel.
 */
package com.fentalix.ad.wrapper;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The wrapper's question dialog: a title, a message, OK and cancel. Its look comes from the static
 * fields, which the game sets once for every dialog (drawable ids, 0 for none; ARGB colours).
 * Cancel and Back run onCancel; OK runs onOk.
 */
public class AdWrapperDialog extends Dialog {
    /**
     * A drawable resource id; setBackgroundResource treats 0 as no background.
     */
    public static int mMessageBg;

    public static int mMessageColor;

    public static int mTitleColor;

    public static int mTitleBg;

    public static int mButtonBg;

    public AdWrapperDialog(Context context, String title, String message, final Runnable onOk,
            final Runnable onCancel) {
        super(context);
        // Must run before setContentView, because a window feature cannot be requested once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(text(context, title, mTitleColor, mTitleBg));
        layout.addView(text(context, message, mMessageColor, mMessageBg));

        LinearLayout buttons = new LinearLayout(context);
        buttons.addView(button(context, "确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                onOk.run();
            }
        }), new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(button(context, "取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cancel rather than dismiss, so the cancel listener runs onCancel on the same
                // path as Back.
                cancel();
            }
        }), new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        layout.addView(buttons);

        setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                onCancel.run();
            }
        });
        setContentView(layout);
    }

    /**
     * The padding is 10 pixels on each side.
     */
    private static TextView text(Context context, String text, int color, int background) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setBackgroundResource(background);
        view.setPadding(10, 10, 10, 10);
        return view;
    }

    private static Button button(Context context, String text, View.OnClickListener listener) {
        Button button = new Button(context);
        button.setText(text);
        button.setBackgroundResource(mButtonBg);
        button.setOnClickListener(listener);
        return button;
    }
}
