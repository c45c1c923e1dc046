/*
 * Inflates the password layout into a full-width popup, shows the amount and makes the close icon
 * dismiss it. It then watches the password field and calls the listener when the text reaches six
 * characters.
 */
package com.lanlatix.app.view.password;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lanlatix.app.R;

/**
 * Bottom popup asking the six-digit payment password for an amount; the sixth digit hands the
 * password to the listener. The popup stays open until the caller dismisses it.
 */
public class PopEnterPassword extends PopupWindow {

    private static final int LENGTH = 6;
    private OnPasswordInputFinish onFinishInput;

    public PopEnterPassword(Activity activity, String amount) {
        // The popup is focusable so the EditText inside it gets keyboard input.
        super(LayoutInflater.from(activity).inflate(R.layout.pop_enter_password, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        View view = getContentView();
        ((TextView) view.findViewById(R.id.pop_enter_password_tv_amount)).setText("￥" + amount);
        view.findViewById(R.id.pop_enter_password_img_close).setOnClickListener(v -> dismiss());
        EditText etPassword = view.findViewById(R.id.pop_enter_password_et);
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires each time the text becomes exactly six long, so deleting a digit and
                // typing it again calls the listener again. Without a listener the input is
                // ignored.
                if (s.length() == LENGTH && onFinishInput != null) {
                    onFinishInput.inputFinish(s.toString());
                }
            }
        });
        // The background lets the outside-touch setting below dismiss the popup when the user
        // touches outside it.
        setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
        setOutsideTouchable(true);
    }

    public void setOnFinishInput(OnPasswordInputFinish onFinishInput) {
        this.onFinishInput = onFinishInput;
    }

    public interface OnPasswordInputFinish {
        void inputFinish(String password);
    }
}
