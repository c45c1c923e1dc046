/*
 * Loads and edits the signed-in user's profile. Each public method sends one request through
 * MineSearvice or CommonModel, passing the user id and token from AccountHelper, and posts the
 * successful response into a LiveData field that the screen observes. Values are posted only from
 * the onSuccess overrides written here. Changing the avatar takes two requests in a fixed order:
 * an image upload, then a profile update that carries the key the upload returned.
 */
package com.lanlatix.app.ui.mine.viewmodel;

import android.arch.lifecycle.MutableLiveData;

import com.callezo.framework.account.AccountHelper;
import com.callezo.framework.api.Api;
import com.callezo.framework.base.BaseViewModel;
import com.callezo.framework.base.ResponseBean;
import com.lanlatix.app.ui.common.bean.ResponseBeanFix;
import com.lanlatix.app.ui.common.bean.UploadFileBean;
import com.lanlatix.app.ui.common.model.CommonModel;
import com.lanlatix.app.ui.mine.activity.userinfo.indexbarutils.bean.IndexBarBean;
import com.lanlatix.app.ui.mine.bean.UserInfoBean;
import com.lanlatix.app.ui.mine.model.MineSearvice;

import java.util.List;

public class UserinfoViewModel extends BaseViewModel {

    /**
     * Holds the whole ResponseBean from getUserInfo, so observers must unwrap the user data
     * themselves.
     */
    public final MutableLiveData<ResponseBean<UserInfoBean>> userInfoData = new MutableLiveData<>();
    /**
     * Shared by upDataUserInfo1, updateAvatar, upDataUserInfo3 and upDataUserInfo4, so an observer
     * cannot tell from the value alone which update produced it.
     */
    public final MutableLiveData<ResponseBean> updata = new MutableLiveData<>();
    public final MutableLiveData<ResponseBean<List<IndexBarBean>>> allCity = new MutableLiveData<>();

    private final CommonModel commonModel = new CommonModel();

    /**
     * One service instance per view model. Every request here goes through it except the image
     * upload, which goes through commonModel.
     */
    private MineSearvice mineSearvice = Api.getApiService(MineSearvice.class);

    public void uploadImage(String imagePhotoPath) {
    }

    public void getUserInfo() {
        // The user id and token are read when the method runs, not when the view model is created,
        // so a later login is picked up.
        mineSearvice.userInfo(AccountHelper.getUserId(),AccountHelper.getToken())
                .subscribe(new SimpleObserver<ResponseBean<UserInfoBean>>(){
                    @Override
                    public void onSuccess(ResponseBean<UserInfoBean> userInfoBeanResponseBean) {
                        // postValue hands the value to the main thread, so it works from a
                        // background callback. If several posts arrive before the main thread
                        // runs, observers see only the last one.
                        userInfoData.postValue(userInfoBeanResponseBean);
                    }
                });
    }


    public void upDataUserInfo1(String banm) {
        mineSearvice.updateUserInfo1(AccountHelper.getUserId(), AccountHelper.getToken(),banm)
                .subscribe(new SimpleObserver<ResponseBean>(){
                    @Override
                    public void onSuccess(ResponseBean orderBeanResponseBeanFix) {
                        updata.postValue(orderBeanResponseBeanFix);
                    }
                });
    }

    public void updateAvatar(String path) {
        commonModel.uploadImg(path).subscribe(new SimpleObserver<ResponseBeanFix<UploadFileBean>>() {
            @Override
            public void onSuccess(ResponseBeanFix<UploadFileBean> data) {
                // If the upload reply or its data is missing, the method stops here. No avatar
                // request is sent and updata receives nothing.
                if (data == null || data.getData() == null) {
                    return;
                }
                // The second request starts only inside the upload's success callback, so the
                // avatar update always uses a key from a finished upload.
                String keyUrl = data.getData().getKey();
                mineSearvice.updateAvatar(AccountHelper.getUserId(),AccountHelper.getToken(),keyUrl)
                        .subscribe(new SimpleObserver<ResponseBean>(){
                            @Override
                            public void onSuccess(ResponseBean orderBeanResponseBeanFix) {
                                updata.postValue(orderBeanResponseBeanFix);
                            }
                        });
            }
        });
    }

    public void upDataUserInfo3(String dept) {
        mineSearvice.updateUserInfo3(AccountHelper.getUserId(), AccountHelper.getToken(),dept)
                .subscribe(new SimpleObserver<ResponseBean>(){
                    @Override
                    public void onSuccess(ResponseBean orderBeanResponseBeanFix) {
                        updata.postValue(orderBeanResponseBeanFix);
                    }
                });
    }

    public void upDataUserInfo4(String position) {
        mineSearvice.updateUserInfo4(AccountHelper.getUserId(), AccountHelper.getToken(),position)
                .subscribe(new SimpleObserver<ResponseBean>(){
                    @Override
                    public void onSuccess(ResponseBean orderBeanResponseBeanFix) {
                        updata.postValue(orderBeanResponseBeanFix);
                    }
                });
    }

    public void allCitys() {
        // Unlike the other requests, this one sends no user id or token, only a fixed argument.
        mineSearvice.getAllCitys("")
                .subscribe(new SimpleObserver<ResponseBean<List<IndexBarBean>>>(){
                    @Override
                    public void onSuccess(ResponseBean<List<IndexBarBean>> listResponseBean) {
                        allCity.postValue(listResponseBean);
                    }
                });
    }
}
