/*
 * Screen for writing a post of text plus up to nine photos, shown in a four-column grid. The
 * activity holds the photo list that the presenter fills and edits. initData asks the presenter to
 * seed it with one "add photo" entry, which comes back through showImagePhotoModel and replaces
 * the field. Grid taps, picker results and the title's right button all hand that same list to the
 * presenter, which changes it in place and calls back to redraw. The right button also opens a
 * loading dialog, which showErrorMessage and showReleaseSucceed close.
 */
package com.lanlatix.app.activity.releasedynamic;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanlatix.app.R;
import com.lanlatix.app.adapter.ReleaseDyanamicAdapter;
import com.lanlatix.app.base.BaseActivity;
import com.lanlatix.app.model.ImagePhotoModel;
import com.lanlatix.app.utils.BitmapOptionsUtils;
import com.lanlatix.app.utils.InputMethodUtils;
import com.lanlatix.app.utils.LoadingDialogUtils;
import com.lanlatix.app.utils.TitleBuilder;
import com.yinglan.keyboard.HideUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity is the MVP view and also its own text watcher and grid click listener, so every
 * user callback ends in this class.
 */
public class ReleaseDynamicActivity extends BaseActivity<ReleaseDynamicPresenter> implements ReleaseDynamicConstract.View, TextWatcher, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.activity_releasedynamic_edt_content)
    EditText activityReleasedynamicEdtContent;
    @BindView(R.id.activity_releasedynamic_tv_number)
    TextView activityReleasedynamicTvNumber;
    @BindView(R.id.activity_releasedynamic_rel)
    RelativeLayout activityReleasedynamicRel;
    @BindView(R.id.activity_releasedynamic_gv)
    RecyclerView activityReleasedynamicGv;

    /**
     * Holds the text before and after each edit; only the value set in onTextChanged is read, to
     * size the counter.
     */
    private CharSequence inputNum;
    private ReleaseDyanamicAdapter releaseDyanamicAdapter;
    /**
     * List behind the grid. While fewer than nine photos are picked, its last entry is the
     * placeholder with a nonzero image resource; the code treats an entry with image resource 0 as
     * a picked photo. The presenter edits this same instance, so it must not be swapped for a
     * copy.
     */
    private List<ImagePhotoModel> imagePhotoModelList = new ArrayList<>();

    @Override
    protected int getLayout() throws RuntimeException {
        return R.layout.activity_release_dynamic;
    }

    @Override
    protected TitleBuilder initBuilerTitle() throws RuntimeException {
        return new TitleBuilder(this)
                .setMiddleTitleBgRes("发布动态")
                .setLeftImageRes(R.drawable.nav_fanhui_hei)
                .setLeftRelativeLayoutListener(this)
                .setRightText("发布")
                .setRightRelativeLayoutListener(v -> {
                    // The dialog opens before submitting so that the error and success callbacks,
                    // which dismiss it, have one to close.
                    LoadingDialogUtils.getInstance().init(ReleaseDynamicActivity.this, "");
                    HideUtil.hideSoftKeyboard(ReleaseDynamicActivity.this);
                    // The content is trimmed, so text made only of spaces counts as empty in the
                    // presenter's check.
                    mPresenter.submitReleaseContent(imagePhotoModelList, activityReleasedynamicEdtContent.getText().toString().trim());
                });
    }

    @Override
    protected ReleaseDynamicPresenter createPresenter() throws RuntimeException {
        return (ReleaseDynamicPresenter) new ReleaseDynamicPresenter(this).bulider(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) throws RuntimeException {
        HideUtil.init(this);
        mPresenter.onSubscibe();
        releaseDyanamicAdapter = new ReleaseDyanamicAdapter(R.layout.item_imagephoto);
        activityReleasedynamicGv.setLayoutManager(new GridLayoutManager(this, 4));
        activityReleasedynamicGv.setAdapter(releaseDyanamicAdapter);
        // This runs after the adapter is attached because the presenter's answer,
        // showImagePhotoModel, passes the list straight to the adapter.
        mPresenter.addImagePhotoModel();
    }

    @Override
    protected void addListener() throws RuntimeException {
        activityReleasedynamicEdtContent.addTextChangedListener(this);
        releaseDyanamicAdapter.setOnItemClickListener(this);
        releaseDyanamicAdapter.setOnItemChildClickListener(this);
        // Taps on the layout around the text box reach onClickDoubleListener, which opens the
        // keyboard on the text box.
        activityReleasedynamicRel.setOnClickListener(this::onClickDoubleListener);
    }

    @Override
    protected void onClickDoubleListener(View v) throws RuntimeException {
        switch (v.getId()) {
            case R.id.activity_releasedynamic_rel:
                InputMethodUtils.getInstance().showInputMethod(activityReleasedynamicEdtContent);
                break;
        }
    }

    @Override
    protected void onDestroys() throws RuntimeException {
        BitmapOptionsUtils.isRecyled();
    }

    @Override
    public void setPresenter(ReleaseDynamicConstract.Presenter presenter) {
        mPresenter = (ReleaseDynamicPresenter) checkNotNull(presenter);
    }

    @Override
    public void showErrorMessage(String msg) {
        // The empty-input check and the upload and request failures all end here, so the loading
        // dialog is closed before the message is shown.
        LoadingDialogUtils.getInstance().dismiss();
        ToastUtils.showShort(msg);
    }

    @Override
    public void showImagePhotoModel(List<ImagePhotoModel> imagePhotoModelList) {
        // Replaces the field with the presenter's new list; later edits go to this instance.
        this.imagePhotoModelList = imagePhotoModelList;
        releaseDyanamicAdapter.setNewData(imagePhotoModelList);
    }

    @Override
    public void showUpdateImageViewUi(List<ImagePhotoModel> imagePhotoModelList) {
        LogUtils.d("选择图片：" + imagePhotoModelList.toString());
        // Unlike showImagePhotoModel, the field is left alone, since the presenter passes back the
        // list it was given and changed in place.
        releaseDyanamicAdapter.setNewData(imagePhotoModelList);
    }

    @Override
    public void showReleaseSucceed() {
        LoadingDialogUtils.getInstance().dismiss();
        // The dialog is dismissed before finish so it does not outlive the screen.
        finish();
        ToastUtils.showShort("发布成功");
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        inputNum = s;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The whole current text is reread instead of using s, so the count matches the box
        // contents.
        inputNum = activityReleasedynamicEdtContent.getText().toString();
        try {
            // The counter changes colour only at exactly 255 characters: 254 shows "254字" in the
            // other colour, and 255 switches it.
            if (255 == inputNum.length()) {
                activityReleasedynamicTvNumber.setTextColor(Color.parseColor("#ee4d4d"));
            } else {
                activityReleasedynamicTvNumber.setTextColor(Color.parseColor("#999999"));
            }
            activityReleasedynamicTvNumber.setText((inputNum.length() + 1 - 1) + "字");
        } catch (Exception e) {
            // Any failure while setting the colour or text falls back to a zero count.
            activityReleasedynamicTvNumber.setText("0字");
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The presenter decides whether the list still has room, so every tap is passed on.
        mPresenter.onItemClickImagePhotoModel(ReleaseDynamicActivity.this, position, adapter, imagePhotoModelList);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Every result is forwarded with the shared list; the presenter acts only on request code
        // 0, the code it starts the picker with.
        mPresenter.onActivityResult(requestCode, resultCode, data, imagePhotoModelList);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Removes the tapped photo. Example: with nine photos and no placeholder, deleting one
        // leaves eight entries whose last has image resource 0, so the placeholder is appended and
        // the size returns to nine. If the placeholder is already last, nothing is added.
        imagePhotoModelList.remove(position);
        // Re-append the "add photo" item when the list no longer ends with it
        if (9 != imagePhotoModelList.size()
                && imagePhotoModelList.get(imagePhotoModelList.size() - 1).getImageRes() == 0) {
            ImagePhotoModel imagePhotoModel = new ImagePhotoModel();
            imagePhotoModel.setImageRes(R.drawable.img_add_poho);
            imagePhotoModelList.add(imagePhotoModelList.size(), imagePhotoModel);
        }
        releaseDyanamicAdapter.setNewData(imagePhotoModelList);
        LogUtils.d("选择图片：" + imagePhotoModelList.toString());
    }
}
