/*
 * Holds the one image file the screen will submit, and handles the camera or gallery permission
 * checks. It sends the upload through UserInfoSingleApi. uploadFront builds the bottom-sheet
 * choice; the camera and photo branches check permissions and, when granted, call back into the
 * view to open the picker. A denied or pending permission is resolved later in
 * onRequestPermissionsResult. settingImage and delImageView set and clear the stored file, and
 * improveByIDCard uploads it only when one is present. The upload subscription is added to the
 * base class's subscriptions.
 */
package com.lanlatix.app.activity.uploaddegreecard;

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
import java.util.List;

import rx.Subscription;

class UploadDegreeCardPresenter extends BaseSubscription<UploadDegreeCardConstract.View> implements UploadDegreeCardConstract.Presenter {

    private UserInfoSingleApi userInfoSingleApi = UserInfoSingleApi.getInstance();

    /**
     * Null means nothing to submit; settingImage sets it and delImageView clears it.
     */
    private File file;

    UploadDegreeCardPresenter(UploadDegreeCardConstract.View baseView) {
        super(baseView);
    }

    @Override
    public void queryPicturSwitcher(UploadDegreeCardActivity context) {
        List<String> strings = new ArrayList<>();
        strings.add(file.getAbsolutePath());
    }

    @Override
    public void delImageView(ImageView imageView) {
        // Clearing the drawable and the file together keeps the preview and the stored upload in
        // step.
        imageView.setImageDrawable(null);
        file = null;
        view.showAddImage();
    }

    @Override
    public void improveByIDCard() {
        // Returning here means no request is made without an image.
        if (file == null) {//判断是否有上传图片
            view.showErrorMessage("请上传学位证图片！");
            return;
        }
        // An API failure shows its error message, and a delivered result reports success to the
        // view, which closes the screen.
        Subscription subscription = userInfoSingleApi.uploadImproveCard(file)
                .subscribe(new BaseRequestResult<Object>(getContext()) {
                    @Override
                    protected void onErrorListener(BaseExceptionManager.ApiException pApiException) {
                        view.showErrorMessage(pApiException.getErrorMessage());
                    }

                    @Override
                    protected void onNextListener(Object pt) {
                        view.showUploadImproveByIdCard();
                    }

                    @Override
                    protected void onCompletedListener() {

                    }
                });
        // The subscription is kept in the collection inherited from BaseSubscription.
        subscriptions.add(subscription);
    }

    @Override
    public void uploadFront(UploadDegreeCardActivity context) {
        // The add tap offers camera or gallery in a bottom sheet; a choice closes it and checks
        // its permissions, and a granted one opens the picker through the view.
        View sheet = View.inflate(context, R.layout.dialog_bottom_option, null);
        Dialog dialog = new DialogUtils().getDialogBottom(context, sheet);
        // Tapping the sheet's content area or its cancel button only dismisses the sheet.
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

    private void takePicturePremission(UploadDegreeCardActivity context, Dialog dialog) {
        // Runtime permission checks apply from API 23; on older versions the camera opens straight
        // away.
        if (Build.VERSION.SDK_INT >= 23) {
            int isWriteStoragePermission = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);//判断有无读写权限
            int isCameraPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA);//判断有无相机权限

            // If both are missing, both are asked for in one request, so the result arrives with
            // two permissions and takes case 2 below.
            if (isWriteStoragePermission != PackageManager.PERMISSION_GRANTED && isCameraPermission != PackageManager.PERMISSION_GRANTED) {
                context.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 101);
                return;
            }else if(isWriteStoragePermission == PackageManager.PERMISSION_GRANTED && isCameraPermission == PackageManager.PERMISSION_GRANTED ){
                view.showCamera();
                dialog.dismiss();
            }
            // Reached when one or both are granted; only a missing one is requested, so its result
            // arrives alone and takes case 1. With both granted, neither request runs.
            if (isWriteStoragePermission != PackageManager.PERMISSION_GRANTED) {
                context.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 101);
            }
            if (isCameraPermission != PackageManager.PERMISSION_GRANTED) {
                context.requestPermissions(new String[]{Manifest.permission.CAMERA}, 101);
            }
        } else {
            view.showCamera();
            dialog.dismiss();
        }
    }

    private void getPicturePremission(UploadDegreeCardActivity context, Dialog dialog) {
        if (Build.VERSION.SDK_INT >= 23) {
            int isWriteStoragePermission = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);//判断有无读写权限
            if (isWriteStoragePermission != PackageManager.PERMISSION_GRANTED) {
                // Code 102 tells onRequestPermissionsResult that this answer is for the gallery,
                // not the camera.
                context.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 102);
            } else {
                view.showPhoto();
                dialog.dismiss();
            }
        } else {
            view.showPhoto();
            dialog.dismiss();
        }
    }

    /**
     * The sheet was closed when the permission was asked for, so a grant only opens the camera or
     * gallery.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 101) {//申请权限的requestCode
            // The array length tells a combined request (2) apart from a single one (1) under the
            // shared code 101.
            switch (permissions.length){
                case 1: {
                    if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                            view.showCamera();
                    }else {
                        // The denied permission's name picks which toast is shown.
                        if (Manifest.permission.CAMERA.equals(permissions[0])){
                            ToastUtils.showShort("亲~请开启相机权限哦");
                        }else {
                            ToastUtils.showShort("亲~请开启读取外部存储内容的权限哦");
                        }
                    }
                    break;
                }
                case 2: {
                    // Both entries must be granted; for example, storage granted but camera denied
                    // shows the combined toast.
                    if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                            view.showCamera();
                    } else {
                        ToastUtils.showShort("亲~请开启相机和读取外部存储内容的权限");
                    }
                    break;
                }
                default:
                    break;
            }
        }else if (requestCode == 102) {//打开相册的requestCode
            // An empty grantResults, which can come from a cancelled request, counts as not
            // granted.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                view.showPhoto();
            }else {
                ToastUtils.showLong("亲~请开启读取外部存储内容的权限哦");
            }
        }
    }

    @Override
    public void settingImage(ImageView btnFront, ImageView imageFront, File file, ImageView btnFrontDel) {
        // The file stored here is the one improveByIDCard uploads.
        this.file = file;
        btnFront.setVisibility(View.GONE);
        imageFront.setVisibility(View.VISIBLE);
        btnFrontDel.setVisibility(View.VISIBLE);
        // The preview is loaded from the same file that will be submitted.
        ImageLoader.loadImage(imageFront, file);
    }

    @Override
    public void onSubscibe() {
    }
}
