/*
 * Runs the screen where the user adds two driving licence photos, slot 0 through the front views
 * and slot 1 through the F views, previews or removes each, and submits both. Every click goes
 * through one id switch into the presenter, which stores the chosen files and the slot of the last
 * add tap. The presenter answers through showCamera or showPhoto, which run the PicturePhotoUtil
 * made at that add tap. The picked file comes back in handleResult, and settingImage places it.
 * Activity and permission results are passed on so the picker and the permission flow can finish.
 */
package com.lanlatix.app.activity.uploaddrivelicense;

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

public class UploadDriveLicenseActivity extends BaseActivity<UploadDriveLicensePresenter> implements UploadDriveLicenseConstract.View, PicturePhotoUtil.FetchImageCallback {

    @BindView(R.id.btn_front)
    ImageView btnFront;
    @BindView(R.id.image_front)
    ImageView imageFront;
    @BindView(R.id.btn_front_del)
    ImageView btnFrontDel;
    @BindView(R.id.btn_submit)
    TextView btnSubmit;

    /**
     * Replaced on every add tap. showPhoto and showCamera use it without a null check, so they
     * must only run after an add tap has created it.
     */
    private PicturePhotoUtil picturePhotoUtil;
    @BindView(R.id.btn_front_F)
    ImageView btnFrontF;
    @BindView(R.id.image_front_F)
    ImageView imageFrontF;
    @BindView(R.id.btn_front_del_F)
    ImageView btnFrontDelF;


    @Override
    protected TitleBuilder initBuilerTitle() throws RuntimeException {
        return new TitleBuilder(this)
                .setMiddleTitleBgRes("上传驾驶证")
                .setLeftImageRes(R.drawable.nav_fanhui_hei)
                .setLeftRelativeLayoutListener(this);
    }


    @Override
    protected UploadDriveLicensePresenter createPresenter() throws RuntimeException {
        return (UploadDriveLicensePresenter) new UploadDriveLicensePresenter(this)
                .bulider(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) throws RuntimeException {
        // The presenter's onSubscibe has an empty body, so nothing is loaded when the screen
        // starts.
        mPresenter.onSubscibe();
    }

    @Override
    protected int getLayout() throws RuntimeException {
        return R.layout.activity_new_upload_drive;
    }

    @Override
    protected void addListener() throws RuntimeException {
        // All seven views share one handler, which tells them apart by view id.
        btnFront.setOnClickListener(this::onClickDoubleListener);
        btnFrontF.setOnClickListener(this::onClickDoubleListener);
        imageFront.setOnClickListener(this::onClickDoubleListener);
        imageFrontF.setOnClickListener(this::onClickDoubleListener);
        btnFrontDel.setOnClickListener(this::onClickDoubleListener);
        btnFrontDelF.setOnClickListener(this::onClickDoubleListener);
        btnSubmit.setOnClickListener(this::onClickDoubleListener);
    }

    @Override
    protected void onClickDoubleListener(View view) throws RuntimeException {
        switch (view.getId()) {
            case R.id.btn_front:
                // The util is made before uploadFront so that showCamera or showPhoto, called
                // later by the presenter, use it. The 0 passed on records that the picked photo
                // belongs to the front views.
                picturePhotoUtil = new PicturePhotoUtil(this, false, true, this);
                mPresenter.uploadFront(this, 0);
                break;
            case R.id.btn_front_F:
                // Same as above, but slot 1 sends the picked photo to the F views.
                picturePhotoUtil = new PicturePhotoUtil(this, false, true, this);
                mPresenter.uploadFront(this, 1);
                break;
            case R.id.btn_front_del:
                mPresenter.delImageView(imageFront, 0);
                break;
            case R.id.btn_front_del_F:
                mPresenter.delImageView(imageFrontF, 1);
                break;
            case R.id.image_front:
                mPresenter.queryPicturSwitcher(this, 0);
                break;
            case R.id.image_front_F:
                mPresenter.queryPicturSwitcher(this, 1);
                break;
            case R.id.btn_submit:
                //上传驾驶证
                mPresenter.improveByIDCard();
                break;
        }
    }

    @Override
    protected void onDestroys() throws RuntimeException {

    }

    @Override
    public void setPresenter(UploadDriveLicenseConstract.Presenter presenter) {
        mPresenter = (com.lanlatix.app.activity.uploaddrivelicense.UploadDriveLicensePresenter) checkNotNull(presenter);
    }

    @Override
    public void showErrorMessage(String errorMessage) {
        ToastUtils.showShort(errorMessage);
    }

    @Override
    public void handleResult(File mPhoto) {
        // All six views are passed because the presenter picks the trio from the slot of the last
        // add tap. After a tap on btn_front_F, type is 1, so the file is kept as fileBackground
        // and shown in imageFrontF.
        mPresenter.settingImage(btnFront, imageFront, mPhoto, btnFrontDel, btnFrontF, imageFrontF, btnFrontDelF);
    }

    @Override
    public void showPhoto() {
        picturePhotoUtil.getPicture();
    }

    @Override
    public void showCamera() {
        picturePhotoUtil.takePicture();
    }

    @Override
    public void showAddImage(int type) {
        // Type 0 restores the front trio and any other value restores the F trio: the add button
        // shows, and the image and delete button hide.
        if (type == 0) {
            btnFront.setVisibility(View.VISIBLE);
            imageFront.setVisibility(View.GONE);
            btnFrontDel.setVisibility(View.GONE);
        } else {
            btnFrontF.setVisibility(View.VISIBLE);
            imageFrontF.setVisibility(View.GONE);
            btnFrontDelF.setVisibility(View.GONE);
        }
    }

    @Override
    public void showUploadImproveByIdCard() {
        ToastUtils.showShort("提交成功");
        // Reached from the upload's success callback, so the screen closes only after the upload
        // reports success.
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // If the activity was recreated before any add button was tapped again, picturePhotoUtil
        // is null here, and then the result is ignored.
        if (picturePhotoUtil != null) {
            picturePhotoUtil.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 从权限结果处理相机和相册
     */

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The presenter reacts only to request codes 101 (camera) and 102 (gallery); it ignores
        // other codes.
        mPresenter.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
