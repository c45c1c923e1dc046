/*
 * Drives the cart screen by fetching, updating and deleting cart entries through ShopCartSingleApi
 * and reporting each result back to the view. It also edits the selection flags on the adapter's
 * store rows and their goods directly. The chooseAll field carries select-all state between calls,
 * so checkAll inverts whatever the last click or checkAll left there. Submitting collects the ids
 * of the chosen goods and opens the order screen only when they all come from one supplier, while
 * delete mode sends the same ids to the server and reloads on success.
 */
package com.lanlatix.app.fragment.shopcart;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.lanlatix.app.R;
import com.lanlatix.app.activity.submitorder.SubmitOrderActivity;
import com.lanlatix.app.adapter.ShopCarAdapter;
import com.lanlatix.app.api.ShopCartSingleApi;
import com.lanlatix.app.base.BaseExceptionManager;
import com.lanlatix.app.base.BaseRequestResult;
import com.lanlatix.app.base.BaseSubscription;
import com.lanlatix.app.model.ShopCartModel;
import com.lanlatix.app.utils.ArrayUtils;

import java.util.ArrayList;
import java.util.List;

class ShopCartPresenter extends BaseSubscription<ShopCartConstract.View> implements ShopCartConstract.Presenter {


    private ShopCartSingleApi shopCartSingleApi;
    /**
     * Select-all state shared by the click handlers and checkAll; it starts false and is only
     * recomputed when a handler runs, never when the cart reloads.
     */
    private boolean chooseAll;

    ShopCartPresenter(ShopCartConstract.View view) {
        super(view);
        shopCartSingleApi = ShopCartSingleApi.getInstance();
    }

    /**
     * 请求购物车
     */
    @Override
    public void getShoppingCart() {
        shopCartSingleApi.getShoppingCart()
                .subscribe(new BaseRequestResult<ShopCartModel>() {
                    @Override
                    protected void onErrorListener(BaseExceptionManager.ApiException t) {
                        // Errors go to the view, which toasts them and stops the pull-to-refresh
                        // spinner.
                        view.showErrorMessage(t.getErrorMessage());
                    }

                    @Override
                    protected void onNextListener(ShopCartModel result) {
                        view.showShopCartList(result);
                    }

                    @Override
                    protected void onCompletedListener() {

                    }
                });
    }

    /**
     * 修改购物车
     */
    @Override
    public void updateCartNum(ShopCartModel.DataBean.GoodsInfoBean bean, String cartNum) {
        shopCartSingleApi.updateCartNum(bean, cartNum)
                .subscribe(new BaseRequestResult<Object>(getContext()) {
                    @Override
                    protected void onErrorListener(BaseExceptionManager.ApiException t) {
                        view.showErrorMessage(t.getErrorMessage());
                    }

                    @Override
                    protected void onNextListener(Object result) {
                        // On success the view reloads the whole cart rather than patching the one
                        // row.
                        view.showUpdateCart();
                    }

                    @Override
                    protected void onCompletedListener() {

                    }
                });
    }

    /**
     * 删除购物车
     */
    private void deleteCart(List<String> cartNum) {
        shopCartSingleApi.deleteCart(cartNum)
                .subscribe(new BaseRequestResult<Object>() {
                    @Override
                    protected void onErrorListener(BaseExceptionManager.ApiException t) {
                        view.showErrorMessage(t.getErrorMessage());
                    }

                    @Override
                    protected void onNextListener(Object result) {
                        // The view reloads the cart and resets the screen to submit mode.
                        view.showDeleteCart();
                    }

                    @Override
                    protected void onCompletedListener() {

                    }
                });
    }

    /**
     * 供货商商品选择全选
     */
    @Override
    public void onItemChildClick(ShopCarAdapter shopCarAdapter, ShopCartModel.DataBean item, View view) {
        switch (view.getId()) {
            case R.id.tv_store_isChoose:
                // Flips the store flag, then forces each of its goods to the new value, so a store
                // tap selects or clears all of its items.
                item.setStore_isChoose(!item.isStore_isChoose());
                if (!item.isStore_isChoose()) {
                    for (int j = 0; j < item.getGoods_info().size(); j++) {
                        item.getGoods_info().get(j).setChoose(false);
                    }
                } else {
                    for (int j = 0; j < item.getGoods_info().size(); j++) {
                        item.getGoods_info().get(j).setChoose(true);
                    }
                }
                shopCarAdapter.notifyDataSetChanged();
                // chooseAll ends true only if every store row is chosen; for example, rows
                // [chosen, not chosen] set it true at k=0 and false at k=1. With no rows the loop
                // never runs and the old value stays.
                for (int k = 0; k < shopCarAdapter.getData().size(); k++) {
                    if (!shopCarAdapter.getData().get(k).isStore_isChoose()) {
                        chooseAll = false;
                        break;
                    }
                    chooseAll = true;
                }
                this.view.showChooseAll(chooseAll);
                break;
            case R.id.item_list_shop_cart_layout:
                this.view.showSupplierDetailsActivity(item.getSupplier_id());
                break;
        }
    }

