/*
 * Asks the customer-service API singleton for the about info and forwards the result to the view.
 * Success goes to showAboutModel, and an ApiException's message goes to showErrorMessage.
 */
package com.lanlatix.app.activity.about;

import com.lanlatix.app.api.CustomeServicesSingleApi;
import com.lanlatix.app.base.BaseExceptionManager;
import com.lanlatix.app.base.BaseRequestResult;
import com.lanlatix.app.base.BaseSubscription;
import com.lanlatix.app.model.AboutModel;

/**
 * Fetches what aboutUs answers and hands it to the view.
 */
class AboutPresenter extends BaseSubscription<AboutConstract.View> implements AboutConstract.Presenter {
    private CustomeServicesSingleApi customeServicesSingleApi = CustomeServicesSingleApi.getInstance();

    AboutPresenter(AboutConstract.View view) {
        super(view);
    }

    @Override
    public void onSubscibe() {
    }

    @Override
    public void getAboutUs() {
        // The subscription is added to the inherited subscriptions collection, so it is kept with
        // the presenter's other subscriptions. The result handler is built with the presenter's
        // context.
        subscriptions.add(customeServicesSingleApi.getCustomeServicesMobile().subscribe(new BaseRequestResult<AboutModel>(getContext()) {
            @Override
            protected void onErrorListener(BaseExceptionManager.ApiException e) {
                view.showErrorMessage(e.getErrorMessage());
            }

            @Override
            protected void onNextListener(AboutModel aboutModel) {
                view.showAboutModel(aboutModel);
            }

            @Override
            protected void onCompletedListener() {

            }
        }));
    }
}
