/*
 * Binds feed posts in the plaza list: avatar, nickname, time, optional text, counters for browse,
 * comment and praise, the praise state, and the attached images. The number of images picks the
 * layout, either a single ImageView or a grid filled by an ImageAdapter. Tapping a grid image
 * opens ExamineBigImageActivity at that position. The browse, message and praise areas and the
 * single image report taps as child clicks to the host.
 */
package com.lanlatix.app.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanlatix.app.R;
import com.lanlatix.app.activity.examinebigimage.ExamineBigImageActivity;
import com.lanlatix.app.model.DynamicModel;
import com.lanlatix.app.utils.ArrayUtils;
import com.nevermore.oceans.uits.ImageLoader;

/**
 * 广场
 */

public class PlazaAdapter extends BaseQuickAdapter<DynamicModel, BaseViewHolder> {
    private Context context;

    public PlazaAdapter(int layoutResId, Context context) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, DynamicModel item) {
        ImageView icPortrait = helper.getView(R.id.item_plaza_img_portrait);
        TextView tvName = helper.getView(R.id.item_plaza_tv_nickname);
        TextView icTime = helper.getView(R.id.item_plaza_tv_time);
        TextView tvone = helper.getView(R.id.item_plaza_tv_content);
        RecyclerView rxone = helper.getView(R.id.item_plaza_rx_one);
        TextView browseNumber = helper.getView(R.id.item_plaza_tv_browse_number);
        TextView message = helper.getView(R.id.item_plaza_tv_message);
        TextView praise = helper.getView(R.id.item_plaza_tv_praise);
        ImageView ivPraise = helper.getView(R.id.item_plaza_img_praise);
        ImageView icOne = helper.getView(R.id.item_plaza_img_url);

        helper.addOnClickListener(R.id.item_plaza_rel_browse)
                .addOnClickListener(R.id.item_plaza_rel_message)
                .addOnClickListener(R.id.item_plaza_rel_praise)
                .addOnClickListener(R.id.item_plaza_img_url);
        ImageLoader.loadImage(icPortrait, item.getUser_info().getAvatar(), R.drawable.img_default);
        tvName.setText(item.getUser_info().getNickname());
        icTime.setText(item.getCreate_time());
        // Only an exactly empty string hides the text view; any other content is shown.
        if ("".equals(item.getContent())) {
            tvone.setVisibility(View.GONE);
        } else {
            tvone.setVisibility(View.VISIBLE);
            tvone.setText(item.getContent());
        }
        // A count of zero shows the action's label instead of a number, so 0 comments reads "评论"
        // and 5 reads "5".
        if (item.getBrowse_volume() == 0) {
            browseNumber.setText("浏览");
        } else {
            browseNumber.setText(String.valueOf(item.getBrowse_volume()));
        }
        if (item.getComment_volume() == 0) {
            message.setText("评论");
        } else {
            message.setText(String.valueOf(item.getComment_volume()));
        }
        if (item.getPraise_volume() == 0) {
            praise.setText("点赞");
        } else {
            praise.setText(String.valueOf(item.getPraise_volume()));
        }
        // Posts whose user id equals 1 get the orange nickname colour; all others get the dark
        // one.
        if (1 == item.getUser_id()) {
            tvName.setTextColor(context.getResources().getColor(R.color.color_FF7E04));
        } else {
            tvName.setTextColor(context.getResources().getColor(R.color.color_342e2e));
        }
        ivPraise.setSelected(item.isPraise_status());
        // Image count picks the layout: 1 image uses the lone ImageView, 2 or 4 images use a
        // two-column grid at plaza_dimens_two (4 gives 2×2), and 3, 5 or more use a three-column
        // grid at plaza_dimens_one.
        if (!ArrayUtils.isEmpty(item.getImg_arr())) {
            ImageAdapter adapter = null;
            switch (item.getImg_arr().size()) {
                case 1:
                    icOne.setVisibility(View.VISIBLE);
                    rxone.setVisibility(View.GONE);
                    ImageLoader.loadImage(icOne, item.getImg_arr().get(0), R.drawable.img_default);
                    break;
                case 2:
                    adapter = new ImageAdapter(item.getImg_arr(), context.getResources().getDimension(R.dimen.plaza_dimens_two));
                    icOne.setVisibility(View.GONE);
                    rxone.setVisibility(View.VISIBLE);
                    rxone.setLayoutManager(new GridLayoutManager(context, 2));
                    rxone.setAdapter(adapter);
                    break;
                case 4:
                    adapter = new ImageAdapter(item.getImg_arr(), context.getResources().getDimension(R.dimen.plaza_dimens_two));
                    icOne.setVisibility(View.GONE);
                    rxone.setVisibility(View.VISIBLE);
                    rxone.setLayoutManager(new GridLayoutManager(context, 2));
                    rxone.setAdapter(adapter);
                    break;
                default:
                    adapter = new ImageAdapter(item.getImg_arr(), context.getResources().getDimension(R.dimen.plaza_dimens_one));
                    icOne.setVisibility(View.GONE);
                    rxone.setVisibility(View.VISIBLE);
                    rxone.setLayoutManager(new GridLayoutManager(context, 3));
                    rxone.setAdapter(adapter);
                    break;
            }
            // The adapter stays null only for a single image, whose taps arrive through the child
            // click registered on item_plaza_img_url instead.
            if (adapter != null) {
                adapter.setOnItemClickListener((adapter1, view, position) ->
                        //预览大图
                        ExamineBigImageActivity.startActivity(PlazaAdapter.this.context, item.getImg_arr(),item.getImg_arr(),position));
            }
        } else {
            // Both image views are hidden so a recycled holder does not show the previous post's
            // pictures.
            icOne.setVisibility(View.GONE);
            rxone.setVisibility(View.GONE);
        }
    }
}