    /**
     * 单品购物车点击
     */
    @Override
    public void onClickChildTwoAdapter(ShopCarAdapter shopCarAdapter, List<ShopCartModel.DataBean.GoodsInfoBean> goods_info, int position, boolean isChoose) {
        // Only the tapped item is flipped; the store flags are read below but not changed here.
        goods_info.get(position).setChoose(!goods_info.get(position).isChoose());

        for (int k = 0; k < shopCarAdapter.getData().size(); k++) {
            if (!shopCarAdapter.getData().get(k).isStore_isChoose()) {
                chooseAll = false;
                break;
            }
            chooseAll = true;

        }
        // Select-all needs every store flagged and also every item in the tapped store's list
        // chosen; the items of the other stores are not checked.
        if (chooseAll)
            for (int a = 0; a < goods_info.size(); a++) {
                if (!goods_info.get(a).isChoose()) {
                    chooseAll = false;
                    break;
                }
                chooseAll = true;

            }
        view.showChooseAll(chooseAll);
    }

    /**
     * 全选
     */
    @Override
    public void checkAll(ShopCarAdapter shopCarAdapter) {
        // The view is shown the inverted state before the data is checked, so with an empty list
        // the check mark flips while chooseAll keeps its value.
        view.showChooseAll(!chooseAll);
        // Only a non-empty list is changed, and the current chooseAll picks the direction: false
        // selects every store and item, true clears them all.
        if (!ArrayUtils.isEmpty(shopCarAdapter.getData()))
            if (!chooseAll) {
                chooseAll = true;
                for (int i = 0; i < shopCarAdapter.getData().size(); i++) {
                    shopCarAdapter.getData().get(i).setStore_isChoose(true);
                    for (int j = 0; j < shopCarAdapter.getData().get(i).getGoods_info().size(); j++) {
                        shopCarAdapter.getData().get(i).getGoods_info().get(j).setChoose(true);
                    }

                }
            } else {
                chooseAll = false;
                for (int i = 0; i < shopCarAdapter.getData().size(); i++) {
                    shopCarAdapter.getData().get(i).setStore_isChoose(false);
                    for (int j = 0; j < shopCarAdapter.getData().get(i).getGoods_info().size(); j++) {
                        shopCarAdapter.getData().get(i).getGoods_info().get(j).setChoose(false);
                    }
                }
            }
        // Redraws after the flags change, since the adapter's rows are edited in place.
        shopCarAdapter.notifyDataSetChanged();

    }

    /**
     * 提交或删除选中商品
     */
    @Override
    public void submitGoods(int type, ShopCarAdapter shopCarAdapter, FragmentActivity activity) {
        if (type == 0) {
            ArrayList<String> list = new ArrayList<>();
            // i counts the chosen stores; a second chosen store stops with a toast before any
            // order screen opens.
            int i = 0;
            String supplier = "";
            for (int m = 0; m < shopCarAdapter.getData().size(); m++) {
                final ShopCartModel.DataBean shopCartEntity = shopCarAdapter.getData().get(m);
                if (shopCartEntity.isStore_isChoose()) {
                    i++;
                    if (i > 1) {
                        ToastUtils.showShort("不同店铺的商品不可合并提交");
                        return;
                    }
                }
                for (int n = 0; n < shopCartEntity.getGoods_info().size(); n++) {
                    final ShopCartModel.DataBean.GoodsInfoBean goodsInfo = shopCartEntity.getGoods_info().get(n);
                    if (goodsInfo.isChoose()) {
                        list.add(String.valueOf(goodsInfo.getId()));
                        // The first chosen item fixes the supplier, and a later chosen item with
                        // another supplier_id stops the submit. For example, items from suppliers
                        // 5, 5, 7 pass the first two and stop at 7.
                        if (TextUtils.isEmpty(supplier))
                            supplier = String.valueOf(goodsInfo.getSupplier_id());
                        else if (!TextUtils.isEmpty(supplier)
                                && !supplier.equals(String.valueOf(goodsInfo.getSupplier_id()))) {
                            ToastUtils.showShort("不同店铺的商品不可合并提交");
                            return;
                        }
                    }
                }
            }
            // With nothing chosen, no screen opens and no message is shown.
            if (list.size() > 0) {
                SubmitOrderActivity.startActivity(activity, list, "1", "", "");
            }
        } else {
            List<String> strCart = new ArrayList<>();
            String s = "";
            for (int i = 0; i < shopCarAdapter.getData().size(); i++) {
                final ShopCartModel.DataBean cartEntity = shopCarAdapter.getData().get(i);
                for (int j = 0; j < cartEntity.getGoods_info().size(); j++) {
                    final ShopCartModel.DataBean.GoodsInfoBean item = cartEntity.getGoods_info().get(j);
                    if (item.isChoose()) {
                        // s only serves as an emptiness check; the ids in strCart are what gets
                        // sent.
                        s = s + item.getId() + ",";
                        strCart.add(item.getId() + "");
                    }
                }
            }
            // Nothing is requested when no item is chosen.
            if (!TextUtils.isEmpty(s)) {
                deleteCart(strCart);
            }
        }
    }

    /**
     * Left empty; the fragment still calls it once from initData, before creating the adapter.
     */
    @Override
    public void onSubscibe() {

    }

}
