/*
 * Holds the chosen front and back files for the ID card screen and drives picking, previewing,
 * clearing and uploading them. An add tap stores the side in type, shows a camera/gallery sheet
 * and runs a permission check. A granted check calls the view's showCamera or showPhoto, while a
 * missing permission goes through Android's permission request and comes back via
 * onRequestPermissionsResult, with code 101 for the camera or 102 for the gallery. The picked file
 * arrives in settingImage and is saved for the side in type, and improveByIDCard sends both files
 * once neither is null.
 */
package com.lanlatix.app.activity.uploadidcard;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.NonNull;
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

import rx.Subscription;

class UploadCardPhotoPresenter extends BaseSubscription<UploadCardPhotoConstract.View> implements UploadCardPhotoConstract.Presenter {

    private UserInfoSingleApi userInfoSingleApi = UserInfoSingleApi.getInstance();
    /**
     * Null until a photo for that side is chosen, and null again after it is deleted;
     * improveByIDCard refuses to submit while either is null.
     */
    private File fileFront;
    private File fileBackground;
    /**
     * Side of the most recent add tap, 0 for the front and anything else for the back;
     * settingImage reads it, so a result lands on the side last tapped.
     */
    private int type;

    UploadCardPhotoPresenter(@NonNull UploadCardPhotoConstract.View view) {
        super(view);
    }


    @Override
    public void onSubscibe() {

    }

