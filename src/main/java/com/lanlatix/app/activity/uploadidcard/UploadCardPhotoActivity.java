/*
 * Screen for choosing the front and back photos of an ID card and submitting them. Taps on the
 * add, preview, delete and submit views go to the presenter. For an add tap the presenter checks
 * permissions and then calls showCamera or showPhoto, which hand off to a freshly created
 * PicturePhotoUtil. The picked file comes back through handleResult, and the presenter places it
 * on the side recorded at the last add tap, so each add tap must come before its result.
 * Permission results are forwarded to the presenter, and activity results go to the picker.
 */
package com.lanlatix.app.activity.uploadidcard;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.lanlatix.app.R;
import com.lanlatix.app.base.BaseActivity;
import com.lanlatix.app.utils.PicturePhotoUtil;
import com.lanlatix.app.utils.TitleBuilder;

import java.io.File;

public class UploadCardPhotoActivity extends BaseActivity<UploadCardPhotoPresenter> implements UploadCardPhotoConstract.View, PicturePhotoUtil.FetchImageCallback {

    @BindView(R.id.btn_front)
    ImageView btnFront;
    @BindView(R.id.image_front)
    ImageView imageFront;
    @BindView(R.id.btn_front_del)
    ImageView btnFrontDel;
    @BindView(R.id.btn_background)
    ImageView btnBackground;
    @BindView(R.id.image_background)
    ImageView imageBackground;
    @BindView(R.id.btn_background_del)
    ImageView btnBackgroundDel;
    @BindView(R.id.btn_submit)
    TextView btnSubmit;
    /**
     * Created anew on each add tap, before the presenter is told which side was tapped;
     * showCamera, showPhoto and onActivityResult all use the most recent instance.
     */
    private PicturePhotoUtil picturePhotoUtil;

    @Override
    protected TitleBuilder initBuilerTitle() throws RuntimeException {
        return new TitleBuilder(this)
                .setMiddleTitleBgRes("上传身份证")
                .setLeftImageRes(R.drawable.nav_fanhui_hei)
                .setLeftRelativeLayoutListener(this);
    }

    @Override
    protected int getLayout() throws RuntimeException {
        return R.layout.activity_new_upload_photo;
    }

    @Override
    protected UploadCardPhotoPresenter createPresenter() throws RuntimeException {
        return (UploadCardPhotoPresenter) new UploadCardPhotoPresenter(this).bulider(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) throws RuntimeException {
        mPresenter.onSubscibe();
    }

    @Override
    protected void addListener() throws RuntimeException {
        // All seven views share one handler, which switches on the view id.
        btnFront.setOnClickListener(this::onClickDoubleListener);
        btnBackground.setOnClickListener(this::onClickDoubleListener);
        imageFront.setOnClickListener(this::onClickDoubleListener);
        imageBackground.setOnClickListener(this::onClickDoubleListener);
        btnFrontDel.setOnClickListener(this::onClickDoubleListener);
        btnBackgroundDel.setOnClickListener(this::onClickDoubleListener);
        btnSubmit.setOnClickListener(this::onClickDoubleListener);
    }

    @Override
    protected void onClickDoubleListener(View view) throws RuntimeException {
        switch (view.getId()) {
            case R.id.btn_front:
                // The picker must exist before uploadFront, because a permission that is already
                // granted leads straight to showCamera or showPhoto, which use it. Type 0 marks
                // the front side.
                picturePhotoUtil = new PicturePhotoUtil(this, false, true, this);
                mPresenter.uploadFront(this, 0);
                break;
            case R.id.image_front:
                mPresenter.queryPicturSwitcher(this, 0);
                break;
            case R.id.btn_front_del:
                // Clears the front preview and its stored file; the presenter then calls
                // showAddImage(0) to bring back the add button.
                mPresenter.delImageView(imageFront, 0);
                break;
            case R.id.btn_background:
                // Same order as the front: create the picker first, then record side 1 for the
                // back.
                picturePhotoUtil = new PicturePhotoUtil(this, false, true, this);
                mPresenter.uploadFront(this, 1);
                break;
            case R.id.image_background:
                mPresenter.queryPicturSwitcher(this, 1);
                break;
            case R.id.btn_background_del:
                mPresenter.delImageView(imageBackground, 1);
                break;
            case R.id.btn_submit:
                mPresenter.improveByIDCard();
                break;
        }
    }

    @Override
    protected void onDestroys() throws RuntimeException {

    }

    @Override
    public void setPresenter(UploadCardPhotoConstract.Presenter presenter) {
        mPresenter = (UploadCardPhotoPresenter) checkNotNull(presenter);
    }

    @Override
    public void showErrorMessage(String message) {
        ToastUtils.showShort(message);
    }

    @Override
    public void showCamera() {
        // Only reached after an add tap has created picturePhotoUtil and the camera permission
        // check has passed.
        picturePhotoUtil.takePicture();
    }

    @Override
    public void showPhoto() {
        picturePhotoUtil.getPicture();
    }

    @Override
    public void showAddImage(int type) {
        // Any type other than 0 is treated as the back side, matching the presenter's 0/1
        // convention.
        if (type == 0) {
            btnFront.setVisibility(View.VISIBLE);
            imageFront.setVisibility(View.GONE);
            btnFrontDel.setVisibility(View.GONE);
        } else {
            btnBackground.setVisibility(View.VISIBLE);
            imageBackground.setVisibility(View.GONE);
            btnBackgroundDel.setVisibility(View.GONE);
        }
    }

    @Override
    public void showUploadImproveByIdCard() {
        ToastUtils.showShort("提交成功");
        // The presenter calls this only from a successful upload, so closing the screen ends the
        // flow.
        finish();
    }

    @Override
    public void handleResult(File result) {
        // The presenter picks front or back from the type stored at the last add tap, which is why
        // the views for both sides are passed in.
        mPresenter.settingImage(btnFront, btnBackground, imageFront, imageBackground, result, btnFrontDel, btnBackgroundDel);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the camera or gallery result to the picker. picturePhotoUtil is still null if
        // no add button has been clicked, and then the result is ignored.
        if (picturePhotoUtil != null) {
            picturePhotoUtil.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding lets the presenter finish the requests it started, code 101 for the camera
        // and 102 for the gallery.
        mPresenter.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
