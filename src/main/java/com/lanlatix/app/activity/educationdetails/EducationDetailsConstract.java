/*
 * Pairs a screen that shows one education record with a presenter that fetches the record by
 * integer id and calls back showEducationDetails.
 */
package com.lanlatix.app.activity.educationdetails;

import com.lanlatix.app.base.BasePresenter;
import com.lanlatix.app.base.BaseView;
import com.lanlatix.app.model.EducationModel;

interface EducationDetailsConstract {

    interface View extends BaseView<Presenter> {
        void showEducationDetails(EducationModel educationModel);
    }

    interface Presenter extends BasePresenter {
        void getEducationDetails(int educationId);
    }
}
