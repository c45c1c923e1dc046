/*
 * Feeds a ViewPager with zoomable image pages, one per entry in the URL list. Each page inflates a
 * PhotoView and loads the URL into it. A long press opens a save dialog, and a single tap is
 * reported through ViewPagerImageAdapterListener, which must be set before a non-empty page is
 * tapped. Pages are added to the container when created and removed when destroyed.
 */
package com.lanlatix.app.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lanlatix.app.R;
import com.lanlatix.app.utils.SaveImageDialog;
import com.nevermore.oceans.uits.ImageLoader;

import java.util.List;

import uk.co.senab.photoview.PhotoView;

public class ViewPagerImagedapter extends PagerAdapter {

    private List<String> mList;
    private List<String> mHolderList;

    Context mContext;

    public ViewPagerImagedapter(Context context, List<String> list, List<String> holder) {

        this.mContext = context;

        this.mList = list;
        this.mHolderList = holder;

    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key, so comparing identity is
        // enough.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the same view that instantiateItem added.
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_viewpager_imageview, container, false);
        PhotoView photoView = (PhotoView) itemView.findViewById(R.id.item_viewpager_img_cover);
        // Doubles the PhotoView's maximum zoom relative to its current limit.
        photoView.setMaximumScale(photoView.getMaxScale() * 2f);

        // "".endsWith(url) is true only for an empty URL, so empty entries get a blank page with
        // no loading, long-press or tap handling.
        if (!"".endsWith(mList.get(position))) {

            ImageLoader.loadBigImageWithHolder(mContext, mList.get(position),
                    mList.get(position), photoView, new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {

                            // Glide delivers the loaded bitmap here, and it is placed into the
                            // view directly.
                            photoView.setImageBitmap(resource);

                        }
                    });

            // 长按保存图片
            photoView.setOnLongClickListener(v -> {

                // Only a BitmapDrawable can be saved; before loading finishes the drawable may
                // not be one.
                if (!(photoView.getDrawable() instanceof BitmapDrawable)) {
                    return false;
                }
                BitmapDrawable mBitmapDrawable = (BitmapDrawable) photoView.getDrawable();

                Bitmap mBitmap = mBitmapDrawable.getBitmap();

                SaveImageDialog saveImageDialog = new SaveImageDialog(mContext, mBitmap);

                saveImageDialog.show();

                // Returning false leaves the long press unconsumed.
                return false;
            });

            photoView.setOnPhotoTapListener((view, x, y) -> viewPagerImageAdapterListener.onClickFinsh());
        }

        container.addView(itemView);

        return itemView;


    }

    private ViewPagerImageAdapterListener viewPagerImageAdapterListener;

    public void setOnViewPagerImageAdapterListener(ViewPagerImageAdapterListener viewPagerImageAdapterListener) {

        this.viewPagerImageAdapterListener = viewPagerImageAdapterListener;

    }

    public interface ViewPagerImageAdapterListener{

        void onClickFinsh();
    }
    private View savaImg;

}
