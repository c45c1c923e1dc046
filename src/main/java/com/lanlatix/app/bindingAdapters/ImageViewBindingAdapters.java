/*
 * Lets layouts bind an image URL to an ImageView through the image attribute, loading it with
 * ImageLoader and passing R.drawable.zanwu as the default drawable.
 */
package com.lanlatix.app.bindingAdapters;

import android.databinding.BindingAdapter;
import android.widget.ImageView;

import com.lanlatix.app.R;
import com.nevermore.oceans.uits.ImageLoader;

public class ImageViewBindingAdapters {

    @BindingAdapter(value = "image", requireAll = false)
    public static void setImage(ImageView view, String imageUrl) {
        ImageLoader.loadImage(view,imageUrl, R.drawable.zanwu);
    }
}
