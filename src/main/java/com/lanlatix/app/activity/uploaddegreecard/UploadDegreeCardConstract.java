/*
 * Pairs the two roles of the degree-card upload screen: UploadDegreeCardActivity implements View
 * and UploadDegreeCardPresenter implements Presenter. The presenter drives the view through these
 * calls, and the activity forwards clicks, picks and permission results back to it.
 */
package com.lanlatix.app.activity.uploaddegreecard;

import android.widget.ImageView;

import com.lanlatix.app.base.BasePresenter;
import com.lanlatix.app.base.BaseView;

import java.io.File;

interface UploadDegreeCardConstract {

    interface View extends BaseView<Presenter> {

        void showPhoto();

        void showCamera();

        /**
         * 清空所有图片，并更新
         */
        void showAddImage();

        /**
         * The presenter calls this after the upload request delivers a result.
         */
        void showUploadImproveByIdCard();
    }

    interface Presenter extends BasePresenter {

        void queryPicturSwitcher(UploadDegreeCardActivity context);

        void uploadFront(UploadDegreeCardActivity context);

        void delImageView(ImageView imageView);

        void improveByIDCard();

        void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
        /**
         * 设置图片显示，处理view交互
         */
        void settingImage(ImageView btnFront, ImageView imageFront, File file, ImageView btnFrontDel);
    }
}
