/*
 * Logic for the post screen. It seeds the photo list with an "add photo" placeholder and opens a
 * multi-image picker capped at the free slots. Picked paths are merged into the list ahead of the
 * placeholder. Publishing uploads the photos to Qiniu one at a time, each completion callback
 * starting the next, then sends the text with the uploaded keys joined by commas through
 * ReleaseDynamicSingleApi. The index and stringBuffer fields carry that upload state between
 * callbacks, so one submission must finish or fail before the next starts.
 */
package com.lanlatix.app.activity.releasedynamic;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;

import com.apeng.permissions.EsayPermissions;
import com.apeng.permissions.OnPermission;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanlatix.app.R;
import com.lanlatix.app.api.ReleaseDynamicSingleApi;
import com.lanlatix.app.base.BaseExceptionManager;
import com.lanlatix.app.base.BaseRequestResult;
import com.lanlatix.app.base.BaseSubscription;
import com.lanlatix.app.model.ImagePhotoModel;
import com.lanlatix.app.model.QiniuModel;
import com.lanlatix.app.utils.ArrayUtils;
import com.lanlatix.app.utils.BitmapOptionsUtils;
import com.lanlatix.app.utils.LoadingDialogUtils;
import com.lanlatix.app.utils.QiniuUtils;
import com.lanlatix.app.utils.file.FileHelper;
import com.qiniu.android.http.ResponseInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelector;

class ReleaseDynamicPresenter extends BaseSubscription<ReleaseDynamicConstract.View> implements ReleaseDynamicConstract.Presenter {
    /**
     * Picker selection: an empty list passed as preselection on each click, then the paths
     * returned in onActivityResult, cleared once they are merged.
     */
    private ArrayList<String> mListStr;
    /**
     * Position of the file now uploading; reset to 0 when the last upload completes or any upload
     * fails.
     */
    private int index;
    /**
     * Collects uploaded keys as k1,k2,k3; cleared on upload failure or API error.
     */
    private StringBuilder stringBuffer = new StringBuilder();

    private ReleaseDynamicSingleApi releaseDynamicSingleApi;

    ReleaseDynamicPresenter(ReleaseDynamicConstract.View view) {
        super(view);
        releaseDynamicSingleApi = ReleaseDynamicSingleApi.getInstance();
    }

    @Override
    public void onSubscibe() {

    }

    @Override
    public void addImagePhotoModel() {
        // The seed list holds only the placeholder, marked by a nonzero image resource. The rest
        // of the code expects it as the last entry while there are fewer than nine photos.
        List<ImagePhotoModel> imagePhotoModelList = new ArrayList<>();
        ImagePhotoModel imagePhotoModel = new ImagePhotoModel();
        imagePhotoModel.setImageRes(R.drawable.img_add_poho);
        imagePhotoModelList.add(imagePhotoModel);

        view.showImagePhotoModel(imagePhotoModelList);
    }

    /**
     * Each constant holds the number in its name; they serve both as list sizes and as picker
     * limits.
     */
    private static final int SELECTOR_COUNT_EIGHT = 8;
    private static final int SELECTOR_COUNT_SEVER = 7;
    private static final int SELECTOR_COUNT_SIX = 6;
    private static final int SELECTOR_COUNT_FIVE = 5;
    private static final int SELECTOR_COUNT_FOUR = 4;
    private static final int SELECTOR_COUNT_THRRE = 3;
    private static final int SELECTOR_COUNT_TWO = 2;
    private static final int SELECTOR_COUNT_ONE = 1;
    private static final int SELECTOR_COUNT_NINE = 9;

