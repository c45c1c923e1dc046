/*
 * Declares what the upload screen and its presenter call on each other. The int type in these
 * methods picks the photo slot, 0 for the front views and 1 for the F views.
 */
package com.lanlatix.app.activity.uploaddrivelicense;

import android.widget.ImageView;

import com.lanlatix.app.base.BasePresenter;
import com.lanlatix.app.base.BaseView;

import java.io.File;

interface UploadDriveLicenseConstract {
    interface Presenter extends BasePresenter {
        void uploadFront(UploadDriveLicenseActivity uploadDrivenActivity, int type);

        void queryPicturSwitcher(UploadDriveLicenseActivity uploadDrivenActivity, int type);

        void delImageView(ImageView pictureImageView, int type);

        void improveByIDCard();

        void onRequestPermissionsResult(int requestCode,String[] permissions, int[] grantResults);

        /**
         * Receives both trios of views so the implementer can pick one by its own stored slot.
         */
        void settingImage(ImageView btnFront, ImageView imageFront, File file1, ImageView btnFrontDel, ImageView btnFrontF, ImageView imageFrontF, ImageView btnFrontDelF);
    }

    interface View extends BaseView<Presenter> {

        void showPhoto();

        void showCamera();

        void showAddImage(int type);

        void showUploadImproveByIdCard();
    }
}
