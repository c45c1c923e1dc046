/*
 * Checks an entered nickname and sends it through the shared user-info API, then reports the
 * outcome to the view.
 */
package com.lanlatix.app.activity.updatenickname;

import android.text.TextUtils;

import com.lanlatix.app.api.UserInfoSingleApi;
import com.lanlatix.app.base.BaseExceptionManager;
import com.lanlatix.app.base.BaseRequestResult;
import com.lanlatix.app.base.BaseSubscription;

class UpdateNicknamePresenter extends BaseSubscription<UpdateNicknameConstract.View> implements UpdateNicknameConstract.Presenter {

    private UserInfoSingleApi userInfoSingleApi;
    UpdateNicknamePresenter(UpdateNicknameConstract.View view) {
        super(view);
        userInfoSingleApi = UserInfoSingleApi.getInstance();
    }

    @Override
    public void onSubscibe() {

    }

    @Override
    public void updateNickname(String name) {
        // TextUtils.isEmpty is true for null or an empty string, so an empty name shows 请输入昵称 and
        // no request is made.
        if(TextUtils.isEmpty(name)){
            view.showErrorMessage("请输入昵称");
            return;
        }
        userInfoSingleApi.updateNickname(name)
                .subscribe(new BaseRequestResult<Object>() {
                    @Override
                    protected void onErrorListener(BaseExceptionManager.ApiException exception) {
                        view.showErrorMessage(exception.getErrorMessage());
                    }

                    @Override
                    protected void onNextListener(Object o) {
                        view.showUpdateNickname();
                    }

                    @Override
                    protected void onCompletedListener() {

                    }
                });
    }
}
