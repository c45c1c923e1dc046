package com.lanlatix.app;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

/**
 * The application: keeps itself for MyApp.getInstance() and hands itself to the utilities.
 */
public class MyApp extends Application {

    private static MyApp instance;

    public static MyApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before Utils.init. getInstance() returns null until onCreate has run.
        instance = this;
        Utils.init(this);
    }
}
