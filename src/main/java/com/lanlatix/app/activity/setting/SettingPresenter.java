/*
 * Runs settings actions behind confirmation dialogs and writes the cache size into a given
 * TextView. logout and cleanCache each build a MessageDialogBuilder dialog whose confirm listener
 * does the work, so nothing happens until the user confirms. setCache only reads the size. Each
 * read uses CacheManager.getTotalCacheSize, and on any exception the stack trace is printed and an
 * empty string is shown.
 */
package com.lanlatix.app.activity.setting;

import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.ToastUtils;
import com.callezo.framework.account.AccountHelper;
import com.lanlatix.app.base.BaseSubscription;
import com.lanlatix.app.dialog.MessageDialogBuilder;
import com.lanlatix.app.utils.CacheManager;

class SettingPresenter extends BaseSubscription<SettingConstract.View> implements SettingConstract.Presenter {

    SettingPresenter(SettingConstract.View view) {
        super(view);
    }

    @Override
    public void onSubscibe() {

    }

    @Override
    public void logout(SettingActivity activity) {
        new MessageDialogBuilder(activity)
                .setMessage("是否退出?")
                .setTvCancle("取消")
                .setTvSure("确定")
                .setSureListener(v -> {
                    // Order on confirm: the account is logged out, the device's JPush alias is
                    // removed, and then only this settings activity is finished.
                    AccountHelper.logout();
                    JPushInterface.deleteAlias(activity.getApplicationContext(), 0);
                    activity.finish();
                }).show();
    }

    @Override
    public void cleanCache(SettingActivity settingActivity, TextView textView) {
        new MessageDialogBuilder(settingActivity)
                .setMessage("确定要清除缓存吗？")
                .setTvSure("确定")
                .setSureListener(v -> {
                    // The size is read again after clearing so the label shows what remains rather
                    // than the old value.
                    CacheManager.clearAllCache(settingActivity);
                    String cache;
                    try {
                        cache = CacheManager.getTotalCacheSize(settingActivity);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // A failed read leaves the label blank instead of keeping the pre-clear
                        // size.
                        cache = "";
                    }
                    textView.setText(String.valueOf(cache));
                    ToastUtils.showShort("清除成功");
                }).show();
    }

    @Override
    public void setCache(TextView textView) {
        // Starts empty so a failed read shows a blank label.
        String cache = "";
        try {
            cache = CacheManager.getTotalCacheSize(getContext());
        } catch (Exception e) {
            e.printStackTrace();
        }

        textView.setText("" + cache);
    }
}