    @Override
    public void onItemClickImagePhotoModel(ReleaseDynamicActivity releaseDynamicActivity, int position, BaseQuickAdapter baseQuickAdapter, List<ImagePhotoModel> imagePhotoModelList) {
            if (ArrayUtils.isEmpty(imagePhotoModelList)) return;
            // Nine photos and no "add photo" entry left: there is no room for another.
            if (imagePhotoModelList.get(imagePhotoModelList.size() - 1).getImageRes() == 0) return;
            // A fresh empty list is made so the picker starts with no preselection.
            mListStr = new ArrayList<>();
            // 0 is PackageManager.PERMISSION_GRANTED; any other answer leads to a request, and the
            // picker opens only if every requested permission is granted.
            if (ActivityCompat.checkSelfPermission(releaseDynamicActivity, "android.permission.READ_EXTERNAL_STORAGE") != 0){
                EsayPermissions.with(releaseDynamicActivity)
                        .permission("android.permission.READ_EXTERNAL_STORAGE")
                        .request(new OnPermission() {
                            @Override
                            public void hasPermission(List<String> granted, boolean isAll) {
                                if(isAll){
                                    MultiImageSelector selector = MultiImageSelector.create(releaseDynamicActivity);
                                    selector.showCamera(true);
                                    // The list size counts the placeholder, so the limit is 10
                                    // minus size. For example, two photos plus the placeholder
                                    // give size 3 and a limit of 7, which reaches nine in total.
                                    if (imagePhotoModelList.size()==SELECTOR_COUNT_NINE){
                                        selector.count(SELECTOR_COUNT_ONE);
                                    }else if (imagePhotoModelList.size()==SELECTOR_COUNT_EIGHT){
                                        selector.count(SELECTOR_COUNT_TWO);
                                    }else if (imagePhotoModelList.size()==SELECTOR_COUNT_SEVER){
                                        selector.count(SELECTOR_COUNT_THRRE);
                                    }else if (imagePhotoModelList.size()==SELECTOR_COUNT_SIX){
                                        selector.count(SELECTOR_COUNT_FOUR);
                                    }else if (imagePhotoModelList.size()==SELECTOR_COUNT_FIVE){
                                        selector.count(SELECTOR_COUNT_FIVE);
                                    }else if (imagePhotoModelList.size()==SELECTOR_COUNT_FOUR){
                                        selector.count(SELECTOR_COUNT_SIX);
                                    }else if (imagePhotoModelList.size()==SELECTOR_COUNT_THRRE){
                                        selector.count(SELECTOR_COUNT_SEVER);
                                    }else if (imagePhotoModelList.size()==SELECTOR_COUNT_TWO){
                                        selector.count(SELECTOR_COUNT_EIGHT);
                                    }else if (imagePhotoModelList.size()==SELECTOR_COUNT_ONE){
                                        selector.count(SELECTOR_COUNT_NINE);
                                    }
                                    selector.multi();
                                    selector.origin(mListStr);
                                    // Request code 0 is the one onActivityResult checks.
                                    selector.start(releaseDynamicActivity, 0);
                                }
                            }

                            @Override
                            public void noPermission(List<String> denied, boolean quick) {

                            }
                        });
            }else {
                MultiImageSelector selector = MultiImageSelector.create(releaseDynamicActivity);
                selector.showCamera(true);
                // Same limit table as in the permission callback above.
                if (imagePhotoModelList.size()==SELECTOR_COUNT_NINE){
                    selector.count(SELECTOR_COUNT_ONE);
                }else if (imagePhotoModelList.size()==SELECTOR_COUNT_EIGHT){
                    selector.count(SELECTOR_COUNT_TWO);
                }else if (imagePhotoModelList.size()==SELECTOR_COUNT_SEVER){
                    selector.count(SELECTOR_COUNT_THRRE);
                }else if (imagePhotoModelList.size()==SELECTOR_COUNT_SIX){
                    selector.count(SELECTOR_COUNT_FOUR);
                }else if (imagePhotoModelList.size()==SELECTOR_COUNT_FIVE){
                    selector.count(SELECTOR_COUNT_FIVE);
                }else if (imagePhotoModelList.size()==SELECTOR_COUNT_FOUR){
                    selector.count(SELECTOR_COUNT_SIX);
                }else if (imagePhotoModelList.size()==SELECTOR_COUNT_THRRE){
                    selector.count(SELECTOR_COUNT_SEVER);
                }else if (imagePhotoModelList.size()==SELECTOR_COUNT_TWO){
                    selector.count(SELECTOR_COUNT_EIGHT);
                }else if (imagePhotoModelList.size()==SELECTOR_COUNT_ONE){
                    selector.count(SELECTOR_COUNT_NINE);
                }
                selector.multi();
                selector.origin(mListStr);
                selector.start(releaseDynamicActivity, 0);
            }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data, List<ImagePhotoModel> imagePhotoModelList) {
        if (requestCode == 0) {
            // With no data, as when the picker returns nothing, the list is left untouched.
            if (data == null)return;

            // select_result is the extra holding the picked file paths.
            mListStr = data.getStringArrayListExtra("select_result");
            StringBuilder strbu = new StringBuilder();
            for (String item : mListStr) {
                strbu.append(item).append("\n");
                ImagePhotoModel imagePhotoModel = new ImagePhotoModel();
                imagePhotoModel.setImageUrl(item);
                // Inserting at size-1 keeps the placeholder last and the picks in order: [A, +]
                // with B then C picked becomes [A, B, +], then [A, B, C, +].
                imagePhotoModelList.add((imagePhotoModelList.size()-1),imagePhotoModel);
            }
            // Ten entries means nine photos plus the placeholder, which is dropped to stop further
            // picking. For example, eight photos plus the placeholder (9) plus one pick gives 10,
            // trimmed to 9.
            if (10 == imagePhotoModelList.size()){
                imagePhotoModelList.remove(imagePhotoModelList.size()-1);
            }
            view.showUpdateImageViewUi(imagePhotoModelList);
            mListStr.clear();
        }
    }

