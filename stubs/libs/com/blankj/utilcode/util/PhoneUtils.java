// Stand-in for Blankj utilcode's PhoneUtils: a device id, the platform's Android id here.
package com.blankj.utilcode.util;

import android.provider.Settings;

public final class PhoneUtils {
    public static String getIMEI() {
        return Settings.Secure.getString(Utils.getApp().getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
