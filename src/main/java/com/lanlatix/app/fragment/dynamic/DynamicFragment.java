/*
 * Hosts a four-page ViewPager together with a row of four text tabs and a floating release button.
 * initData has the presenter fill the pager. A tap on a tab or a swipe both end in onPageSelected,
 * which enlarges and bolds the chosen tab, resets the other three, records the index in
 * releaseType and fades the release button in for the first two tabs and out for the last two.
 * Tapping the release button opens ReleaseDynamicActivity when releaseType is 0 and
 * ReleaseDemandActivity otherwise. The list callbacks of the contract are empty, and errors only
 * show a toast.
 */
package com.lanlatix.app.fragment.dynamic;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.callezo.framework.base.PageBean;
import com.lanlatix.app.R;
import com.lanlatix.app.activity.releasedemand.ReleaseDemandActivity;
import com.lanlatix.app.activity.releasedynamic.ReleaseDynamicActivity;
import com.lanlatix.app.base.BaseFragment;
import com.lanlatix.app.model.DynamicModel;
import com.lanlatix.app.model.EducationModel;
import com.lanlatix.app.model.OrganizationModel;
import com.lanlatix.app.utils.AnimationUtils;
import com.lanlatix.app.utils.TitleBuilder;

public class DynamicFragment extends BaseFragment<DynamicPresenter> implements DynamicConstract.View, ViewPager.OnPageChangeListener {
    @BindView(R.id.fragment_dynamic_tv_one)
    TextView fragmentDynamicTvOne;
    @BindView(R.id.fragment_dynamic_tv_two)
    TextView fragmentDynamicTvTwo;
    @BindView(R.id.fragment_dynamic_tv_three)
    TextView fragmentDynamicTvThree;
    @BindView(R.id.fragment_dynamic_tv_vp)
    ViewPager fragmentDynamicTvVp;
    @BindView(R.id.fragment_dynamic_view)
    View fragmentDynamicView;
    @BindView(R.id.fragment_dynamic_layout)
    LinearLayout fragmentDynamicLayout;
    @BindView(R.id.fragment_dynamic_btn_release)
    FloatingActionButton fragmentDynamicBtnRelease;
    @BindView(R.id.fragment_dynamic_tv_four)
    TextView fragmentDynamicTvFour;
    /**
     * Index of the tab last styled by onPageSelected, from 0 to 3, and 0 until then; the release
     * button reads it.
     */
    private int releaseType;

