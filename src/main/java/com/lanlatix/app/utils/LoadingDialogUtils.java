/*
 * Keeps at most one non-cancelable progress dialog for the whole app: init closes any shown one
 * before opening a new one on the given screen, and dismiss closes it and forgets it.
 */
package com.lanlatix.app.utils;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * The one loading dialog shown while a request or an upload runs.
 */
public class LoadingDialogUtils {

    private static final LoadingDialogUtils INSTANCE = new LoadingDialogUtils();
    private ProgressDialog dialog;

    public static LoadingDialogUtils getInstance() {
        return INSTANCE;
    }

    public void init(Activity activity, String message) {
        dismiss();
        // A finishing screen gets no new dialog, and the old one is already closed by then.
        if (activity.isFinishing()) {
            return;
        }
        dialog = new ProgressDialog(activity);
        dialog.setMessage(message);
        dialog.setCancelable(false);
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
