/*
 * Declares the view and presenter contracts of the ID card upload screen. Sides are passed as an
 * int throughout, 0 for the front and 1 for the back. The presenter drives the screen by calling
 * the view's showCamera, showPhoto, showAddImage and showUploadImproveByIdCard.
 */
package com.lanlatix.app.activity.uploadidcard;

import android.widget.ImageView;

import com.lanlatix.app.base.BasePresenter;
import com.lanlatix.app.base.BaseView;

import java.io.File;

interface UploadCardPhotoConstract {
    interface View extends BaseView<Presenter> {

        /**
         * 调用相机获取照片
         */
        void showCamera();

        /**
         * 打开相册
         */
        void showPhoto();

        /**
         * 显示添加照片图标，type=0 正面，type=1 背面
         *
         * @param type
         */
        void showAddImage(int type);
        /**
         * 身份证提交成功
         */
        void showUploadImproveByIdCard();
    }

    interface Presenter extends BasePresenter {

        /**
         * 记录当前选择的是正面还是背面
         *
         * @param type   =0是正面，=1是背面
         */
        void uploadFront(UploadCardPhotoActivity holder, int type);

        /**
         * request  permissions的回调
         */
        void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

        /**
         * Takes the same 0 front / 1 back type; the presenter reads the file already stored for
         * that side.
         */
        void queryPicturSwitcher(UploadCardPhotoActivity holder, int type);

        /**
         * 设置图片到控件中
         */
        void settingImage(ImageView btnFront, ImageView btnBackground, ImageView imageFront, ImageView imageBackground, File result, ImageView btnFrontDel, ImageView btnBackgroundDel);

        /**
         * 删除已选中的照片
         *
         * @param type =0，删除正面，=1 删除背面
         */
        void delImageView(ImageView imageView, int type);

        /**
         * 提交身份证
         */
        void improveByIDCard();
    }
}
