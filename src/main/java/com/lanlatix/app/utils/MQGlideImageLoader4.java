/*
 * Adapts Glide 4 to the MQImageLoader contract. displayImage loads a URL into an ImageView with a
 * placeholder, an error image and a target size. downloadImage fetches a URL as a Bitmap for a
 * listener. Both first pass the URL through the inherited getPath, and they report that converted
 * path back to the listeners instead of the raw url.
 */
package com.lanlatix.app.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.meiqia.meiqiasdk.imageloader.MQImageLoader;
import com.meiqia.meiqiasdk.util.MQUtils;

public class MQGlideImageLoader4 extends MQImageLoader {
    @Override
    public void displayImage(Activity activity, final ImageView imageView, String url, int loadingResId, int loadingErrorResId, int widthPixels,
                             int heightPixels, final MQDisplayImageListener displayImageListener) {
        // finalPath is final so the anonymous listener can report it on success.
        final String finalPath = getPath(url);
        Glide.with(activity)
                .load(finalPath)
                .apply(new RequestOptions()
                         .placeholder(loadingResId)
                        .error(loadingErrorResId)
                        .override(widthPixels, heightPixels))
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Drawable> target, boolean b) {
                        // Returning false lets Glide carry on and show the error drawable;
                        // displayImageListener is never told about failures.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                        if (displayImageListener != null) {
                            displayImageListener.onSuccess(imageView, finalPath);
                        }
                        // Returning false leaves Glide to set the drawable on imageView itself;
                        // the listener is only notified.
                        return false;
                    }
                })
                .into(imageView);
    }

    @Override
    public void downloadImage(Context context, String url, final MQDownloadImageListener downloadImageListener) {
        final String finalPath = getPath(url);
        // The application context keeps this request independent of any Activity lifecycle, so
        // closing a screen does not cancel it.
        Glide.with(context.getApplicationContext())
                .load(finalPath)
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        if (downloadImageListener != null) {
                            // The Drawable is converted to a Bitmap because the download listener
                            // receives bitmaps.
                            downloadImageListener.onSuccess(finalPath, MQUtils.drawableToBitmap(resource));
                        }
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        if (downloadImageListener != null) {
                            downloadImageListener.onFailed(finalPath);
                        }
                    }
                });
    }
}
