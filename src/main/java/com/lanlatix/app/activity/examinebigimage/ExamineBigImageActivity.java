package com.lanlatix.app.activity.examinebigimage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.lanlatix.app.R;
import com.lanlatix.app.adapter.ViewPagerImagedapter;
import com.lanlatix.app.base.BaseActivity;
import com.lanlatix.app.utils.TitleBuilder;

import java.io.Serializable;
import java.util.List;

/**
 * Full-screen pager over a list of image URLs with a "current/total" counter; it is opened through
 * startActivity, which fills the extras initData reads.
 */
public class ExamineBigImageActivity extends BaseActivity<ExamineBigImagePresenter> implements ExamineBigImageConstract.View, ViewPager.OnPageChangeListener, ViewPagerImagedapter.ViewPagerImageAdapterListener {


    @BindView(R.id.act_examinebigimage_rel_back)
    RelativeLayout actExaminebigimageRelBack;
    @BindView(R.id.act_examinebigimage_tv_number)
    TextView actExaminebigimageTvNumber;
    @BindView(R.id.act_examinebigimage_rel_title)
    RelativeLayout actExaminebigimageRelTitle;
    @BindView(R.id.act_examinedigimage_vp)
    ViewPager actExaminedigimageVp;

    private int position;
    private List<String> imgUrls;
    private Intent intent;
    private ViewPagerImagedapter viewPagerImagedapter;
    private List<String> imgHolderUrls;


    @Override
    protected int getLayout() throws RuntimeException {
        // Called from getLayout so the orientation request is made before the layout is returned,
        // letting the viewer rotate with the sensor in any direction.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
        return R.layout.activity_examinebigimage;
    }

    @Override
    protected ExamineBigImagePresenter createPresenter() throws RuntimeException {
        return (ExamineBigImagePresenter) new ExamineBigImagePresenter(this).bulider(this);
    }

    @Override
    protected TitleBuilder initBuilerTitle() throws RuntimeException {
        return null;
    }

    @Override
    protected void onDestroys() throws RuntimeException {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The "image" extra must be present and non-empty; imgUrls.size() is used below and in
        // onPageSelected with no null check.
        intent = getIntent();
        position = intent.getIntExtra("position", 0);
        imgUrls = (List<String>) intent.getSerializableExtra("image");
        imgHolderUrls = (List<String>) intent.getSerializableExtra("holderImage");
        viewPagerImagedapter = new ViewPagerImagedapter(this, imgUrls, imgHolderUrls);
        actExaminedigimageVp.setAdapter(viewPagerImagedapter);
        // Keeps two pages on each side of the current one alive, so neighbouring images stay
        // loaded while swiping.
        actExaminedigimageVp.setOffscreenPageLimit(2);
        // The counter is one-based: position 0 of a 5-image list shows "1/5". It is set here
        // because onPageSelected may not fire when setCurrentItem keeps the pager on page 0.
        actExaminebigimageTvNumber.setText((position + 1) + "/" + imgUrls.size());
        actExaminedigimageVp.setCurrentItem(position);
    }

    @Override
    protected void addListener() {
        actExaminebigimageRelBack.setOnClickListener(this);
        // The counter in onPageSelected depends on this listener; without it the number stays at
        // the starting page.
        actExaminedigimageVp.setOnPageChangeListener(this);
        // The adapter is created in initData, so this call only works when initData runs before
        // addListener.
        viewPagerImagedapter.setOnViewPagerImageAdapterListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.act_examinebigimage_rel_back:
                finish();
                break;
        }
    }

    @Override
    protected void onClickDoubleListener(View v) throws RuntimeException {

    }

    /**
     * holderImage is listed before image here, so callers must keep that order; both lists must be
     * Serializable implementations, such as ArrayList, or the casts fail. palace is the zero-based
     * index of the first page shown.
     */
    public static void startActivity(Context mContext, List<String> holderImage, List<String> image, int palace) {
        Intent intent = new Intent(mContext, ExamineBigImageActivity.class);
        intent.putExtra("image", (Serializable) image);
        intent.putExtra("holderImage", (Serializable) holderImage);
        intent.putExtra("position", palace);
        mContext.startActivity(intent);
    }

    /**
     * This method will be invoked when the current page is scrolled, either as part
     * of a programmatically initiated smooth scroll or a user initiated touch scroll.
     *
     * @param position             Position index of the first page currently being displayed.
     *                             Page position+1 will be visible if positionOffset is nonzero.
     * @param positionOffset       Value from [0, 1) indicating the offset from the page at position.
     * @param positionOffsetPixels Value in pixels indicating the offset from position.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * This method will be invoked when a new page becomes selected. Animation is not
     * necessarily complete.
     *
     * @param position Position index of the new selected page.
     */
    @Override
    @SuppressLint("SetTextI18n")
    public void onPageSelected(int position) {
        // position is zero-based, so it gets 1 added for display.
        actExaminebigimageTvNumber.setText((position + 1) + "/" + imgUrls.size());
    }

    /**
     * Called when the scroll state changes. Useful for discovering when the user
     * begins dragging, when the pager is automatically settling to the current page,
     * or when it is fully stopped/idle.
     *
     * @param state The new scroll state.
     * @see ViewPager#SCROLL_STATE_IDLE
     * @see ViewPager#SCROLL_STATE_DRAGGING
     * @see ViewPager#SCROLL_STATE_SETTLING
     */
    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Callback from the adapter that closes the viewer.
     */
    @Override
    public void onClickFinsh() {
        finish();
    }

    @Override
    public void setPresenter(ExamineBigImageConstract.Presenter presenter) {
        mPresenter = (ExamineBigImagePresenter) checkNotNull(presenter);
    }

    @Override
    public void showErrorMessage(String errorMessage) {
        ToastUtils.showShort(errorMessage);
    }
}
