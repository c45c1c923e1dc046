/*
 * Keeps the two chosen licence photos and the active slot, runs the camera or gallery choice with
 * its permission checks, and uploads both files together. uploadFront records the slot and opens a
 * bottom sheet. A choice there checks permissions and either asks the view to open the picker or
 * requests the permissions, whose answer comes back through onRequestPermissionsResult. The picked
 * file arrives in settingImage, which stores it in the slot recorded by the last uploadFront call.
 * delImageView clears a slot, and improveByIDCard sends both files only when both are set.
 */
package com.lanlatix.app.activity.uploaddrivelicense;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.ToastUtils;
import com.lanlatix.app.R;
import com.lanlatix.app.api.UserInfoSingleApi;
import com.lanlatix.app.base.BaseExceptionManager;
import com.lanlatix.app.base.BaseRequestResult;
import com.lanlatix.app.base.BaseSubscription;
import com.lanlatix.app.utils.DialogUtils;
import com.nevermore.oceans.uits.ImageLoader;

import java.io.File;
import java.util.ArrayList;

class UploadDriveLicensePresenter extends BaseSubscription<UploadDriveLicenseConstract.View> implements UploadDriveLicenseConstract.Presenter {

    private UserInfoSingleApi userInfoSingleApi;
    /**
     * Photo for slot 0; null until picked, and null again after a delete.
     */
    private File file;
    /**
     * Photo for slot 1, with the same rules as file.
     */
    private File fileBackground;
    /**
     * Slot of the last add tap, read by settingImage; starts at 0.
     */
    private int type;

    // 上传驾驶证
    UploadDriveLicensePresenter(UploadDriveLicenseConstract.View view) {
        super(view);
        userInfoSingleApi = UserInfoSingleApi.getInstance();
    }

    @Override
    public void uploadFront(UploadDriveLicenseActivity context, int type) {
        // Stored before the sheet opens because the photo comes back later through settingImage,
        // which has no slot argument.
        this.type = type;
        // The add tap offers camera or gallery in a bottom sheet; a choice closes it and checks
        // its permissions, and a granted one opens the picker through the view.
        View sheet = View.inflate(context, R.layout.dialog_bottom_option, null);
        Dialog dialog = new DialogUtils().getDialogBottom(context, sheet);
        // Tapping the sheet's content area or cancel just closes it.
        sheet.findViewById(R.id.dialog_bottom_option_rel_content).setOnClickListener(v -> dialog.dismiss());
        sheet.findViewById(R.id.dialog_bottom_option_btn_cancel).setOnClickListener(v -> dialog.dismiss());
        sheet.findViewById(R.id.dialog_bottom_option_btn_camera).setOnClickListener(v -> {
            dialog.dismiss();
            takePicturePremission(context, dialog);
        });
        sheet.findViewById(R.id.dialog_bottom_option_btn_photo).setOnClickListener(v -> {
            dialog.dismiss();
            getPicturePremission(context, dialog);
        });
    }

    @Override
    public void queryPicturSwitcher(UploadDriveLicenseActivity context, int type) {
        ArrayList<String> arrayList = new ArrayList<>();
        if (type == 0) {
            // Relies on the image being visible only once file is set; the list is built and not
            // used.
            arrayList.add(file.getAbsolutePath());
        } else {
            arrayList.add(fileBackground.getAbsolutePath());
        }
    }

    @Override
    public void delImageView(ImageView pictureImageView, int type) {
        // Both branches clear the shown image and the stored file, so a later submit reports that
        // slot as missing.
        if (type == 0){
            pictureImageView.setImageDrawable(null);
            file = null;
        }else {
            pictureImageView.setImageDrawable(null);
            fileBackground = null;
        }
        view.showAddImage(type);
    }

    @Override
    public void improveByIDCard() {

        // Front is checked before back, so with both missing only the front message shows.
        if (file == null){
            view.showErrorMessage("请上传驾驶证正页！");
            return;
        }

        if (fileBackground == null){
            view.showErrorMessage("请上传驾驶证副页！");
            return;
        }

        // Both files go in one call. On success the view toasts and closes, on error the API
        // message is shown, and completion does nothing.
        userInfoSingleApi.uploadDriveLicenseCard(file, fileBackground)
                .subscribe(new BaseRequestResult<Object>(getContext()) {
                    @Override
                    protected void onErrorListener(BaseExceptionManager.ApiException ae) {
                        view.showErrorMessage(ae.getErrorMessage());
                    }

                    @Override
                    protected void onNextListener(Object requestResult) {
                        view.showUploadImproveByIdCard();
                    }

                    @Override
                    protected void onCompletedListener() {

                    }
                });
    }


