/*
 * Plays one education video on the screen and shows its title, category name and text.
 * startActivity puts the id into the intent, and initData reads it and asks the presenter for the
 * details. showEducationDetails then fills the texts and starts the video with media controls, and
 * onDestroys stops playback.
 */
package com.lanlatix.app.activity.educationdetails;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.lanlatix.app.R;
import com.lanlatix.app.base.BaseActivity;
import com.lanlatix.app.model.EducationModel;
import com.lanlatix.app.utils.Constant;
import com.lanlatix.app.utils.TitleBuilder;

/**
 * 继教详情: an education video played in the app, with its title, category and text.
 */
public class EducationDetailsActivity extends BaseActivity<EducationDetailsPresenter> implements EducationDetailsConstract.View {

    @BindView(R.id.activity_education_details_video)
    VideoView activityEducationDetailsVideo;
    @BindView(R.id.activity_education_details_tv_title)
    TextView activityEducationDetailsTvTitle;
    @BindView(R.id.activity_education_details_tv_label)
    TextView activityEducationDetailsTvLabel;
    @BindView(R.id.activity_education_details_tv_content)
    TextView activityEducationDetailsTvContent;

    /**
     * The caller passes the class explicitly. The id travels under
     * Constant.EducationDetails.EDUCATION_ID, the same key initData reads.
     */
    public static void startActivity(Context context, Class<EducationDetailsActivity> cls, int educationId) {
        Intent intent = new Intent(context, cls);
        intent.putExtra(Constant.EducationDetails.EDUCATION_ID, educationId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() throws RuntimeException {
        return R.layout.activity_education_details;
    }

    @Override
    protected EducationDetailsPresenter createPresenter() throws RuntimeException {
        return (EducationDetailsPresenter) new EducationDetailsPresenter(this).bulider(this);
    }

    @Override
    protected TitleBuilder initBuilerTitle() throws RuntimeException {
        return new TitleBuilder(this).setMiddleTitleBgRes("继教详情")
                .setLeftImageRes(R.drawable.nav_fanhui_hei).setLeftRelativeLayoutListener(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) throws RuntimeException {
        mPresenter.onSubscibe();
        // A missing extra gives 0, so an intent not built by startActivity requests id 0.
        mPresenter.getEducationDetails(getIntent().getIntExtra(Constant.EducationDetails.EDUCATION_ID, 0));
    }

    @Override
    protected void addListener() throws RuntimeException {

    }

    @Override
    protected void onClickDoubleListener(View v) throws RuntimeException {

    }

    @Override
    protected void onDestroys() throws RuntimeException {
        // VideoView.stopPlayback releases the media player when the screen goes away, instead of
        // leaving it playing.
        activityEducationDetailsVideo.stopPlayback();
    }

    @Override
    public void setPresenter(EducationDetailsConstract.Presenter presenter) {
        mPresenter = (EducationDetailsPresenter) checkNotNull(presenter);
    }

    @Override
    public void showErrorMessage(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void showEducationDetails(EducationModel educationModel) {
        activityEducationDetailsTvTitle.setText(educationModel.getTitle());
        // getCategory_info must be non-null, or this throws NullPointerException before the video
        // is set up.
        activityEducationDetailsTvLabel.setText(educationModel.getCategory_info().getName());
        activityEducationDetailsTvContent.setText(educationModel.getContent());
        // A new MediaController is made each time details arrive, and anchoring it to the video
        // places the play controls over the video view.
        MediaController controller = new MediaController(this);
        controller.setAnchorView(activityEducationDetailsVideo);
        activityEducationDetailsVideo.setMediaController(controller);
        // setVideoURI followed by start begins loading and plays once the video is prepared. A
        // null video_url makes Uri.parse throw.
        activityEducationDetailsVideo.setVideoURI(Uri.parse(educationModel.getVideo_url()));
        activityEducationDetailsVideo.start();
    }
}
