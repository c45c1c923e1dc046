// Stand-in for Blankj utilcode (its only served build is for AndroidX): holds the application
// the other stand-in utilities work with. The app hands it over at start.
package com.blankj.utilcode.util;

import android.app.Application;

public final class Utils {
    private static Application app;

    public static void init(Application application) {
        app = application;
    }

    public static Application getApp() {
        // Null until init is called, unlike utilcode, which finds the application itself.
        return app;
    }
}
