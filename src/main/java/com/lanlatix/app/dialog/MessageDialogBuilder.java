/*
 * A Dialog whose setters return the dialog itself so calls can be chained. The views are looked up
 * in the constructor, so texts and the confirm listener can be set before or after show.
 */
package com.lanlatix.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.lanlatix.app.R;

/**
 * A question with a cancel and a confirm button. Both buttons close the dialog; the confirm
 * button then calls the sure listener.
 */
public class MessageDialogBuilder extends Dialog {
    private TextView tvMessage;
    private TextView tvCancle;
    private TextView tvSure;
    /**
     * Read at click time, so a listener set after show still takes effect.
     */
    private View.OnClickListener sureListener;

    public MessageDialogBuilder(Context context) {
        super(context);
        // requestFeature has to come before setContentView, or Android throws.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background leaves only the layout's own drawing visible.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.dialog_message);
        tvMessage = (TextView) findViewById(R.id.dialog_message_tv_message);
        tvCancle = (TextView) findViewById(R.id.dialog_message_tv_cancle);
        tvSure = (TextView) findViewById(R.id.dialog_message_tv_sure);
        tvCancle.setOnClickListener(v -> dismiss());
        tvSure.setOnClickListener(v -> {
            // The dialog is already dismissing when the listener runs.
            dismiss();
            // With no sure listener, the confirm button only closes the dialog.
            if (sureListener != null) {
                sureListener.onClick(v);
            }
        });
    }

    public MessageDialogBuilder setMessage(String message) {
        tvMessage.setText(message);
        return this;
    }

    public MessageDialogBuilder setTvCancle(String text) {
        tvCancle.setText(text);
        return this;
    }

    public MessageDialogBuilder setTvSure(String text) {
        tvSure.setText(text);
        return this;
    }

    public MessageDialogBuilder setSureListener(View.OnClickListener listener) {
        this.sureListener = listener;
        return this;
    }
}
