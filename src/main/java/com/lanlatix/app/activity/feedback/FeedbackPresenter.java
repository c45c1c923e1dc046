/*
 * Sends feedback text through the shared SettingSingleApi instance and passes the outcome to its
 * view. A result closes the screen via showFeedback, and an error shows its message.
 */
package com.lanlatix.app.activity.feedback;

import com.lanlatix.app.api.SettingSingleApi;
import com.lanlatix.app.base.BaseExceptionManager;
import com.lanlatix.app.base.BaseRequestResult;
import com.lanlatix.app.base.BaseSubscription;

class FeedbackPresenter extends BaseSubscription<FeedbackConstract.View> implements FeedbackConstract.Presenter {

    private SettingSingleApi settingSingleApi=SettingSingleApi.getInstance();

    FeedbackPresenter(FeedbackConstract.View view) {
        super(view);
    }

    @Override
    public void submitFeedback(String content) {
        // Each call subscribes anew, so two taps send two requests. The result's value is ignored,
        // and any onNext counts as success.
        settingSingleApi.submitFeedback(content).subscribe(new BaseRequestResult<Object>() {
            @Override
            protected void onErrorListener(BaseExceptionManager.ApiException e) {
                view.showErrorMessage(e.getErrorMessage());
            }

            @Override
            protected void onNextListener(Object t) {
                view.showFeedback();
            }

            @Override
            protected void onCompletedListener() {

            }
        });
    }

    @Override
    public void onSubscibe() {

    }
}
