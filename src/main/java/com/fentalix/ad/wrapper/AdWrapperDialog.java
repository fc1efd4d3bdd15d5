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
    public static int mMessageBg;

    public static int mMessageColor;

    public static int mTitleColor;

    public static int mTitleBg;

    public static int mButtonBg;

    public AdWrapperDialog(Context context, String title, String message, final Runnable onOk,
            final Runnable onCancel) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);

        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextColor(mTitleColor);
        titleView.setBackgroundResource(mTitleBg);
        titleView.setPadding(10, 10, 10, 10);
        layout.addView(titleView);

        TextView messageView = new TextView(context);
        messageView.setText(message);
        messageView.setTextColor(mMessageColor);
        messageView.setBackgroundResource(mMessageBg);
        messageView.setPadding(10, 15, 10, 15);
        layout.addView(messageView);

        LinearLayout buttons = new LinearLayout(context);
        Button okButton = new Button(context);
        okButton.setText("确定");
        okButton.setBackgroundResource(mButtonBg);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                onOk.run();
            }
        });
        buttons.addView(okButton, new LinearLayout.LayoutParams(0, -2, 1));

        Button cancelButton = new Button(context);
        cancelButton.setText("取消");
        cancelButton.setBackgroundResource(mButtonBg);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
        buttons.addView(cancelButton, new LinearLayout.LayoutParams(0, -2, 1));
        layout.addView(buttons);

        setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                onCancel.run();
            }
        });
        setContentView(layout);
    }
}
