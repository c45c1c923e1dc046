/*
 * Pairs the report presenter with a view that is told of success. submitReport takes a type code,
 * a release id, text and a flag carrying the release type.
 */
package com.lanlatix.app.activity.reqort;

import com.lanlatix.app.base.BasePresenter;
import com.lanlatix.app.base.BaseView;

interface ReportContract {


    interface Presenter extends BasePresenter{
        void submitReport(int report_type, int release_id, String content, int flag);
    }

    interface View extends BaseView<Presenter>{

        void showReportSucceed();
    }

}
