// Stand-in for Blankj utilcode's LogUtils: debug lines to the platform log.
package com.blankj.utilcode.util;

import android.util.Log;

import java.util.Arrays;

public final class LogUtils {
    public static void d(Object... contents) {
        Log.d("LogUtils", contents.length == 1 ? String.valueOf(contents[0]) : Arrays.toString(contents));
    }
}
