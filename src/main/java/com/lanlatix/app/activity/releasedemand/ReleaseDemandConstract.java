/*
 * Declares the contract between the release-demand screen and its presenter: the presenter loads
 * demand labels, opens a date-range picker and submits a demand, then reports back through the
 * View callbacks.
 */
package com.lanlatix.app.activity.releasedemand;

import com.lanlatix.app.base.BasePresenter;
import com.lanlatix.app.base.BaseView;
import com.lanlatix.app.model.DemandLabelModel;

import java.util.List;

interface ReleaseDemandConstract {

    interface View extends BaseView<Presenter> {
        void showReleaseDemand();

        void showSeletorTime(String startTime, String endTime);

        void showDemandLabelList(List<DemandLabelModel> demandLabelModels);

    }

    interface Presenter extends BasePresenter {

        void dialogDatePicker(ReleaseDemandActivity activity, android.view.View view);

        void getUserDemandLabelList();

        /**
         * Takes the start and end times as strings, in the same form that showSeletorTime receives
         * them.
         */
        void releaseDemand(int activityReleaseId, String topicCode, String releaseStartTime, String releaseEndTime,String releasePlace, String phone);
    }

}
