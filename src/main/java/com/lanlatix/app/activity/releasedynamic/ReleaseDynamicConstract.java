/*
 * MVP contract for the post screen: presenter methods receive the activity's photo list and edit
 * it in place, and view methods redraw the grid from it or report the outcome.
 */
package com.lanlatix.app.activity.releasedynamic;

import android.content.Intent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanlatix.app.base.BasePresenter;
import com.lanlatix.app.base.BaseView;
import com.lanlatix.app.model.ImagePhotoModel;

import java.util.List;

interface ReleaseDynamicConstract {

    interface View extends BaseView<Presenter>{
        void showImagePhotoModel(List<ImagePhotoModel> imagePhotoModelList);
        void showUpdateImageViewUi(List<ImagePhotoModel> imagePhotoModelList);
        void showReleaseSucceed();
    }

    interface Presenter extends BasePresenter{
        void addImagePhotoModel();
        void onItemClickImagePhotoModel(ReleaseDynamicActivity releaseDynamicActivity, int position, BaseQuickAdapter baseQuickAdapter, List<ImagePhotoModel> imagePhotoModelList);
        /**
         * Receives every activity result, together with the list that picked photos are added to.
         */
        void onActivityResult(int requestCode, int resultCode, Intent data, List<ImagePhotoModel> imagePhotoModelList);
        void submitReleaseContent(List<ImagePhotoModel> imagePhotoModelList, String content);
    }
}
