/*
 * Sets its layout in the constructor, docks the window at the bottom at full width, and routes the
 * two payment buttons to an OnClickListener set later through setOnItemClickListener. Taps before
 * a listener is set do nothing. Neither payment button dismisses the dialog, so the listener
 * closes it if that is wanted.
 */
package com.lanlatix.app.ui.mine.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import com.lanlatix.app.R;

/**
 * Bottom dialog asking how to pay a recharge: WeChat or Alipay; cancel just closes it.
 */
public class TopUpTypeDialog extends Dialog {

    private OnClickListener listener;

    public TopUpTypeDialog(Activity activity) {
        super(activity);
        setContentView(R.layout.dialog_top_up_type);
        Window window = getWindow();
        // getWindow can return null, so the position and size changes are guarded.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // The listener is read at tap time, so it may be set after the dialog is constructed.
        findViewById(R.id.dialog_top_up_type_weixin).setOnClickListener(v -> {
            if (listener != null) {
                listener.weixin();
            }
        });
        findViewById(R.id.dialog_top_up_type_zhifubao).setOnClickListener(v -> {
            if (listener != null) {
                listener.zhifubao();
            }
        });
        findViewById(R.id.dialog_top_up_type_cancel).setOnClickListener(v -> dismiss());
    }

    public void setOnItemClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    public interface OnClickListener {
        void weixin();

        void zhifubao();
    }
}
