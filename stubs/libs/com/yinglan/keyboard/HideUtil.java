// Stand-in for hidekeyboard (not served): hides the soft keyboard for an activity.
package com.yinglan.keyboard;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class HideUtil {

    /** Taps outside a text field close the keyboard. */
    public static void init(Activity activity) {
        View content = activity.findViewById(android.R.id.content);
        content.setOnClickListener(v -> hideSoftKeyboard(activity));
    }

    public static void hideSoftKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
