/*
 * Loads pages of orders from OrderSingleApi and sends each result to the view as a replaced list
 * or an appended page. Errors are sent to showErrorMessage. onSubscibe registers on the RxBus tag
 * "order_refresh" and turns each known event code into a showRefresh call, and onDestroy
 * unregisters it. getItemChildClick acts on buttons inside a row: it opens other screens, or it
 * runs confirm-receipt, cancel or renewal-check requests. After a confirm or cancel succeeds, it
 * posts events on the same tag, so every live order list presenter, including this one, can pass a
 * reload request to its view.
 */
package com.lanlatix.app.fragment.order;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.callezo.framework.account.AccountHelper;
import com.callezo.framework.base.PageBean;
import com.lanlatix.app.R;
import com.lanlatix.app.activity.evaluateorder.EvaluateOrderActivity;
import com.lanlatix.app.activity.orderelet.OrderReletActivity;
import com.lanlatix.app.activity.orderpay.OrderPayActivity;
import com.lanlatix.app.activity.returngoods.ReturnGoodsActivity;
import com.lanlatix.app.adapter.OrderAdapter;
import com.lanlatix.app.api.OrderSingleApi;
import com.lanlatix.app.base.BaseExceptionManager;
import com.lanlatix.app.base.BaseRequestResult;
import com.lanlatix.app.base.BaseRetrofitManager;
import com.lanlatix.app.base.BaseSubscription;
import com.lanlatix.app.base.BaseTransformerManager;
import com.lanlatix.app.dialog.MessageDialogBuilder;
import com.lanlatix.app.rxbus.Event;
import com.lanlatix.app.rxbus.EventSubscriber;
import com.lanlatix.app.rxbus.RxBus;
import com.lanlatix.app.ui.consumer.bean.ConOrderListBean;

import rx.Observable;

class OrderPresenter extends BaseSubscription<OrderConstract.View> implements OrderConstract.Presenter {
    /**
     * Keeps the observable returned by register, so onDestroy can unregister exactly this
     * subscriber.
     */
    private Observable<Event> registerOrderRefresh;
    private OrderSingleApi orderSingleApi;

    OrderPresenter(OrderConstract.View view) {
        super(view);
        orderSingleApi = OrderSingleApi.getInstance();
    }

