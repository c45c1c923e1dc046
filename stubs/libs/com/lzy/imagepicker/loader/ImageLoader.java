// Stand-in for the lzy imagepicker ImageLoader interface (not served by any registry), as GlideImageLoader implements it.
package com.lzy.imagepicker.loader;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

/** How the picker loads images; implemented by the app. */
public interface ImageLoader {

    /**
     * Unlike lzy's, this stub does not extend Serializable.
     */
    void displayImage(Activity activity, String path, ImageView imageView, int width, int height);

    void displayImage(Activity activity, String path, ImageView imageView, int width, int height,
                      OnImageResultListener imageResultListener);

    void displayImage(Context context, String path, ImageView imageView);

    void clearMemoryCache();

    /** Told whether a display with a result listener succeeded. */
    interface OnImageResultListener {
        void onResult(boolean success);
    }
}
