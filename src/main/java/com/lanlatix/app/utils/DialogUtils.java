/*
 * Builds and shows title-less dialogs with the MyDialog style, then resizes each one through its
 * window's layout attributes. Each method follows the same order: request the feature, set the
 * content, show, then change the width (and sometimes the height or gravity). The context must be
 * an Activity, because each method casts it to reach the window manager, and any other context
 * throws ClassCastException.
 */
package com.lanlatix.app.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.lanlatix.app.R;

public class DialogUtils {

    public Dialog getDialog(Context context, View view){
        Dialog dialog = new Dialog(context, R.style.MyDialog);
        // requestWindowFeature has to come before setContentView, because Android rejects feature
        // requests once content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);//隐藏对话框标题
        dialog.setContentView(view);
        dialog.show();
        WindowManager wm = ((Activity) context).getWindowManager();
        WindowManager.LayoutParams params =
                dialog.getWindow().getAttributes();
        // Width comes from the screen height: on a 1920-pixel-tall display it is (int)(1920 * 0.4)
        // = 768 pixels.
        params.width = (int)(wm.getDefaultDisplay().getHeight()*0.4);  //设置dialog的宽度为屏幕高度的0.4
        dialog.getWindow().setAttributes(params);
        return dialog;
    }

    public Dialog getDialogBottom(Context context, View view){
        Dialog dialog = new Dialog(context, R.style.MyDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE); // 去除标题
        dialog.setContentView(view); //view为你的显示View

        dialog.show();
        Window win = dialog.getWindow();
        // The dialog is anchored to the bottom and uses the slide style's enter and exit
        // animations.
        win.setGravity(Gravity.BOTTOM); // 此处可以设置dialog显示的位置
        win.setWindowAnimations(R.style.popwin_pop_anim_style); // 设置窗口弹出动画
        dialog.show();
        Display d = ((Activity) context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
        // Full display width, so the bottom dialog spans the screen edge to edge.
        p.width = d.getWidth();
       dialog.getWindow().setAttributes(p);
        dialog.show();
        return dialog;
    }

    public Dialog getDialog(Context context, View view,double width ){
        Dialog dialog = new Dialog(context, R.style.MyDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);//隐藏对话框标题
        dialog.setContentView(view);
        dialog.show();
        WindowManager wm = ((Activity) context).getWindowManager();
        WindowManager.LayoutParams params =
                dialog.getWindow().getAttributes();
        wm.getDefaultDisplay();
        // width is in pixels and is truncated, so 300.9 becomes 300.
        params.width = (int)width;
        dialog.getWindow().setAttributes(params);
        dialog.show();
        return dialog;
    }

    public Dialog getLandscapeDialog(Context context, View view, double width, double height) {
        Dialog dialog = new Dialog(context, R.style.MyDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);//隐藏对话框标题
        dialog.setContentView(view);
        dialog.show();
        WindowManager wm = ((Activity) context).getWindowManager();
        WindowManager.LayoutParams params =
                dialog.getWindow().getAttributes();
        wm.getDefaultDisplay();
        params.width = (int)width;
        // Height is set the same way, so this variant fixes both dimensions and leaves the gravity
        // at its default.
        params.height = (int)height;
        dialog.getWindow().setAttributes(params);
        dialog.show();
        return dialog;
    }

}
