package com.callezo.framework.dialog;

import android.app.Dialog;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

/**
 * A dialog fragment that sits at the bottom of the screen, full width; subclasses give its view.
 */
public class BottomDialog extends DialogFragment {

    @Override
    public void onStart() {
        super.onStart();
        // Set after super.onStart(), which shows the dialog. getDialog() is null when the fragment
        // is not shown as a dialog.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
