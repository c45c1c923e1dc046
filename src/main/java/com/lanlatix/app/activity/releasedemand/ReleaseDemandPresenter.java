/*
 * Drives the release-demand screen by fetching the user's demand labels, showing a date-range
 * popup and sending the filled-in demand, with results and errors passed back to the view. Every
 * request goes through the ReleaseDynamicSingleApi instance obtained in the constructor. Each
 * request is subscribed with a BaseRequestResult whose error callback shows the API's error
 * message and whose next callback hands the data to the view. Dates picked in the popup reach the
 * view as formatted strings.
 */
package com.lanlatix.app.activity.releasedemand;

import android.text.TextUtils;
import android.view.View;

import com.lanlatix.app.api.ReleaseDynamicSingleApi;
import com.lanlatix.app.base.BaseExceptionManager;
import com.lanlatix.app.base.BaseRequestResult;
import com.lanlatix.app.base.BaseSubscription;
import com.lanlatix.app.model.DemandLabelModel;
import com.lanlatix.app.utils.datepicker.CalendarUtil;
import com.lanlatix.app.utils.datepicker.DatePopupWindow;

import java.util.Calendar;
import java.util.List;

class ReleaseDemandPresenter extends BaseSubscription<ReleaseDemandConstract.View> implements ReleaseDemandConstract.Presenter {

    private ReleaseDynamicSingleApi releaseDynamicSingleApi;

    /**
     * Takes the shared instance from getInstance() rather than building its own API object.
     */
    ReleaseDemandPresenter(ReleaseDemandConstract.View view) {
        super(view);
        releaseDynamicSingleApi = ReleaseDynamicSingleApi.getInstance();
    }

    @Override
    public void getUserDemandLabelList() {
        releaseDynamicSingleApi.getUserDemandLabelList().subscribe(new BaseRequestResult<List<DemandLabelModel>>() {
            @Override
            protected void onErrorListener(BaseExceptionManager.ApiException e) {
                view.showErrorMessage(e.getErrorMessage());
            }

            @Override
            protected void onNextListener(List<DemandLabelModel> demandLabelModels) {
                view.showDemandLabelList(demandLabelModels);
            }

            @Override
            protected void onCompletedListener() {

            }
        });
    }

    @Override
    public void dialogDatePicker(ReleaseDemandActivity activity, View view) {
        // Opens the popup anchored at the given view, with today's date as its reference; the
        // callback keeps only the start and end dates and ignores the four hour and minute values.
        new DatePopupWindow.Builder(activity, Calendar.getInstance().getTime(), view).setInitSelect(-1, -1, -1, -1).setInitDay(true).setDateOnClickListener((selectStart, selectEnd, selectStartHour, selectStartMinute, selectEndHour, selectEndMinute) -> {
            // Both ends are formatted with CalendarUtil.FormatDateYMD before they reach the view.
            String startTime = CalendarUtil.FormatDateYMD(selectStart);
            String endTime = CalendarUtil.FormatDateYMD(selectEnd);
            // the parameter shadows the presenter's view field
            this.view.showSeletorTime(startTime, endTime);
        }).builder();
    }

    @Override
    public void releaseDemand(int activityReleaseId, String topicCode, String releaseStartTime, String releaseEndTime,String releasePlace, String phone) {
        // Only the time range is checked here, and a prompt replaces the request only when both
        // ends are empty; the place, phone and topic code go to the API as given.
        if (TextUtils.isEmpty(releaseStartTime) && TextUtils.isEmpty(releaseEndTime))
            view.showErrorMessage("请选择时间");
        else {
            releaseDynamicSingleApi.releaseDemand(activityReleaseId, topicCode, releaseStartTime, releaseEndTime,releasePlace, phone).subscribe(new BaseRequestResult<Object>(getContext()) {
                @Override
                protected void onErrorListener(BaseExceptionManager.ApiException e) {
                    view.showErrorMessage(e.getErrorMessage());
                }

                @Override
                protected void onNextListener(Object o) {
                    // The response body is ignored, so any emitted value counts as a successful
                    // release.
                    view.showReleaseDemand();
                }

                @Override
                protected void onCompletedListener() {

                }
            });
        }

    }

    /**
     * Empty, so this presenter loads nothing on subscribe; labels arrive when
     * getUserDemandLabelList is called.
     */
    @Override
    public void onSubscibe() {

    }
}
