/*
 * Wraps InputMethodManager calls for an EditText: focusing it, showing or hiding the soft
 * keyboard, and inserting or deleting text at the cursor. One shared, stateless instance comes
 * from getInstance, and the show paths request focus first because the keyboard attaches to the
 * focused view.
 */
package com.lanlatix.app.utils;

import android.content.Context;
import android.text.Editable;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.lanlatix.app.MyApp;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 软件盘处理类
 */

public class InputMethodUtils {

    private InputMethodUtils() {}

    public static final InputMethodUtils getInstance() {
        return InputMethodUtilsHolder.INSTANCE;
    }

    /**
     * 唤起键盘
     */
    public void showInputMethod(EditText editText) {
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager)editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the current state, so when the keyboard is already up this call
        // hides it.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 唤起键盘
     */
    public void showInputMethod(Context context) {
        // No focus is requested here, so the keyboard goes to whichever view already has focus.
        InputMethodManager imm = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 获取焦点
     */
    public void getEditFocusable(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
    }

    /**
     * 添加键盘响应值
     */
    public void addChar(EditText editText, String key) {
        // Inserts at the selection start without replacing a selected range: "abc" with "b"
        // selected and key "x" becomes "axbc".
        int index = editText.getSelectionStart();
        Editable editable = editText.getText();
        editable.insert(index, key);
    }

    /**
     * 删除键盘响应值
     */
    public void deleteChar(EditText editText, int charNum) {
        int index = editText.getSelectionStart();
        Editable editable = editText.getText();
        // Removes up to charNum characters before the cursor, stopping at the start of the text.
        editable.delete(Math.max(0, index - charNum), index);
    }

    /**
     * Loaded only on the first getInstance call, and class initialisation runs once, so INSTANCE
     * is created lazily without locking.
     */
    private static class InputMethodUtilsHolder {

        private static final InputMethodUtils INSTANCE = new InputMethodUtils();
    }
    /**
     * 关闭键盘
     */
    public void hideKeyBoard(EditText editText) {
        InputMethodManager imm = (InputMethodManager) MyApp.getInstance().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hiding goes through the field's window token, so it only works while the field is
        // attached to a window.
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }
    /**
     * 打开键盘,并获得焦点
     */
    public void openKeyBoard(final EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        // The 200 ms delay gives the focus request time to take effect before showSoftInput; the
        // task then posts its work to the UI thread.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                editText.post(() -> {
                    InputMethodManager inputManager = (InputMethodManager) MyApp.getInstance().getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.showSoftInput(editText, 0);
                    // Puts the cursor after the existing text.
                    editText.setSelection(editText.getText().length());
                });
            }
        },200);
    }
}