    @Override
    public void onSubscibe() {
        // Each presenter instance registers its own subscriber on the shared tag, so one post
        // reaches every order fragment that is alive.
        registerOrderRefresh = RxBus.get().register("order_refresh", new EventSubscriber<Event>() {
            @Override
            public void onEvent(Event event) {
                // Known codes are forwarded as strings, so Event(2) becomes showRefresh("2"). Any
                // other code has no matching case and is ignored.
                switch (event.what) {
                    case -1:
                        LogUtils.d("全部订单刷新");
                        view.showRefresh("-1");
                        break;
                    case 0:
                        LogUtils.d("待付款刷新");
                        view.showRefresh("0");
                        break;
                    case 1:
                        LogUtils.d("待发货刷新");
                        view.showRefresh("1");
                        break;
                    case 2:
                        LogUtils.d("待收货刷新");
                        view.showRefresh("2");
                        break;
                    case 3:
                        LogUtils.d("待归还刷新");
                        view.showRefresh("3");
                        break;
                    case 4:
                        LogUtils.d("交易完成刷新");
                        view.showRefresh("4");
                        break;
                    case 7://退款刷新
                        LogUtils.d("退款刷新");
                        view.showRefresh("7");
                        break;
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister("order_refresh", registerOrderRefresh);
    }

    @Override
    public void getNetworkListData(int page, int pageSize, boolean refrshType, Object... args) {
        // args[0] must be a String status code. With no args the index fails, and any other type
        // fails the cast.
        orderSingleApi.getOrderList(page, pageSize, (String) args[0])
                .subscribe(new BaseRequestResult<PageBean<ConOrderListBean>>() {
                    @Override
                    protected void onErrorListener(BaseExceptionManager.ApiException e) {
                        // Fragments use this callback to roll back their page counter and stop the
                        // refresh indicators.
                        view.showErrorMessage(e.getErrorMessage());
                    }

                    @Override
                    protected void onNextListener(PageBean<ConOrderListBean> orderListData) {
                        // refrshType is the method parameter captured by the callback. true means
                        // a refresh result that replaces the list, and false means a load-more
                        // result that is appended.
                        if (refrshType) {
                            view.showOrderList(orderListData);
                        } else {
                            view.showOrderListLoad(orderListData);
                        }
                    }

                    @Override
                    protected void onCompletedListener() {

                    }
                });
    }

    @Override
    public void getItemChildClick(OrderAdapter adapter, View view, int position, FragmentActivity activity) {
        // The order is read once before the switch. The dialog and request callbacks below capture
        // it, so they act on the row that was tapped.
        ConOrderListBean data = adapter.getData().get(position);
        switch (view.getId()) {
            case R.id.tv_evaluate_goods: //去评价
                EvaluateOrderActivity.startActivity(activity, EvaluateOrderActivity.class, data.getId(), data.getGoods_info());
                break;
            case R.id.tv_confirm_goods: //确认收货
                new MessageDialogBuilder(activity)
                        .setMessage("确定已收到商品吗?")
                        .setTvSure("确定")
                        .setTvCancle("取消")
                        .setSureListener((sureView) -> {
                            // The request is only sent after the user presses the confirm button.
                            // Cancelling the dialog does nothing.
                            orderSingleApi.confirmGoods(String.valueOf(data.getId()))
                                    .subscribe(new BaseRequestResult<Object>() {
                                        @Override
                                        protected void onErrorListener(BaseExceptionManager.ApiException e) {
                                            ToastUtils.showShort(e.getErrorMessage());
                                        }

                                        @Override
                                        protected void onNextListener(Object result) {
                                            // Two events are posted, so both the list with code
                                            // "-1" and the list with code "2" reload after receipt
                                            // is confirmed.
                                            RxBus.get().post("order_refresh", new Event(-1));
                                            RxBus.get().post("order_refresh", new Event(2));
                                        }

                                        @Override
                                        protected void onCompletedListener() {

                                        }
                                    });
                        })
                        .show();

                break;
            case R.id.tv_cancel: //取消订单
                new MessageDialogBuilder(activity)
                        .setMessage("确定要取消订单吗?")
                        .setTvSure("是")
                        .setTvCancle("否")
                        .setSureListener((sureView) -> {
                            // Cancellation goes through the base service with the account's user
                            // id and token, not through OrderSingleApi.
                            BaseRetrofitManager.getInstance()
                                    .baseService()
                                    .cancelOrder(AccountHelper.getUserId(), AccountHelper.getToken(), String.valueOf(data.getId()))
                                    .compose(BaseTransformerManager.defaultSchedulers())
                                    .subscribe(new BaseRequestResult<Object>(activity) {
                                        @Override
                                        protected void onErrorListener(BaseExceptionManager.ApiException e) {
                                            ToastUtils.showShort(e.getErrorMessage());
                                        }

                                        @Override
                                        protected void onNextListener(Object o) {
                                            // After a successful cancel, the lists with codes "-1"
                                            // and "0" are asked to reload.
                                            RxBus.get().post("order_refresh", new Event(-1));
                                            RxBus.get().post("order_refresh", new Event(0));
                                        }

                                        @Override
                                        protected void onCompletedListener() {

                                        }
                                    });
                        })
                        .show();
                break;
            case R.id.tv_go_pay: //去支付
                // Opens payment with the order amount and the order id as a string.
                OrderPayActivity.startActivity(activity, OrderPayActivity.class, data.getAmount(), String.valueOf(data.getId()));
                break;
            case R.id.tv_return_goods://退货
                ReturnGoodsActivity.startActivity(activity, ReturnGoodsActivity.class, data.getId());
                break;
            case R.id.tv_xuzu: //去续租
                // The renewal screen opens only if this check request succeeds. An error shows its
                // message as a toast instead.
                BaseRetrofitManager.getInstance()
                        .baseService()
                        .getReletOrderIsExist(AccountHelper.getUserId(), AccountHelper.getToken(), String.valueOf(data.getId()))
                        .compose(BaseTransformerManager.defaultSchedulers())
                        .subscribe(new BaseRequestResult<Object>() {
                            @Override
                            protected void onErrorListener(BaseExceptionManager.ApiException e) {
                                ToastUtils.showShort(e.getErrorMessage());
                            }

                            @Override
                            protected void onNextListener(Object o) {

                                // Uses the pid when it is non-zero and the order id otherwise. For
                                // example, pid 0 with id 15 passes "15", and pid 9 passes "9".
                                OrderReletActivity.startActivity(activity, String.valueOf(data.getPid() == 0 ? data.getId() : data.getPid()));


                            }

                            @Override
                            protected void onCompletedListener() {

                            }
                        });

                // Clicks on any other child view id fall through the switch with no action.
                break;
        }
    }

}