    @Override
    public void submitReleaseContent(List<ImagePhotoModel> imagePhotoModelList, String content) {
        // Posting is refused only when the text is empty and the list holds at most the
        // placeholder; text alone or photos alone may be posted.
        if (TextUtils.isEmpty(content) && (imagePhotoModelList.size() <= 1)){
            view.showErrorMessage("请输入内容");
        }else {
            File[] files;
            // Size 9 has two cases. Nine photos (last entry has image resource 0) are all sent;
            // eight photos plus the placeholder drop the last entry.
            if (SELECTOR_COUNT_NINE == imagePhotoModelList.size()) {
                if (imagePhotoModelList.get(imagePhotoModelList.size() - 1).getImageRes() == 0) {
                    files = new File[imagePhotoModelList.size()];
                    for (int i = 0; i < imagePhotoModelList.size(); i++) {
                        File file = FileHelper.getImageFile(imagePhotoModelList.get(i).getImageUrl());
                        files[i] = file;
                    }
                } else {
                    files = new File[imagePhotoModelList.size() -1];
                    for (int i = 0; i < imagePhotoModelList.size() -1; i++) {
                        File file = FileHelper.getImageFile(imagePhotoModelList.get(i).getImageUrl());
                        files[i] = file;
                    }
                }
            } else {
                // Under nine entries the placeholder is last and is skipped: [A, B, +] gives two
                // files, and a list holding only the placeholder gives none.
                files = new File[imagePhotoModelList.size() -1];
                for (int i = 0; i < imagePhotoModelList.size() -1; i++) {
                    File file = FileHelper.getImageFile(imagePhotoModelList.get(i).getImageUrl());
                    files[i] = file;
                }
            }

            // Uploading starts from the current index and key buffer, which earlier runs reset to
            // 0 and empty.
            uploadingImage(content, files);

        }

    }

    private void uploadingImage(String content, @NonNull File[] files) {
        // With no photos, the text is posted with an empty image string.
        if (files.length == 0){
            releaseDynamic(content, "");
        } else {

            // If getFileSize reports more than 1000000, the file is replaced in the array by
            // getImagePath's result before upload.
            if (1000000 < BitmapOptionsUtils.getFileSize(files[index])) {
                files[index] = BitmapOptionsUtils.getImagePath(files[index]);
            }

            // Each upload gets a fresh name and token from QiniuUtils.
            QiniuUtils.getInstance().uploadFileManager(files[index], QiniuUtils.getInstance().getUploadFileName(), QiniuUtils.getInstance().getQiniuToken(), new QiniuUtils.OnQinUploadCompletionListener() {

                @Override
                public void onCompleteListenter(String key, ResponseInfo info, QiniuModel response) {
                    // The next file is uploaded only from this callback, so uploads run strictly
                    // in sequence.
                    index++;
                    // After the last file, the index is reset for the next submission and the
                    // final key is added without a trailing comma, so three files yield k1,k2,k3.
                    if (index == files.length) {
                        index = 0;
                        stringBuffer.append(response.getKey());
                        releaseDynamic(content, stringBuffer.toString());
                    } else {
                        stringBuffer.append(response.getKey()).append(",");
                        uploadingImage(content, files);
                    }
                }

                @Override
                public void onErrorListenter(String key, ResponseInfo info, String request) {
                    // Ends the chain, so no further file is uploaded and the post is not sent.
                    // Resetting index and the buffer lets a later submission start from the first
                    // file.
                    LoadingDialogUtils.getInstance().dismiss();
                    index = 0;
                    stringBuffer.delete(0, stringBuffer.length());
                    view.showErrorMessage("图片上传失败！");
                }
            });
        }
    }

    private void releaseDynamic(String content, String referenceImgUrl) {
        // referenceImgUrl is the comma-joined key list or an empty string.
        releaseDynamicSingleApi.releaseDynamic(content, referenceImgUrl).subscribe(new BaseRequestResult<Object>() {
            @Override
            protected void onErrorListener(BaseExceptionManager.ApiException baseException) {
                // Keys are discarded so that a retry does not append to them.
                stringBuffer.delete(0, stringBuffer.length());
                view.showErrorMessage(baseException.getErrorMessage());

            }

            @Override
            protected void onNextListener(Object data) {
                // The view closes the dialog and finishes the screen.
                view.showReleaseSucceed();
            }

            @Override
            protected void onCompletedListener() {

            }
        });

    }
}
