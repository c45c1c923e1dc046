/*
 * A plain Dialog that asks for a delivery number. The constructor sets up a titleless window,
 * inflates dialog_delivery and wires the cancel and confirm buttons. Confirm closes the dialog and
 * hands the typed text to the Delivery listener with an empty delivery name. The listener is read
 * only at click time, so it can be set after construction.
 */
package com.lanlatix.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.lanlatix.app.R;

public class DeliveryDialogBuilder extends Dialog {
    private TextView btnCancle;
    private TextView tvSure;
    private EditText et_number;
    private Delivery listener;

    public DeliveryDialogBuilder(Context context) {
        super(context);
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#20000000")));
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // This second background call replaces the first, so the window ends up fully transparent.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        this.setContentView(R.layout.dialog_delivery);
        // Full width and wrapped height make the dialog span the screen horizontally and size to
        // its content vertically.
        this.setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        btnCancle = (TextView) findViewById(R.id.tv_cancle);
        tvSure = (TextView) findViewById(R.id.tv_sure);
        et_number= (EditText) findViewById(R.id.et_number);
        btnCancle.setOnClickListener((v) -> {
            DeliveryDialogBuilder.this.dismiss();
        });

        tvSure.setOnClickListener((v) -> {
            // The dialog is dismissed before the listener runs, and the EditText text is read
            // afterwards.
            DeliveryDialogBuilder.this.dismiss();
            if (listener != null) {
                listener.onDeliverySelectChanged("", et_number.getText().toString());
            }
        });
    }

    /**
     * Edits the window's layout params object in place and does not pass it back through
     * setAttributes.
     */
    public void setWidthAndHeight(int width, int height) {
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.width = width;
        lp.height = height;
    }



    public DeliveryDialogBuilder setSureListener(Delivery listener) {
        this.listener = listener;
        return this;
    }

    public interface Delivery {
        void onDeliverySelectChanged(String deliveryName, String deliveryNumber);
    }

}
