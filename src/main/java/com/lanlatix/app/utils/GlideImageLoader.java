/*
 * Adapts Glide to the image picker's ImageLoader interface. Only the Activity overload with a size
 * loads anything: it loads the path into the view at the requested size, with both the disk cache
 * and the memory cache bypassed. The other display overload, the Context overload and
 * clearMemoryCache have empty bodies.
 */
package com.lanlatix.app.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.lzy.imagepicker.loader.ImageLoader;

public class GlideImageLoader implements ImageLoader {
    /**
     * 用 glide 实现图片加载
     **/

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {

        // Caching is skipped, so every call decodes the image from its path again, and override
        // resizes the result to width by height.
        RequestOptions requestOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .override(width, height)
                ;
        Glide.with(activity).load(path)
                .apply(requestOptions)
                .into(imageView);
    }

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height, OnImageResultListener imageResultListener) {

    }

    @Override
    public void displayImage(Context context, String path, ImageView imageView) {

    }

    @Override
    public void clearMemoryCache() {
    }
}
