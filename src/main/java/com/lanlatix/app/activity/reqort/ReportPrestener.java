/*
 * Sends a report through the shared ReleaseDynamicSingleApi instance and turns the result into
 * view calls. Any emitted value, whatever its content, counts as success and triggers
 * showReportSucceed. An ApiException's message goes to showErrorMessage.
 */
package com.lanlatix.app.activity.reqort;

import com.lanlatix.app.api.ReleaseDynamicSingleApi;
import com.lanlatix.app.base.BaseExceptionManager;
import com.lanlatix.app.base.BaseRequestResult;
import com.lanlatix.app.base.BaseSubscription;

class ReportPrestener extends BaseSubscription<ReportContract.View> implements ReportContract.Presenter {

    private ReleaseDynamicSingleApi releaseDynamicSingleApi = ReleaseDynamicSingleApi.getInstance();
    ReportPrestener(ReportContract.View view) {
        super(view);
    }

    @Override
    public void onSubscibe() {

    }

    @Override
    public void submitReport(int report_type, int release_id, String content, int flag) {
        // The arguments pass through unchanged. The result handler here is built with the context
        // from getContext(), unlike the one in the document presenter, and completion is ignored.
        releaseDynamicSingleApi.submitReport(report_type, release_id, content, flag).subscribe(new BaseRequestResult<Object>(getContext()) {
            @Override
            protected void onErrorListener(BaseExceptionManager.ApiException e) {
                view.showErrorMessage(e.getErrorMessage());
            }

            @Override
            protected void onNextListener(Object o) {
                view.showReportSucceed();
            }

            @Override
            protected void onCompletedListener() {

            }
        });
    }
}
