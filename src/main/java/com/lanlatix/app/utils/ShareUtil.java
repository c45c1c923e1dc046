package com.lanlatix.app.utils;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;

/**
 * Shares a link through the apps on the phone. Platform codes, as the share dialog uses them:
 * 1 WeChat, 4 WeChat moments, 3 QQ, 5 QQ zone, 2 Weibo. canShare tells whether the platform's app
 * is installed; shareType hands the title, text and link to that app's share targets.
 */
public class ShareUtil {

    private final Activity activity;

    public ShareUtil(Activity activity) {
        this.activity = activity;
    }

    private static String packageOf(int platform) {
        switch (platform) {
            case 1:
            case 4:
                return "com.tencent.mm";
            case 3:
            case 5:
                return "com.tencent.mobileqq";
            case 2:
                return "com.sina.weibo";
            default:
                return null;
        }
    }

    public boolean canShare(int platform) {
        String pkg = packageOf(platform);
        if (pkg == null || activity == null) {
            return false;
        }
        try {
            activity.getPackageManager().getPackageInfo(pkg, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * @param platform the platform's code, as for canShare
     * @param cover picture of the shared page, not carried by a text share
     */
    public void shareType(int platform, String url, String title, String content, String cover) {
        StringBuilder text = new StringBuilder();
        if (!TextUtils.isEmpty(title)) text.append(title).append('\n');
        if (!TextUtils.isEmpty(content)) text.append(content).append('\n');
        if (!TextUtils.isEmpty(url)) text.append(url);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.setPackage(packageOf(platform));
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, text.toString());
        activity.startActivity(Intent.createChooser(intent, title));
    }
}
