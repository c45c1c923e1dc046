/*
 * Drives the main screen: it fetches the cart count, the user's coupons and version information
 * through singleton API objects and hands each result, or the error message, to the view. It also
 * listens on RxBus for token expiry and cart deletion and forwards both to the view; onSubscibe
 * registers these listeners and onDestroy unregisters the same stored observables. exitTime
 * carries state between back presses for the double-press exit. Coupon and update dialogs are
 * built from inflated layouts through DialogUtils.
 */
package com.lanlatix.app.activity.main;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.callezo.framework.base.PageBean;
import com.lanlatix.app.R;
import com.lanlatix.app.adapter.CouponDialogAdapter;
import com.lanlatix.app.api.CouponSingleApi;
import com.lanlatix.app.api.SettingSingleApi;
import com.lanlatix.app.api.ShopCartSingleApi;
import com.lanlatix.app.base.BaseExceptionManager;
import com.lanlatix.app.base.BaseRequestResult;
import com.lanlatix.app.base.BaseSubscription;
import com.lanlatix.app.model.CouponModel;
import com.lanlatix.app.model.ShopCartNumModel;
import com.lanlatix.app.model.VersionModel;
import com.lanlatix.app.rxbus.Event;
import com.lanlatix.app.rxbus.EventSubscriber;
import com.lanlatix.app.rxbus.RxBus;
import com.lanlatix.app.utils.ArrayUtils;
import com.lanlatix.app.utils.Constant;
import com.lanlatix.app.utils.DialogUtils;

import java.util.List;

import rx.Observable;

class MainPresenter extends BaseSubscription<MainConstract.View> implements MainConstract.Presenter {
    private SettingSingleApi settingSingleApi;
    private ShopCartSingleApi shopCartSingleApi;
    private CouponSingleApi couponSingleApi;
    /**
     * Time of the last back press that showed the exit toast; starts at 0.
     */
    private long exitTime;

    /**
     * Kept so that onDestroy can unregister exactly the observables returned at registration.
     */
    private Observable<Event> registerToken, registerDeleteCart;

    MainPresenter(MainConstract.View view) {
        super(view);
        settingSingleApi = SettingSingleApi.getInstance();
        shopCartSingleApi = ShopCartSingleApi.getInstance();
        couponSingleApi = CouponSingleApi.getInstance();
    }

