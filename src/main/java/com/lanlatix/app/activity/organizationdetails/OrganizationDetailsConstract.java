/*
 * Pairs the organization details view, which receives one loaded organization, with a presenter
 * that loads it by id.
 */
package com.lanlatix.app.activity.organizationdetails;

import com.lanlatix.app.base.BasePresenter;
import com.lanlatix.app.base.BaseView;
import com.lanlatix.app.model.OrganizationModel;

interface OrganizationDetailsConstract {

    interface View extends BaseView<Presenter> {
        void showOrganizationDetails(OrganizationModel organizationModel);
    }

    interface Presenter extends BasePresenter {
        void getOrganizationDetails(int organizationId);
    }
}
