/*
 * Loads the user profile, uploads a new avatar and runs the camera or gallery permission flow for
 * the profile screen. Network calls are subscribed and added to the base class's subscriptions.
 * Successful results go back to the view, and a finished upload fetches the profile again. A bus
 * listener on "user_info", registered in onSubscibe and removed in onDestroy, also reloads the
 * profile. The bottom dialog built in imagePickerDialog is stored in a field and dismissed again
 * from the permission callback, so that method must run before any permission result arrives.
 */
package com.lanlatix.app.activity.userinfo;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.callezo.framework.account.AccountHelper;
import com.handongkeji.widget.RoundImageView;
import com.lanlatix.app.R;
import com.lanlatix.app.api.UserInfoSingleApi;
import com.lanlatix.app.base.BaseExceptionManager;
import com.lanlatix.app.base.BaseRequestResult;
import com.lanlatix.app.base.BaseSubscription;
import com.lanlatix.app.rxbus.Event;
import com.lanlatix.app.rxbus.EventSubscriber;
import com.lanlatix.app.rxbus.RxBus;
import com.lanlatix.app.ui.mine.bean.UserInfoBean;
import com.lanlatix.app.utils.DialogUtils;
import com.nevermore.oceans.uits.ImageLoader;

import java.io.File;

import rx.Observable;
import rx.Subscription;

class UserInfoPresenter extends BaseSubscription<UserInfoConstract.View> implements UserInfoConstract.Presenter {

    private UserInfoSingleApi userInfoSingleApi=UserInfoSingleApi.getInstance();
    /**
     * Kept so onDestroy can unregister the same listener that onSubscibe registered.
     */
    private Observable<Event> register;
    /**
     * Shared between imagePickerDialog and onRequestPermissionsResult; it stays null until
     * imagePickerDialog has run.
     */
    private Dialog dialog;


    UserInfoPresenter(UserInfoConstract.View view) {
        super(view);
    }

