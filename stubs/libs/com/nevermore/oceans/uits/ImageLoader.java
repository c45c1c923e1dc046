// Stand-in for the maker's com.nevermore.oceans ImageLoader (not published anywhere): only the statics this app calls, loading through Glide 4.
package com.nevermore.oceans.uits;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;

import java.io.File;

public final class ImageLoader {

    private static final int ROUND_RADIUS_DP = 5;

    private ImageLoader() {
    }

    public static void loadImage(ImageView imageView, String url) {
        Glide.with(imageView).load(url).into(imageView);
    }

    /** Shows the placeholder while loading and when the load fails. */
    public static void loadImage(ImageView imageView, String url, int placeholder) {
        Glide.with(imageView).load(url)
                .apply(new RequestOptions().placeholder(placeholder).error(placeholder))
                .into(imageView);
    }

    public static void loadImage(ImageView imageView, int drawableRes) {
        Glide.with(imageView).load(drawableRes).into(imageView);
    }

    public static void loadImage(ImageView imageView, File file) {
        Glide.with(imageView).load(file).into(imageView);
    }

    /** Rounded corners, placeholder while loading and on failure. */
    public static void loadRoundImage(ImageView imageView, String url, int placeholder) {
        Glide.with(imageView).load(url)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(radius(imageView.getContext())))
                        .placeholder(placeholder).error(placeholder))
                .into(imageView);
    }

    /** Center-cropped to fill the view, then rounded corners; placeholder while loading and on failure. */
    @SuppressWarnings("unchecked")
    public static void loadRoundImage1(ImageView imageView, String url, int placeholder) {
        Glide.with(imageView).load(url)
                .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(radius(imageView.getContext())))
                        .placeholder(placeholder).error(placeholder))
                .into(imageView);
    }

    /**
     * Loads the big image as a Bitmap into the target, delivering the holder (thumbnail) image
     * first while the big one loads. The target decides what to do with the bitmaps.
     */
    public static void loadBigImageWithHolder(Context context, String url, String holderUrl,
                                              ImageView imageView, SimpleTarget<Bitmap> target) {
        Glide.with(context).asBitmap().load(url)
                .thumbnail(Glide.with(context).asBitmap().load(holderUrl))
                .into(target);
    }

    private static int radius(Context context) {
        return Math.max(1, (int) (ROUND_RADIUS_DP * context.getResources().getDisplayMetrics().density));
    }
}
