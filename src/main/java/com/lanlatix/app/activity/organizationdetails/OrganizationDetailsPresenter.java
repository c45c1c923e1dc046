/*
 * Loads an organization's details by id through OrganizationSingleApi and passes either the result
 * or the error message to the view. It registers nothing on subscribe, so its only work is that
 * one request.
 */
package com.lanlatix.app.activity.organizationdetails;

import com.lanlatix.app.api.OrganizationSingleApi;
import com.lanlatix.app.base.BaseExceptionManager;
import com.lanlatix.app.base.BaseRequestResult;
import com.lanlatix.app.base.BaseSubscription;
import com.lanlatix.app.model.OrganizationModel;

class OrganizationDetailsPresenter extends BaseSubscription<OrganizationDetailsConstract.View> implements OrganizationDetailsConstract.Presenter {

    OrganizationDetailsPresenter(OrganizationDetailsConstract.View view) {
        super(view);
    }

    @Override
    public void onSubscibe() {

    }

    /**
     * The subscription goes into the inherited subscriptions collection, and the result handler is
     * built with the presenter's context. Completion needs no action because the single result has
     * already been shown.
     */
    @Override
    public void getOrganizationDetails(int organizationId) {
        subscriptions.add(OrganizationSingleApi.getInstance().getOrganizationDetails(organizationId)
                .subscribe(new BaseRequestResult<OrganizationModel>(getContext()) {
                    @Override
                    protected void onNextListener(OrganizationModel organizationModel) {
                        view.showOrganizationDetails(organizationModel);
                    }

                    @Override
                    protected void onErrorListener(BaseExceptionManager.ApiException e) {
                        view.showErrorMessage(e.getErrorMessage());
                    }

                    @Override
                    protected void onCompletedListener() {

                    }
                }));
    }
}
