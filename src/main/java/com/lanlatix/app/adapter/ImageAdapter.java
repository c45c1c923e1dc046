/*
 * Shows a list of image URLs, forcing each row container to full width and to a fixed height given
 * at construction.
 */
package com.lanlatix.app.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanlatix.app.R;
import com.nevermore.oceans.uits.ImageLoader;

import java.util.List;

public class ImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private float height;
    public ImageAdapter(List<String> data, float height) {
        super(R.layout.item_image, data);
        this.height = height;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        LinearLayout layout  = helper.getView(R.id.item_image_layout);
        ImageView img = helper.getView(R.id.item_image_cover);

        ImageLoader.loadImage(img,item, R.drawable.img_default);
        ViewGroup.LayoutParams  params = layout.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // The height is truncated to whole pixels because LayoutParams takes pixel ints, so 180.7
        // becomes 180. It is applied on every bind because each row's params come from the
        // inflated layout.
        params.height = (int) height;
        layout.setLayoutParams(params);
    }
}
