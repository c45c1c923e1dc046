/*
 * Shows the signed-in user's profile screen with avatar, nickname, city and job, and routes each
 * row tap to an editor screen or to the avatar picker. On start it asks the presenter to subscribe
 * to refresh events and load the profile, and the presenter writes the result back into the bound
 * views. Picking an avatar runs through the presenter's bottom dialog and permission checks, then
 * this activity's PicturePhotoUtil. That utility calls handleResult with the chosen file, which
 * the presenter uploads before reloading the profile. Activity results and permission results are
 * forwarded so both helpers can finish their flows.
 */
package com.lanlatix.app.activity.userinfo;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.handongkeji.widget.RoundImageView;
import com.lanlatix.app.R;
import com.lanlatix.app.activity.updatecity.UpdateCityActivity;
import com.lanlatix.app.activity.updatenickname.UpdateNicknameActivity;
import com.lanlatix.app.activity.updateprofession.UpdateProfessionActivity;
import com.lanlatix.app.base.BaseActivity;
import com.lanlatix.app.ui.mine.bean.UserInfoBean;
import com.lanlatix.app.utils.LoadingDialogUtils;
import com.lanlatix.app.utils.PicturePhotoUtil;
import com.lanlatix.app.utils.TitleBuilder;

import java.io.File;

public class UserInfoActivity extends BaseActivity<UserInfoPresenter> implements UserInfoConstract.View, PicturePhotoUtil.FetchImageCallback {

    @BindView(R.id.riv_user_pic)
    RoundImageView rivUserPic;
    @BindView(R.id.ll_modify_the_head)
    LinearLayout llModifyTheHead;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.ll_user_name)
    LinearLayout llUserName;
    @BindView(R.id.tv_user_address)
    TextView tvUserAddress;
    @BindView(R.id.ll_user_citys)
    LinearLayout llUserCitys;
    @BindView(R.id.tv_user_IT)
    TextView tvUserIT;
    @BindView(R.id.ll_user_zhiye)
    LinearLayout llUserZhiye;
    /**
     * Created in initData, so showCamera, showPhoto and onActivityResult depend on initData having
     * already run.
     */
    private PicturePhotoUtil picturePhotoUtil;


    @Override
    protected int getLayout() throws RuntimeException {
        return R.layout.activity_userinfo;
    }

    @Override
    protected TitleBuilder initBuilerTitle() throws RuntimeException {
        // The back area of the title bar shares onClickDoubleListener with the rows below.
        return new TitleBuilder(this).setMiddleTitleBgRes("个人信息").
                setLeftImageRes(R.drawable.nav_fanhui_hei).setleftRelativeLayoutListener(this::onClickDoubleListener);
    }

    @Override
    protected UserInfoPresenter createPresenter() throws RuntimeException {
        // The presenter is built around this view, passed through bulider(this), and the result is
        // cast back to the concrete presenter type.
        return (UserInfoPresenter) new UserInfoPresenter(this).bulider(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) throws RuntimeException {
        // Registering for bus events before the first fetch means a later "user_info" event also
        // triggers a reload.
        mPresenter.onSubscibe();
        mPresenter.getUserInfo();
        // Passing this as the last argument makes this activity the FetchImageCallback, so a
        // picked or captured image comes back through handleResult.
        picturePhotoUtil = new PicturePhotoUtil(this, true, true, this);
    }

    @Override
    protected void addListener() throws RuntimeException {
        llModifyTheHead.setOnClickListener(this::onClickDoubleListener);
        llUserName.setOnClickListener(this::onClickDoubleListener);
        llUserCitys.setOnClickListener(this::onClickDoubleListener);
        llUserZhiye.setOnClickListener(this::onClickDoubleListener);
    }

    @Override
    protected void onClickDoubleListener(View v) throws RuntimeException {
        // Views whose id matches no case, such as the title's back area, fall through with no
        // action here.
        switch (v.getId()) {
            case R.id.ll_modify_the_head:
                // Opens the presenter's camera-or-gallery dialog; permission checks happen there
                // before showCamera or showPhoto is called back.
                mPresenter.imagePickerDialog(this);
                break;
            case R.id.ll_user_name:
                UpdateNicknameActivity.startActivity(this, UpdateNicknameActivity.class);
                break;
            case R.id.ll_user_citys:
                UpdateCityActivity.startActivity(this, UpdateCityActivity.class);
                break;
            case R.id.ll_user_zhiye:
                UpdateProfessionActivity.startActivity(this, UpdateProfessionActivity.class);
                break;
        }
    }

    @Override
    public void setPresenter(UserInfoConstract.Presenter presenter) {
        // Rejects a null presenter before storing it in the field the base class uses.
        mPresenter = (UserInfoPresenter) checkNotNull(presenter);
    }

    @Override
    public void showErrorMessage(String msg) {
        // The loading dialog is dismissed first so a failed request leaves no spinner behind the
        // toast.
        LoadingDialogUtils.getInstance().dismiss();
        ToastUtils.showShort(msg);
    }

    @Override
    public void showUserInfo(UserInfoBean userInfoBean) {
        // The presenter fills the views and also caches avatar, nickname and city in
        // AccountHelper.
        mPresenter.settingUserInfo(userInfoBean, tvUserName, rivUserPic, tvUserIT, tvUserAddress, this);
    }

    @Override
    public void showCamera() {
        picturePhotoUtil.takePicture();
    }

    @Override
    public void showPhoto() {
        picturePhotoUtil.getPicture();
    }

    @Override
    public void handleResult(File file) {
        // An upload that succeeds makes the presenter fetch the profile again, which refreshes the
        // avatar shown here.
        mPresenter.uploadAvatar(file);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding lets the picture utility finish a camera or gallery result and then call
        // handleResult.
        picturePhotoUtil.onActivityResult(requestCode,resultCode,data);
    }

    //请求权限返回结果后的回调
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The presenter holds the request codes 101 and 102 and decides whether to open the camera
        // or gallery.
        mPresenter.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onDestroys() throws RuntimeException {

    }

}
