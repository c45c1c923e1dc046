/*
 * Fetches one education record by id and hands it to the view. The request's subscription is kept
 * in the inherited subscriptions collection. A result goes to showEducationDetails, and an API
 * error's message goes to showErrorMessage.
 */
package com.lanlatix.app.activity.educationdetails;

import com.lanlatix.app.base.BaseExceptionManager;
import com.lanlatix.app.base.BaseRequestResult;
import com.lanlatix.app.base.BaseSubscription;
import com.lanlatix.app.model.EducationDetailsSingleApi;
import com.lanlatix.app.model.EducationModel;

class EducationDetailsPresenter extends BaseSubscription<EducationDetailsConstract.View> implements EducationDetailsConstract.Presenter {

    EducationDetailsPresenter(EducationDetailsConstract.View view) {
        super(view);
    }

    /**
     * Nothing is registered on subscribe; this presenter acts only when getEducationDetails is
     * called.
     */
    @Override
    public void onSubscibe() {

    }

    @Override
    public void getEducationDetails(int educationId) {
        subscriptions.add(EducationDetailsSingleApi.getInstance().getEducationDetails(educationId)
                .subscribe(new BaseRequestResult<EducationModel>(getContext()) {
                    @Override
                    protected void onNextListener(EducationModel educationModel) {
                        view.showEducationDetails(educationModel);
                    }

                    @Override
                    protected void onErrorListener(BaseExceptionManager.ApiException e) {
                        view.showErrorMessage(e.getErrorMessage());
                    }

                    // Completion needs no action, because the record is already shown in
                    // onNextListener.
                    @Override
                    protected void onCompletedListener() {

                    }
                }));
    }
}