    @Override
    public void onSubscibe() {
        // Any event posted under "Token_Exception" logs the user out through the view.
        registerToken = RxBus.get().register("Token_Exception", new EventSubscriber<Event>() {
            @Override
            public void onEvent(Event event) {
                view.showLoginOut();
            }
        });

        registerDeleteCart = RxBus.get().register("delete_shop_cart", new EventSubscriber<Event>() {
            @Override
            public void onEvent(Event event) {
                view.showDeleteCart();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both tags must match those used in onSubscibe, or the listeners stay registered.
        RxBus.get().unregister("Token_Exception", registerToken);
        RxBus.get().unregister("delete_shop_cart", registerDeleteCart);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event, MainActivity mainActivity) {
        // back pressed twice within the exit interval closes the activity
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // A press at time t more than Constant.EXIT_TIME ms after exitTime shows the toast and
            // sets exitTime to t; a second press within that window finishes the activity, and a
            // slower one restarts the window.
            if ((System.currentTimeMillis() - exitTime) > Constant.EXIT_TIME) {
                ToastUtils.showShort("再按一次退出程序");
                exitTime = System.currentTimeMillis();
            } else {
                mainActivity.finish();
            }
            // Returning true consumes both presses, so the default back behaviour never runs.
            return true;
        }
        // Other keys, and back events that are not ACTION_DOWN, fall through to the activity's
        // default handling.
        return view.showKeyDown(keyCode, event);
    }

    @Override
    public void versionUpdate(MainActivity mainActivity) {
        // The server's version is compared with the installed one in versionModelResult; errors
        // are shown as toasts.
        settingSingleApi.versionUpdate()
                .subscribe(new BaseRequestResult<VersionModel>() {
                    @Override
                    protected void onErrorListener(BaseExceptionManager.ApiException e) {
                        view.showErrorMessage(e.getErrorMessage());
                    }

                    @Override
                    protected void onNextListener(VersionModel versionModel) {
                        versionModelResult(versionModel, mainActivity);
                    }

                    @Override
                    protected void onCompletedListener() {

                    }
                });
    }

    @Override
    public void getShoppingCartNum() {
        // The model is passed to the view unchanged; the badge logic lives in
        // showShopCartNumModel.
        shopCartSingleApi.getShoppingCartNum()
                .subscribe(new BaseRequestResult<ShopCartNumModel>() {
                    @Override
                    protected void onErrorListener(BaseExceptionManager.ApiException e) {
                        view.showErrorMessage(e.getErrorMessage());
                    }

                    @Override
                    protected void onNextListener(ShopCartNumModel shopCartNumModel) {
                        view.showShopCartNumModel(shopCartNumModel);
                    }

                    @Override
                    protected void onCompletedListener() {

                    }
                });
    }

    @Override
    public void couponActivityDialog(MainActivity mainActivity) {
        couponSingleApi.getUserCouponList(1, 1)
                .subscribe(new BaseRequestResult<PageBean<CouponModel>>() {
                    @Override
                    protected void onErrorListener(BaseExceptionManager.ApiException e) {
                        view.showErrorMessage(e.getErrorMessage());
                    }

                    @Override
                    protected void onNextListener(PageBean<CouponModel> couponModelPageBean) {
                        // An empty coupon list opens no dialog.
                        if (!ArrayUtils.isEmpty(couponModelPageBean.getData()))
                            showCouponDialog(couponModelPageBean.getData(), mainActivity);
                    }

                    @Override
                    protected void onCompletedListener() {

                    }
                });
    }

    /**
     * Lists the coupons in a RecyclerView inside the dialog layout; the confirm button dismisses
     * the dialog and asks the view to open CouponActivity.
     */
    private void showCouponDialog(List<CouponModel> data, MainActivity mainActivity) {
        View editDialogView = View.inflate(mainActivity, R.layout.dialog_coupon, null);
        RecyclerView recyclerView = (RecyclerView) editDialogView.findViewById(R.id.dialog_coupon_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(mainActivity));
        recyclerView.setAdapter(new CouponDialogAdapter(R.layout.item_coupon_dialog, data));

        DialogUtils dialogByClick = new DialogUtils();
        Dialog dialog = dialogByClick.getDialog(mainActivity, editDialogView);

        editDialogView.findViewById(R.id.dialog_coupon_tv_query).setOnClickListener(v -> {
            dialog.dismiss();

            view.startActivity();
        });
    }

    @SuppressLint("SetTextI18n")
    private void versionModelResult(VersionModel versionModel, MainActivity mainActivity) {
        // Only a server version code strictly greater than the installed one opens the dialog;
        // equal or lower codes do nothing.
        int code = AppUtils.getAppInfo().getVersionCode();
        if (versionModel.getVersion_code() > code) {
            View editDialogView = View.inflate(mainActivity, R.layout.dialog_updatevresion, null);
            DialogUtils dialogByClick = new DialogUtils();
            Dialog dialog = dialogByClick.getDialog(mainActivity, editDialogView);

            TextView tv_title = (TextView) editDialogView.findViewById(R.id.dialog_updatevresion_tv_title);
            TextView tv_content = (TextView) editDialogView.findViewById(R.id.dialog_updatevresion_tv_content);
            TextView tv_off = (TextView) editDialogView.findViewById(R.id.dialog_updatevresion_tv_off);
            // The title is "v" plus the version name, so a name of "2.1" shows "v2.1".
            tv_title.setText("v" + versionModel.getVersion_name());
            tv_content.setText(versionModel.getUpdate_content());

            // A value of 1 marks a forced update: the close button is hidden and the dialog cannot
            // be dismissed with back or an outside touch.
            if (versionModel.getIs_constraint() == 1) {
                tv_off.setVisibility(android.view.View.GONE);
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
            }
            //点击事件
            editDialogView.findViewById(R.id.dialog_updatevresion_tv_off).setOnClickListener(view -> {
                dialog.dismiss();
            });
            editDialogView.findViewById(R.id.dialog_updatevresion_tv_affirm).setOnClickListener(view -> {
                // Opens the update URL with ACTION_VIEW. The dialog is dismissed only when
                // is_constraint is 0, so a forced update keeps it on screen after the user
                // returns.
                Uri uri = Uri.parse(versionModel.getUrl());
                Intent it = new Intent(Intent.ACTION_VIEW, uri);
                mainActivity.startActivity(it);
                if (versionModel.getIs_constraint() == 0)
                    dialog.dismiss();
            });
        }
    }
}
