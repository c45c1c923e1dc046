/*
 * One screen lets the user pick a single degree-certificate image and submit it, with this
 * activity as the view and UploadDegreeCardPresenter holding the chosen file. Tapping the add
 * button opens the presenter's camera-or-gallery flow. A granted permission calls showCamera or
 * showPhoto, which start PicturePhotoUtil. The result reaches onActivityResult, is passed to the
 * helper, and comes back through handleResult. The presenter then stores the file and swaps the
 * add button for a preview with a delete button. Submit uploads the stored file; on success the
 * screen shows a toast and closes.
 */
package com.lanlatix.app.activity.uploaddegreecard;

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

public class UploadDegreeCardActivity extends BaseActivity<UploadDegreeCardPresenter> implements UploadDegreeCardConstract.View, 
				PicturePhotoUtil.FetchImageCallback {

	/**
	 * Stays null until initData assigns it, so showPhoto, showCamera and onActivityResult all
	 * depend on initData having run.
	 */
	private PicturePhotoUtil picturePhotoUtil;

	/**
	 * 获取标题栏信息
	 */
	@Override
	protected TitleBuilder initBuilerTitle() throws RuntimeException {
		return new TitleBuilder(this).setMiddleTitleBgRes("上传学位证")
			.setLeftImageRes(R.drawable.nav_fanhui_hei).setLeftRelativeLayoutListener(this);
	}

	@Override
	protected UploadDegreeCardPresenter createPresenter() throws RuntimeException {
		return (UploadDegreeCardPresenter) new UploadDegreeCardPresenter(this).bulider(this);
	}

	/**
	 * 初始化数据源
	 */
	@Override
	protected void initData(Bundle savedInstanceState) throws RuntimeException {
		// Passing this as the callback makes the helper deliver each picked image to handleResult.
		picturePhotoUtil = new PicturePhotoUtil(this, false, true, this);
	}

	/**
	 * 添加监听
	 */
	@Override
	protected void addListener() throws RuntimeException {
		// All four clickable views share one handler, which tells them apart by view id.
		btnFront.setOnClickListener(this::onClickDoubleListener);
		imageFront.setOnClickListener(this::onClickDoubleListener);
		btnFrontDel.setOnClickListener(this::onClickDoubleListener);
		btnSubmit.setOnClickListener(this::onClickDoubleListener);
	}

	/**
	 * 点击处理
	 */
	@Override
	protected void onClickDoubleListener(View view) throws RuntimeException {
		switch (view.getId()){
			case R.id.btn_front:
				// uploadFront offers camera or gallery; the picked file comes back through handleResult.
				mPresenter.uploadFront(this);
				break;
			case R.id.image_front:
				mPresenter.queryPicturSwitcher(this);
				break;
			case R.id.btn_front_del:
				// The presenter also drops its stored file, so a later submit is refused until a
				// new image is picked.
				mPresenter.delImageView(imageFront);
				break;
			case R.id.btn_submit:
				// Refused with an error toast when no image is stored; otherwise starts the
				// upload.
				mPresenter.improveByIDCard();
				break;
			default:
		}
	}

	/**
	 * 设置主持者
	 */
	@Override
	public void setPresenter(UploadDegreeCardConstract.Presenter presenter) {
		mPresenter = (UploadDegreeCardPresenter) checkNotNull(presenter);
	}

	/**
	 * 网络或者其他错误显示
	 */
	@Override
	public void showErrorMessage(String error) {
		ToastUtils.showShort(error);
	}

	@Override
	public void handleResult(File file) {
		// The presenter keeps this file for submit and shows it in imageFront in place of the add
		// button.
		mPresenter.settingImage(btnFront, imageFront, file, btnFrontDel);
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
	public void showAddImage() {
		// This is the reverse of the presenter's settingImage: the add button returns, and the
		// preview and delete button are hidden.
		btnFront.setVisibility(View.VISIBLE);
		imageFront.setVisibility(View.GONE);
		btnFrontDel.setVisibility(View.GONE);
	}

	@Override
	public void showUploadImproveByIdCard() {
		ToastUtils.showShort("提交成功");
		// Closing the screen is the only exit that follows a successful upload.
		finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Handing the result to the helper is what lets a camera or gallery pick reach
		// handleResult.
		picturePhotoUtil.onActivityResult(requestCode,resultCode,data);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode,permissions,grantResults);
		// The presenter reads request codes 101 (camera) and 102 (gallery) and opens the picker
		// only on a grant.
		mPresenter.onRequestPermissionsResult(requestCode,permissions,grantResults);
	}

	/**
	 * 当前页面 布局id
	 */
	@Override
	protected int getLayout() throws RuntimeException {
		return R.layout.activity_new_upload_degree_card;
	}

	@Override
	protected void onDestroys() throws RuntimeException {

	}

	/**
	 * These four fields are assigned by UploadDegreeCardActivity_ViewBinding and set back to null
	 * by its unbind.
	 */
	@BindView(R.id.btn_front)
	ImageView btnFront;
	@BindView(R.id.image_front)
	ImageView imageFront;
	@BindView(R.id.btn_front_del)
	ImageView btnFrontDel;
	@BindView(R.id.btn_submit)
	TextView btnSubmit;
}
