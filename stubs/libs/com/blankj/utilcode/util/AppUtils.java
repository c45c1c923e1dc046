// Stand-in for Blankj utilcode's AppUtils: this app's version from the package manager.
package com.blankj.utilcode.util;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public final class AppUtils {

    public static AppInfo getAppInfo() {
        try {
            PackageInfo info = Utils.getApp().getPackageManager().getPackageInfo(Utils.getApp().getPackageName(), 0);
            return new AppInfo(info.versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * Carries only the version code, where Blankj's AppInfo also has the package name, app name,
     * icon, path, version name and system flag.
     */
    public static class AppInfo {
        private final int versionCode;

        AppInfo(int versionCode) {
            this.versionCode = versionCode;
        }

        public int getVersionCode() {
            return versionCode;
        }
    }
}
