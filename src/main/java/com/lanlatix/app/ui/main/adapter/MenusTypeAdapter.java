/*
 * Shows each category as an icon and a name in item_navigation_type_layout. The row at adapter
 * position 9 gets a fixed local icon instead of the category's own image.
 */
package com.lanlatix.app.ui.main.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanlatix.app.R;
import com.lanlatix.app.model.CategoryBean;
import com.nevermore.oceans.uits.ImageLoader;

public class MenusTypeAdapter extends BaseQuickAdapter<CategoryBean, BaseViewHolder> {
    /**
     * Only the one-argument constructor sets this. The no-argument constructor leaves it at 0.
     */
    private int type;

    public MenusTypeAdapter() {
        super(R.layout.item_navigation_type_layout);
    }

    public MenusTypeAdapter(int type) {
        super(R.layout.item_navigation_type_layout);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryBean item) {
        helper.setText(R.id.tv_main_type_name, item.getName());
        ImageView imageView =  helper.getView(R.id.iv_main_type_pic);
        ImageLoader.loadImage(imageView,item.getApp_image());
        // Positions count from zero, so this is the tenth row. The drawable is requested after the
        // URL load, so it is the later image request for that view.
        if(helper.getAdapterPosition() == 9){ //更多分类
            ImageLoader.loadImage(imageView,R.drawable.home_icon_gengduofenlei );
        }
    }
}