    @Override
    protected DynamicPresenter createPresenter() {
        // Built without the bulider call that DemandFragment adds.
        return new DynamicPresenter(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) throws RuntimeException {
        // onSubscibe runs before settingViewPager, which gets the activity and the pager so the
        // presenter can fill it.
        mPresenter.onSubscibe();
        mPresenter.settingViewPager(getActivity(), fragmentDynamicTvVp);
        // ViewPager does not call onPageSelected for the page it starts on, so tab 0's styling and
        // releaseType are applied here directly.
        onPageSelected(0);
    }

    @Override
    protected void onClickDoubleListener(View view) throws RuntimeException {
        // Each tab case applies its style at once and then moves the pager. When the page really
        // changes, the pager calls onPageSelected again through the listener added in setListener,
        // and since each case sets absolute values, that second run changes nothing.
        switch (view.getId()) {
            case R.id.fragment_dynamic_tv_one:
                onPageSelected(0);
                fragmentDynamicTvVp.setCurrentItem(0);
                break;
            case R.id.fragment_dynamic_tv_two:
                onPageSelected(1);
                fragmentDynamicTvVp.setCurrentItem(1);
                break;
            case R.id.fragment_dynamic_tv_three:
                onPageSelected(2);
                fragmentDynamicTvVp.setCurrentItem(2);
                break;
            case R.id.fragment_dynamic_tv_four:
                onPageSelected(3);
                fragmentDynamicTvVp.setCurrentItem(3);
                break;
            case R.id.fragment_dynamic_btn_release://发布
                // Only 0 opens ReleaseDynamicActivity; 1, 2 and 3 all open ReleaseDemandActivity,
                // though onPageSelected fades the button out for 2 and 3.
                if (releaseType == 0) {
                    ReleaseDynamicActivity.startActivity(getActivity(), ReleaseDynamicActivity.class);
                } else {
                    ReleaseDemandActivity.startActivity(getActivity(), ReleaseDemandActivity.class);
                }
                break;

        }
    }

    @Override
    protected void setListener() throws RuntimeException {
        // All four tabs and the release button share onClickDoubleListener, which dispatches on
        // the view id.
        fragmentDynamicTvOne.setOnClickListener(this::onClickDoubleListener);
        fragmentDynamicTvTwo.setOnClickListener(this::onClickDoubleListener);
        fragmentDynamicBtnRelease.setOnClickListener(this::onClickDoubleListener);
        fragmentDynamicTvThree.setOnClickListener(this::onClickDoubleListener);
        fragmentDynamicTvFour.setOnClickListener(this::onClickDoubleListener);
        // Swipes reach onPageSelected only through this listener, while taps also call it
        // directly.
        fragmentDynamicTvVp.addOnPageChangeListener(this);
    }

    @Override
    protected TitleBuilder initBuilerTitle(View view) throws RuntimeException {
        return null;
    }

    @Override
    protected int loadViewLayout() {
        return R.layout.fragment_dynamic;
    }

    @Override
    public void setPresenter(DynamicConstract.Presenter presenter) {

    }

    @Override
    public void showErrorMessage(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void showDynamicModel(PageBean<DynamicModel> dynamicModels) {

    }

    @Override
    public void showDynamicModelLoad(PageBean<DynamicModel> dynamicModels) {

    }

    @Override
    public void showOrganizationModel(PageBean<OrganizationModel> organizationModel) {

    }

    @Override
    public void showOrganizationModelLoad(PageBean<OrganizationModel> organizationModel) {

    }

    @Override
    public void showEducationList(PageBean<EducationModel> educationModels) {

    }

    @Override
    public void showEducationLoadList(PageBean<EducationModel> educationModels) {

    }

    @Override
    public void showRefreshPraise(int clickPosition, int pamiseCount) {

    }

    @Override
    public void showRefreshComment(int clickPosition) {

    }

    @Override
    public void showReleaseContentClickPraise(int clickPosition, int clickFlag) {

    }

    @Override
    @SuppressLint("RestrictedApi")
    public void onPageSelected(int position) {
        // Every case sets all four tabs, so the result never depends on which tab was selected
        // before. A position outside 0 to 3 matches no case and leaves releaseType and the styles
        // unchanged. For example, position 2 sets releaseType to 2, makes the third tab 18, bold
        // and selected, sets the others to 15 and normal, and fades the button out.
        switch (position) {
            case 0:
                releaseType = 0;
                // The selected tab gets size 18, setSelected(true) so that state-list colors or
                // drawables show it as selected, and a bold typeface. The other tabs go back to 15
                // and normal.
                fragmentDynamicTvOne.setTextSize(18);
                fragmentDynamicTvOne.setSelected(true);
                fragmentDynamicTvOne.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

                fragmentDynamicTvTwo.setTextSize(15);
                fragmentDynamicTvTwo.setSelected(false);
                fragmentDynamicTvTwo.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                fragmentDynamicTvThree.setTextSize(15);
                fragmentDynamicTvThree.setSelected(false);
                fragmentDynamicTvThree.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                fragmentDynamicTvFour.setTextSize(15);
                fragmentDynamicTvFour.setSelected(false);
                fragmentDynamicTvFour.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                // Tabs 0 and 1 fade the release button in. Tabs 2 and 3 are the only places it is
                // faded out, so moving back to 0 or 1 shows it again.
                AnimationUtils.getInstance().fadeIn(fragmentDynamicBtnRelease);
                break;
            case 1:
                releaseType = 1;
                fragmentDynamicTvTwo.setTextSize(18);
                fragmentDynamicTvTwo.setSelected(true);
                fragmentDynamicTvTwo.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                fragmentDynamicTvOne.setTextSize(15);
                fragmentDynamicTvOne.setSelected(false);
                fragmentDynamicTvOne.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                fragmentDynamicTvThree.setTextSize(15);
                fragmentDynamicTvThree.setSelected(false);
                fragmentDynamicTvThree.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                fragmentDynamicTvFour.setTextSize(15);
                fragmentDynamicTvFour.setSelected(false);
                fragmentDynamicTvFour.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                AnimationUtils.getInstance().fadeIn(fragmentDynamicBtnRelease);
                break;
            case 2:
                releaseType = 2;
                fragmentDynamicTvOne.setTextSize(15);
                fragmentDynamicTvOne.setSelected(false);
                fragmentDynamicTvOne.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                fragmentDynamicTvTwo.setTextSize(15);
                fragmentDynamicTvTwo.setSelected(false);
                fragmentDynamicTvTwo.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                fragmentDynamicTvThree.setTextSize(18);
                fragmentDynamicTvThree.setSelected(true);
                fragmentDynamicTvThree.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

                fragmentDynamicTvFour.setTextSize(15);
                fragmentDynamicTvFour.setSelected(false);
                fragmentDynamicTvFour.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                AnimationUtils.getInstance().fadeOut(fragmentDynamicBtnRelease);
                break;
            case 3:
                releaseType = 3;
                fragmentDynamicTvOne.setTextSize(15);
                fragmentDynamicTvOne.setSelected(false);
                fragmentDynamicTvOne.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                fragmentDynamicTvTwo.setTextSize(15);
                fragmentDynamicTvTwo.setSelected(false);
                fragmentDynamicTvTwo.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                fragmentDynamicTvThree.setTextSize(15);
                fragmentDynamicTvThree.setSelected(false);
                fragmentDynamicTvThree.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                fragmentDynamicTvFour.setTextSize(18);
                fragmentDynamicTvFour.setSelected(true);
                fragmentDynamicTvFour.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                AnimationUtils.getInstance().fadeOut(fragmentDynamicBtnRelease);
                break;
        }
    }

    /**
     * Scroll progress and scroll state are ignored; only the settled page passed to onPageSelected
     * matters.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
