/*
 * Carries the relet screen's requests to the API singleton and feeds the replies back to the view.
 * Quotes and order creation are Rx subscriptions whose results call showOrderReletModel or
 * showCreateReletOrderModel. The date picker works locally on a Calendar. Coupon choices arrive
 * from another screen over RxBus under "select_coupon_id"; this is registered in onSubscibe and
 * released in onDestroy, so onSubscibe must run before the coupon screen opens.
 */
package com.lanlatix.app.activity.orderelet;

import android.app.DatePickerDialog;

import com.lanlatix.app.api.OrderReletSingleApi;
import com.lanlatix.app.base.BaseExceptionManager;
import com.lanlatix.app.base.BaseRequestResult;
import com.lanlatix.app.base.BaseSubscription;
import com.lanlatix.app.model.CreateReletOrderModel;
import com.lanlatix.app.model.OrderReletModel;
import com.lanlatix.app.rxbus.Event;
import com.lanlatix.app.rxbus.EventSubscriber;
import com.lanlatix.app.rxbus.RxBus;
import com.lanlatix.app.utils.TimeUtils;

import java.util.Calendar;

import rx.Observable;

class OrderReletPresenter extends BaseSubscription<OrderReletConstract.View> implements OrderReletConstract.Presenter {

    private OrderReletSingleApi orderReletSingleApi;
    private Observable<Event> registerSelectCoupon;
    private Observable<Event> registerPaySuccess;
    private Observable<Event> registerPayCancel;
    private Observable<Event> registerPayFail;

    OrderReletPresenter (OrderReletConstract.View view) {
        super(view);
        orderReletSingleApi = OrderReletSingleApi.getInstance();
    }

    @Override
    public void onSubscibe () {
        registerSelectCoupon = RxBus.get().register("select_coupon_id", new EventSubscriber<Event>() {
            @Override
            public void onEvent (Event data) {
                // Each event's arg1 is taken as the picked coupon id and handed to the view, which
                // then reprices.
                view.showSelectCoupon(data.arg1);
            }
        });
    }

    @Override
    public void onDestroy () {
        super.onDestroy();
        // The keys must match the ones used at registration, or the subscriber stays on the bus.
        RxBus.get().unregister("select_coupon_id", registerSelectCoupon);
        RxBus.get().unregister("pay_notifucation", registerPaySuccess);
        RxBus.get().unregister("pay_cancel", registerPayCancel);
        RxBus.get().unregister("pay_fail", registerPayFail);
    }

    @Override
    public void getUpdateReletPrice (String lease_id, String expired_time, String coupon_id) {
        orderReletSingleApi.getUpdateReletPrice(lease_id, expired_time, coupon_id)
                .subscribe(new BaseRequestResult<OrderReletModel>() {
                    @Override
                    protected void onErrorListener (BaseExceptionManager.ApiException e) {
                    }

                    @Override
                    protected void onNextListener (OrderReletModel model) {
                        // Each quote goes straight to the view, which stores it and redraws the
                        // screen.
                        view.showOrderReletModel(model);
                    }

                    @Override
                    protected void onCompletedListener () {
                    }
                });
    }

    @Override
    public void setOrderReletPickDate (OrderReletModel orderReletModel, OrderReletActivity orderReletActivity) {
        // Opens on the day after the order's end; the day picked keeps the end's time of day and
        // goes on in seconds.
        Calendar calendar = Calendar.getInstance();
        // timeToStamp turns the end-time string into milliseconds for the calendar.
        calendar.setTimeInMillis(TimeUtils.timeToStamp(orderReletModel.getEnd_time()));
        // Adding to DAY_OF_MONTH rolls over months and years; for example, an end on the 31st of a
        // month opens on the 1st of the next.
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        new DatePickerDialog(orderReletActivity, (picker, year, month, day) -> {
            // DatePickerDialog gives a zero-based month, the same basis Calendar.set takes, so it
            // is passed through unchanged.
            calendar.set(year, month, day);
            view.showOrderReletPickDate(calendar.getTimeInMillis() / 1000);
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    @Override
    public void submitReletOrder (String lease_id, String expired_time, String coupon_id, String message) {
        // Errors here reach the user as toasts through showErrorMessage. A success leads the view
        // on to the payment screen.
        orderReletSingleApi.submitReletOrder(lease_id,expired_time,coupon_id,message,2)
                .subscribe(new BaseRequestResult<CreateReletOrderModel>(getContext()) {
                    @Override
                    protected void onErrorListener (BaseExceptionManager.ApiException e) {
                        view.showErrorMessage(e.getErrorMessage());
                    }

                    @Override
                    protected void onNextListener (CreateReletOrderModel model) {
                        view.showCreateReletOrderModel(model);
                    }

                    @Override
                    protected void onCompletedListener () {

                    }
                });


    }

    @Override
    public void dialogPay (OrderReletActivity context, CreateReletOrderModel model) {

    }
}
