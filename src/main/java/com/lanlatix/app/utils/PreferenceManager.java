package com.lanlatix.app.utils;

import com.blankj.utilcode.util.SPUtils;

/**
 * App-wide string settings, such as the chosen city ("city_id", "city_name").
 */
public class PreferenceManager {

    /**
     * Every key lives in this one preferences file; renaming it loses the values already saved.
     */
    private static final String SP_NAME = "preference";

    public static String getPreference(String key) {
        return SPUtils.getInstance(SP_NAME).getString(key);
    }

    public static void setPreference(String key, String value) {
        SPUtils.getInstance(SP_NAME).put(key, value);
    }
}