    @Override
    public void uploadFront(UploadCardPhotoActivity holder, int type) {
        this.type = type;
        // The add tap offers camera or gallery in a bottom sheet; a choice closes it and checks
        // its permissions, and a granted one opens the picker through the view.
        View sheet = View.inflate(holder, R.layout.dialog_bottom_option, null);
        Dialog dialog = new DialogUtils().getDialogBottom(holder, sheet);
        sheet.findViewById(R.id.dialog_bottom_option_rel_content).setOnClickListener(v -> dialog.dismiss());
        sheet.findViewById(R.id.dialog_bottom_option_btn_cancel).setOnClickListener(v -> dialog.dismiss());
        sheet.findViewById(R.id.dialog_bottom_option_btn_camera).setOnClickListener(v -> {
            dialog.dismiss();
            takePicturePremission(holder, dialog);
        });
        sheet.findViewById(R.id.dialog_bottom_option_btn_photo).setOnClickListener(v -> {
            dialog.dismiss();
            getPicturePremission(holder, dialog);
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Code 101 comes from takePicturePremission and 102 from getPicturePremission.
        if (requestCode == 101) {
            // The number of permissions tells which request was made: one when only storage or
            // only the camera was missing, two when both were.
            switch (permissions.length) {
                case 1:
                    // With a single request the other permission was already granted, so granting
                    // this one is enough to open the camera. Example: storage granted and camera
                    // missing, then a granted request for CAMERA leads to showCamera.
                    if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        view.showCamera();
                    } else {
                        // The refusal message names whichever permission was asked for.
                        if (Manifest.permission.CAMERA.equals(permissions[0])) {
                            ToastUtils.showShort("亲~请开启相机权限哦");
                        } else {
                            ToastUtils.showShort("亲~请开启读取外部存储内容的权限哦");
                        }
                    }
                    break;
                case 2:
                    // Both entries must be granted; refusing either one shows a single combined
                    // message.
                    if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                        view.showCamera();
                    } else {
                        ToastUtils.showShort("亲~请开启相机和读取外部存储内容的权限");
                    }
                    break;
            }
        } else if (requestCode == 102) {
            // The gallery path asks only for storage, so one granted entry is enough.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                view.showPhoto();
            } else {
                ToastUtils.showLong("亲~请开启读取外部存储内容的权限哦");
            }
        }
    }

    @Override
    public void queryPicturSwitcher(UploadCardPhotoActivity holder, int type) {
        ArrayList<String> imageUrls = new ArrayList<>();
        if (type == 0) {
            imageUrls.add(fileFront.getAbsolutePath());
        } else {
            imageUrls.add(fileBackground.getAbsolutePath());
        }


    }

    @Override
    public void settingImage(ImageView btnFront, ImageView btnBackground, ImageView imageFront, ImageView imageBackground, File result, ImageView btnFrontDel, ImageView btnBackgroundDel) {
        // Any type other than 0 is the back side. Hiding the add button and showing the preview
        // and the delete icon is undone by the view's showAddImage after delImageView.
        if (type == 0) {
            fileFront = result;
            btnFront.setVisibility(View.GONE);
            imageFront.setVisibility(View.VISIBLE);
            btnFrontDel.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(imageFront, result);
        } else {
            fileBackground = result;
            btnBackground.setVisibility(View.GONE);
            imageBackground.setVisibility(View.VISIBLE);
            btnBackgroundDel.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(imageBackground, result);
        }
    }

    @Override
    public void delImageView(ImageView imageView, int type) {
        if (type == 0) {
            imageView.setImageDrawable(null);
            fileFront = null;
        } else {
            imageView.setImageDrawable(null);
            fileBackground = null;
        }
        // showAddImage switches that side back to its add button.
        view.showAddImage(type);
    }

    @Override
    public void improveByIDCard() {
        // The front is checked first, so when both are missing only the front message appears.
        if (fileFront == null) {
            view.showErrorMessage("请上传身份证正面照");
            return;
        }
        if (fileBackground == null) {
            view.showErrorMessage("请上传身份证背面照");
            return;
        }
        // Success calls showUploadImproveByIdCard, which shows a toast and closes the screen. An
        // error shows the API message and leaves both files in place for another try.
        Subscription subscription = userInfoSingleApi.uploadImproveCard(fileFront, fileBackground).subscribe(new BaseRequestResult<Object>(getContext()) {
            @Override
            protected void onErrorListener(BaseExceptionManager.ApiException e) {
                view.showErrorMessage(e.getErrorMessage());
            }

            @Override
            protected void onNextListener(Object o) {
                view.showUploadImproveByIdCard();
            }

            @Override
            protected void onCompletedListener() {

            }
        });
        // Stores the request with the presenter's other subscriptions kept by the base class.
        subscriptions.add(subscription);
    }


    /**
     * 拍照所需的存储和相机权限检查
     */
    private void takePicturePremission(UploadCardPhotoActivity holder, Dialog dialog) {
        // Below API 23 permissions are granted at install time, so the camera opens directly.
        if (Build.VERSION.SDK_INT >= 23) {
            int permission_writeStorage = ContextCompat.checkSelfPermission(holder, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int permission_Camera = ContextCompat.checkSelfPermission(holder, Manifest.permission.CAMERA);
            // When both are missing they are requested together, which gives a two-entry result.
            if (permission_writeStorage != PackageManager.PERMISSION_GRANTED && permission_Camera != PackageManager.PERMISSION_GRANTED) {
                holder.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 101);
                return;
            }
            // Both already granted: the camera opens without any request.
            if (permission_writeStorage == PackageManager.PERMISSION_GRANTED && permission_Camera == PackageManager.PERMISSION_GRANTED) {
                view.showCamera();
                dialog.dismiss();
            }

            // Reached with exactly one permission missing; that one is requested alone, which
            // gives a one-entry result.
            if (permission_writeStorage != PackageManager.PERMISSION_GRANTED) {
                holder.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 101);
            }
            if (permission_Camera != PackageManager.PERMISSION_GRANTED) {
                holder.requestPermissions(new String[]{Manifest.permission.CAMERA}, 101);
            }
        } else {
            view.showCamera();
            dialog.dismiss();
        }

    }

    /**
     * 相册选取所需的存储权限检查
     */
    private void getPicturePremission(UploadCardPhotoActivity holder, Dialog dialog) {
        if (Build.VERSION.SDK_INT >= 23) {
            int permission_writeStorage = ContextCompat.checkSelfPermission(holder, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            // Only storage is needed for the gallery; a missing grant is requested under code 102.
            if (permission_writeStorage != PackageManager.PERMISSION_GRANTED) {
                holder.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 102);
            } else {
                view.showPhoto();
                dialog.dismiss();
            }
        } else {
            view.showPhoto();
            dialog.dismiss();
        }
    }

}
