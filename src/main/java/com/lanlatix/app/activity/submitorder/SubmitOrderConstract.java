/*
 * Declares the contract between the submit-order screen and its presenter. Presenter lists the
 * checkout requests plus the operations that fill given widgets, and View lists the callbacks
 * through which balance goods, updated prices, submitted order data and similar results reach the
 * screen. The outer interface has no access modifier, so it and its nested interfaces are visible
 * only inside this package.
 */
package com.lanlatix.app.activity.submitorder;

import android.support.v7.widget.AppCompatCheckedTextView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanlatix.app.adapter.ShopCarGoodsAdapter;
import com.lanlatix.app.base.BasePresenter;
import com.lanlatix.app.base.BaseView;
import com.lanlatix.app.ui.shopcar.bean.GetBalanceGoodsBean;
import com.lanlatix.app.ui.shopcar.bean.ToSubmitOrderBean;
import com.lanlatix.app.ui.shopcar.bean.UpdataPriceBean;

import java.util.List;

/**
 * 去结算
 */
interface SubmitOrderConstract {

    /**
     * Ids are passed as Strings or lists of Strings, and isDocumentGoods is an int flag; several
     * later methods take widgets directly and write into them.
     */
    interface Presenter extends BasePresenter {

        void updateCartNumber( String goodsId, String num);

        /**
         * Arguments are goods ids, supplier id, user id, then consignee id; since all are Strings,
         * the compiler cannot catch two of them being swapped.
         */
        void getBalanceGoods(List<String> goodsIds, String supply_id, String user_id, String consignee_id);

        /**
         * Six Strings follow the list and an int comes last, so callers must keep this exact
         * order.
         */
        void getUpdatePrice(List<String> goodsIds, String addrId, String userId,
                            String shippingType, String couponId, String supplierId, int isDocumentGoods);

        /**
         * Takes the activity itself as well as the ids, plus a list of cart ids rather than goods
         * ids.
         */
        void submitAccount(SubmitOrderActivity activity, String userId, String consigneeId,
                           String couponId, String choiceType,
                           List<String> cartIds, String supplierId, int isDocumentGoods);

        /**
         * Takes a single cartId next to the list of goods ids.
         */
        void updateConfig( List<String> goodsIds, String userId, String cartId);

        /**
         * 显示用户地址信息
         */
        void settingUserAddress(TextView tvConsigneeHint, TextView tvConsignee, TextView tvPhoneNum,
                             TextView tvDeliveryAddress, RelativeLayout selectResult,
                             GetBalanceGoodsBean.AddressDataEntity addressDataEntity);

        /**
         * 弹出商品租期选择框
         */
        void dialogGoodsPickDate(GetBalanceGoodsBean getBalanceGoodsBean, final SubmitOrderActivity activity,
                                 TextView activitySubmitTvStartDate, TextView activitySubmitTvLeaseDate, TextView tvTimeDay);
        /**
         * 显示选择的租期和天数
         */
        void settLeaseDate(TextView activitySubmitTvStartDate, TextView activitySubmitTvEndDate, TextView activitySubmitTvTimeDay,GetBalanceGoodsBean getBalanceGoodsBean, String addressId);

        /**
         * 选择收货地址 修改
         */
        void seletorUserAddress(TextView tvConsigneeHint, TextView tvConsignee, TextView tvPhoneNum,
                                TextView tvDeliveryAddress, RelativeLayout selectResult,
                                GetBalanceGoodsBean.AddressDataEntity address);

        /**
         * 设置商品租赁、运费、押金、信用额度、接返费、促销优惠（原价-现价）、总料器、金额
         */
        void settingUpdatePrice(TextView activitySubmitTvConsigneeHint, TextView activitySubmitTvConsignee,
                                TextView activitySubmitTvPhoneNum, TextView activitySubmitTvPhone,
                                TextView activitySubmitTvPhone1, TextView activitySubmitTvPhone2,
                                TextView activitySubmitTvPhone3, TextView activitySubmitTvPhone5,
                                RelativeLayout activitySubmitTvPhone4,UpdataPriceBean updataPriceBean);

        /**
         * 设置购物车商品信息
         */
        void settingSupplierGoodsList(List<GetBalanceGoodsBean.GoodsDataEntity> cartItem,
                                      ShopCarGoodsAdapter activitySubmitOrderGoodsAdapter,
                                      String storeName, AppCompatCheckedTextView activitySubmitTvSupplierName);

        /**
         * 提交账户
         */
        void dialogPay(SubmitOrderActivity activity, ToSubmitOrderBean tickertBean);

    }
    /**
     * Inside this interface the nested name View hides android.view.View, so code here that needs
     * the Android type must use its full name.
     */
    interface View extends BaseView<Presenter> {
        /**
         * Receives goods and address data as a GetBalanceGoodsBean.
         */
        void showBalanceGoodsModel(GetBalanceGoodsBean balanceGoodsModel);

        /**
         * Receives price data as an UpdataPriceBean.
         */
        void showUpdatePriceModel(UpdataPriceBean model);

        void showStringList(List<String> result);

        void showPayNotification();

        /**
         * Receives the order result as a ToSubmitOrderBean, the same bean type dialogPay accepts.
         */
        void showSubmitOrderModel(ToSubmitOrderBean model);

        void showUpdateCartNumber();

        /**
         * Receives one AddressDataEntity, the type the address-setting presenter methods accept.
         */
        void showSeletorAddress(GetBalanceGoodsBean.AddressDataEntity data);

        void showSelectCoupon(int id);

        void showDeleteAddress();

        /**
         * Three Strings in the order start_time, end_time, test.
         */
        void showDialogGoddsPickDate(String start_time, String end_time, String test);
    }
}