    @Override
    public void onSubscibe() {
        // Any event posted under "user_info" reloads the profile; the event's content is ignored.
        register=RxBus.get().register("user_info", new EventSubscriber<Event>() {
            @Override
            public void onEvent(Event event) {
                getUserInfo();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops bus events from calling getUserInfo on a view that no longer exists.
        RxBus.get().unregister("user_info",register);
    }

    @Override
    public void getUserInfo() {
        Subscription  subscription=userInfoSingleApi.getUserInfo()
                .subscribe(new BaseRequestResult<UserInfoBean>(getContext()) {
                    @Override
                    protected void onErrorListener(BaseExceptionManager.ApiException e) {
                        view.showErrorMessage(e.getErrorMessage());
                    }

                    @Override
                    protected void onNextListener(UserInfoBean userInfoBean) {
                        view.showUserInfo(userInfoBean);
                    }

                    @Override
                    protected void onCompletedListener() {

                    }
                });
        // Added to the base class's subscriptions so the base class can manage the request's
        // lifetime.
        subscriptions.add(subscription);
    }

    @Override
    public void uploadAvatar(File file) {
        Subscription subscription=userInfoSingleApi.uploadImage(file)
                .subscribe(new BaseRequestResult<Object>(getContext()) {
                    @Override
                    protected void onErrorListener(BaseExceptionManager.ApiException e) {
                        view.showErrorMessage(e.getErrorMessage());
                    }

                    @Override
                    protected void onNextListener(Object o) {
                            // The response body is ignored; reloading the profile brings in the
                            // new avatar for display and caching.
                            getUserInfo();
                    }

                    @Override
                    protected void onCompletedListener() {

                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void settingUserInfo(UserInfoBean userInfoBean, TextView tvUserName, RoundImageView rivUserPic, TextView tvUserIT, TextView tvUserAddress, UserInfoActivity userInfoActivity) {
        // The views are updated first, and then avatar, nickname and city names are cached in
        // AccountHelper; the job is shown but not cached.
        tvUserName.setText(userInfoBean.getNickname());
        tvUserIT.setText(userInfoBean.getJob());
        tvUserAddress.setText(userInfoBean.getCity_names());
        ImageLoader.loadImage(rivUserPic,userInfoBean.getAvatar());
        AccountHelper.setAvatar(userInfoBean.getAvatar());
        AccountHelper.setNickname(userInfoBean.getNickname());
        AccountHelper.setCityName(userInfoBean.getCity_names());
    }

    @Override
    public void imagePickerDialog(UserInfoActivity userInfoActivity) {
        View view = View.inflate(getContext(), R.layout.dialog_bottom_option, null);
        dialog=new DialogUtils().getDialogBottom(this.getContext(), view);
        // Tapping the dialog's content area or Cancel only closes it.
        view.findViewById(R.id.dialog_bottom_option_rel_content).setOnClickListener(view1 -> dialog.dismiss());
        view.findViewById(R.id.dialog_bottom_option_btn_cancel).setOnClickListener(view1 -> dialog.dismiss());
        // The dialog is dismissed first; the permission check may then show the camera or raise a
        // permission request.
        view.findViewById(R.id.dialog_bottom_option_btn_camera).setOnClickListener(v -> { dialog.dismiss();
            takePicturePremission(userInfoActivity,dialog);
        });
        view.findViewById(R.id.dialog_bottom_option_btn_photo).setOnClickListener(v ->{
            dialog.dismiss();
            getPicturePremission(userInfoActivity,dialog);
        });
    }

    //Activity的权限申请请求回调
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // 101 comes from the camera path and 102 from the gallery path; any other code is ignored.
        switch (requestCode){
            case 101:
                // The permission count tells which request was made: one missing permission gives
                // a single-item request and both missing give a two-item request, so separate
                // grant checks are needed.
                switch (permissions.length){
                    case 1:
                        // An empty grantResults, as when the request is cancelled, goes to the
                        // else branch and shows a toast.
                        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                            view.showCamera();
                            dialog.dismiss();
                        } else {
                            // Choosing the toast by permissions[0] tells the user whether camera
                            // or storage access was refused.
                            if (Manifest.permission.CAMERA.equals(permissions[0])){
                                ToastUtils.showShort("亲~请开启相机权限哦");
                                dialog.dismiss();
                            }else {

                                ToastUtils.showShort("亲~请开启读取外部存储内容的权限哦");
                                dialog.dismiss();
                            }
                        }
                        break;
                    case 2:
                        // The camera opens only if both storage and camera are granted; granting
                        // only one of them still shows the combined toast.
                        if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED&&grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                            view.showCamera();
                            dialog.dismiss();
                        } else {
                            ToastUtils.showShort("亲~请开启相机和读取外部存储内容的权限");
                            dialog.dismiss();
                        }
                        break;
                }
                break;
            case 102:
                // Only storage access is requested for the gallery, so only grantResults[0] is
                // checked.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    view.showPhoto();
                    dialog.dismiss();
                } else {
                    ToastUtils.showLong("亲~请开启读取外部存储内容的权限哦");
                    dialog.dismiss();
                }
                break;
        }
    }

    //判别有无相机和sd卡权限
    private void takePicturePremission(UserInfoActivity userInfoActivity,Dialog dialog) {
        // Below API 23 permissions are granted at install time, so the camera opens directly.
        if (Build.VERSION.SDK_INT >= 23) {
            int checkCallPhonePermission = ContextCompat.checkSelfPermission(userInfoActivity,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int checkCAMERAPermission = ContextCompat.checkSelfPermission(userInfoActivity,
                    Manifest.permission.CAMERA);
            // A check value of 0 is PackageManager.PERMISSION_GRANTED. When both are missing, both
            // are requested in one call and the method returns, which lands in case 2 of the
            // callback.
            if (checkCallPhonePermission != 0&&checkCAMERAPermission!= 0) {
                userInfoActivity.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA},
                        101);
                return;
            }else {
                // With both already granted the camera opens at once, and neither request below
                // runs.
                if(checkCallPhonePermission == 0&&checkCAMERAPermission== 0){
                    view.showCamera();
                    dialog.dismiss();
                }
            }

            // If only one permission is missing, only that one is requested under code 101. For
            // example, with storage granted and camera denied, the next check requests CAMERA
            // alone, and the callback sees permissions.length 1.
            if(checkCallPhonePermission != 0){
                userInfoActivity.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},101);
            }

            if(checkCAMERAPermission!= 0){
                userInfoActivity.requestPermissions(new String[]{Manifest.permission.CAMERA},101);
            }


        }else {
            view.showCamera();
            dialog.dismiss();
        }
    }
    //判别有无权限
    private void getPicturePremission(UserInfoActivity userInfoActivity, Dialog dialog) {
        if (Build.VERSION.SDK_INT >= 23) {
            int checkCallPhonePermission = ContextCompat.checkSelfPermission(userInfoActivity,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
            // A missing storage permission triggers a request under code 102, and the gallery
            // opens from onRequestPermissionsResult only if it is granted.
            if (checkCallPhonePermission != 0) {
                userInfoActivity.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},102);
                return;
            }else {
                view.showPhoto();
                dialog.dismiss();
            }

        }else {
            view.showPhoto();
            dialog.dismiss();
        }
    }
}
