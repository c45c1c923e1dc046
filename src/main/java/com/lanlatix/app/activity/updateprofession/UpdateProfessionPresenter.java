/*
 * Checks the profession text and sends it through UserInfoSingleApi. On success it calls
 * showUpdateProfession; on an ApiException it shows the exception's message.
 */
package com.lanlatix.app.activity.updateprofession;

import android.text.TextUtils;

import com.lanlatix.app.api.UserInfoSingleApi;
import com.lanlatix.app.base.BaseExceptionManager;
import com.lanlatix.app.base.BaseRequestResult;
import com.lanlatix.app.base.BaseSubscription;

class UpdateProfessionPresenter extends BaseSubscription<UpdateProfessionConstract.View> implements UpdateProfessionConstract.Presenter {
    private UserInfoSingleApi userInfoSingleApi;
    UpdateProfessionPresenter(UpdateProfessionConstract.View view) {
        super(view);
        userInfoSingleApi = UserInfoSingleApi.getInstance();
    }

    @Override
    public void onSubscibe() {

    }

    @Override
    public void updateProfession(String profession) {
        // TextUtils.isEmpty is true for both null and "", so either case shows the prompt and
        // sends no request.
        if(TextUtils.isEmpty(profession)){
            view.showErrorMessage("请输入职业");
            return;
        }

        userInfoSingleApi.updateProfession(profession).subscribe(new BaseRequestResult<Object>(getContext()) {
            @Override
            protected void onErrorListener(BaseExceptionManager.ApiException ex) {
                view.showErrorMessage(ex.getErrorMessage());
            }

            @Override
            protected void onNextListener(Object o) {
                // The server's reply body is ignored; only success matters here.
                view.showUpdateProfession();
            }

            @Override
            protected void onCompletedListener() {

            }
        });
    }
}