    private void takePicturePremission(UploadDriveLicenseActivity drivenActivity, Dialog dialog) {
        // Below Android 6.0 permissions are granted at install, so the camera opens at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int hasWriteStoragePermission = ContextCompat.checkSelfPermission(drivenActivity,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int hasCameraPermission = ContextCompat.checkSelfPermission(drivenActivity,
                    Manifest.permission.CAMERA);
            // Both missing: one request for both under 101, answered by the two-permission case of
            // onRequestPermissionsResult.
            if (hasWriteStoragePermission != PackageManager.PERMISSION_GRANTED
                    && hasCameraPermission != PackageManager.PERMISSION_GRANTED) {
                // 多个权限都没有申请过，申请多个权限。
                drivenActivity.requestPermissions(new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA}, 101);
                return;
            }
            if (hasWriteStoragePermission == PackageManager.PERMISSION_GRANTED
                    && hasCameraPermission == PackageManager.PERMISSION_GRANTED) {
                // 两个权限都已经申请过了
                view.showCamera();
                dialog.dismiss();
            }
            // 申请缺少的某一权限
            if (hasWriteStoragePermission != PackageManager.PERMISSION_GRANTED) {
                // Only one permission is missing here, so only it is requested, still under 101,
                // and the answer carries one entry. With both granted, neither request runs.
                drivenActivity.requestPermissions(new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE}, 101);
            }
            if (hasCameraPermission != PackageManager.PERMISSION_GRANTED) {
                drivenActivity.requestPermissions(new String[]{
                        Manifest.permission.CAMERA}, 101);
            }
        } else {
            view.showCamera();
            dialog.dismiss();
        }
    }

    /**
     * The gallery needs only storage, asked for under code 102. When storage is already granted,
     * or below Android 6.0, the picker opens at once.
     */
    private void getPicturePremission(UploadDriveLicenseActivity drivenActivity, Dialog dialog) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int hasWriteStoragePermission = ContextCompat.checkSelfPermission(drivenActivity,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);

            if (PackageManager.PERMISSION_GRANTED != hasWriteStoragePermission) {
                // 申请一个（或多个）权限，并提供用于回调返回的获取码（用户定义）
                drivenActivity.requestPermissions(new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE}, 102);
            } else {
                view.showPhoto();
                dialog.dismiss();
                return;
            }
        } else {
            view.showPhoto();
            dialog.dismiss();
            return;
        }

    }

    /**
     * 处理权限问题
     */

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // requestCode即所声明的权限获取码，在requestPermissions时传入
        if (requestCode == 101) {
            // The entry count tells which camera request is being answered: 1 when a single
            // missing permission was asked for, 2 when both were. Any other count does nothing.
            switch (permissions.length) {
                case 1:
                    if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        // 一个权限用户发生了回复应用权限变更
                        view.showCamera();
                    } else {

                        // The toast names whichever permission the single request was for.
                        if (Manifest.permission.CAMERA.equals(permissions[0])) {
                            ToastUtils.showShort("亲~请开启相机权限哦");
                        } else {
                            ToastUtils.showShort("亲~请开启读取外部存储内容的权限哦");
                        }
                    }
                    break;
                case 2:
                    // Both must be granted; refusing either shows one combined message.
                    if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                            && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                        view.showCamera();
                    } else {
                        // 多个权限用户发生了回复应用权限变更
                        ToastUtils.showShort("亲~请开启相机和读取外部存储内容的权限");
                    }
                    break;
            }
        } else if (requestCode == 102) {
            // Code 102 asks only for storage; an empty answer counts as refused.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                view.showPhoto();
            } else {
                ToastUtils.showLong("亲~请开启读取外部存储内容的权限哦");
            }
        }
    }

    @Override
    public void settingImage(ImageView btnFront, ImageView imageFront, File file1, ImageView btnFrontDel, ImageView btnFrontF, ImageView imageFrontF, ImageView btnFrontDelF) {
        // type comes from the last uploadFront. With 0 the picked file is stored as file and fills
        // the front trio; any other value stores it as fileBackground and fills the F trio. Either
        // way the add button hides and the image and delete button show.
        if (type == 0){
            file = file1;
            btnFront.setVisibility(View.GONE);
            imageFront.setVisibility(View.VISIBLE);
            btnFrontDel.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(imageFront, file1);
        }else {
            fileBackground = file1;
            btnFrontF.setVisibility(View.GONE);
            imageFrontF.setVisibility(View.VISIBLE);
            btnFrontDelF.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(imageFrontF, file1);
        }
    }

    /**
     * Left empty, so the activity's initData call starts nothing.
     */
    @Override
    public void onSubscibe() {

    }
}
