package com.lanlatix.app.ui.shopcar.model;

import com.callezo.framework.base.PageBean;
import com.callezo.framework.base.ResponseBean;
import com.lanlatix.app.ui.shopcar.bean.AlipayBean;
import com.lanlatix.app.ui.shopcar.bean.GetBalanceGoodsBean;
import com.lanlatix.app.ui.shopcar.bean.ShippingAddressBean;
import com.lanlatix.app.ui.shopcar.bean.ShopCarListBean;
import com.lanlatix.app.ui.shopcar.bean.ToSubmitOrderBean;
import com.lanlatix.app.ui.shopcar.bean.UpdataPriceBean;
import com.lanlatix.app.ui.shopcar.bean.WeixinPrePayBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 购物车、下单相关接口
 */

public interface ShopCarService {

    /**
     * 获取购物车信息
     * @param user_id
     * @param mobile_token
     * @return
     */
    @FormUrlEncoded
    @POST("shoppingCart")
    Observable<ResponseBean<List<ShopCarListBean>>> shoppingCart(@Field("user_id") String user_id, @Field("mobile_token") String mobile_token);

    /**
     * 更换租期
     * @param user_id
     * @param mobile_token
     * @param cart_info_id
     * @param shop_id
     * @param config_id_all
     * @return
     */
    @FormUrlEncoded
    @POST("changeConfig")
    Observable<ResponseBean<List<String>>> changeConfig(@Field("user_id") String user_id, @Field("mobile_token") String mobile_token, @Field("cart_info_id[]") List<String> cart_info_id, @Field("config_id_old") String shop_id, @Field("config_id_new") String config_id_all);
    /**
     * 终极结算页面
     *
     */
    @FormUrlEncoded
    @POST("tosubmitOrder")
    Observable<ResponseBean<ToSubmitOrderBean>> tosubmitOrder(@Field("user_id") String user_id, @Field("mobile_token") String mobile_token, @Field("cart_info_id[]") List<String> cart_info_id, @Field("time_start") String time_start, @Field("time_end") String time_end, @Field("address_id") String address_id, @Field("shipping_type") String shipping_type, @Field("message") String message);

    /**
     * 获取运费价格
     *
     *            "shipping_type":"快递方式"
     *      * 	"time_start":"租赁开始时间",
     *      * 	"time_end":"租赁结束时间",
     *      *
     */
    @FormUrlEncoded
    @POST("getUpdatePrice")
    Observable<ResponseBean<UpdataPriceBean>> getUpdatePrice(@Field("user_id") String user_id, @Field("mobile_token") String mobile_token, @Field("cart_info_id[]") List<String> cart_info_id, @Field("address_id") String address_id, @Field("shipping_type") String type, @Field("time_start") String time_start, @Field("time_end") String time_end, @Field("supplier_id") String supplier_id);

    /**
     * 立即付款接口
     * @param user_id
     * @param mobile_token
     * @param order_id
     * @param pay_password
     * @return
     */
    @FormUrlEncoded
    @POST("payByWallet")
    Observable<ResponseBean> walletPay(@Field("user_id") String user_id, @Field("mobile_token") String mobile_token, @Field("order_id") String order_id, @Field("pay_password") String pay_password);


    /**
     * 删除购物车
     * @param user_id
     * @param mobile_token
     * @param config_id
     * @return
     */
    @FormUrlEncoded
    @POST("deleteCart")
    Observable<ResponseBean> deleteCart(@Field("user_id") String user_id, @Field("mobile_token") String mobile_token, @Field("config_id[]") List<String> config_id);

    /**
     * 修改购物车单个商品数量
     * @param user_id
     * @param mobile_token
     * @param cart_id
     * @param num
     * @return
     */
    @FormUrlEncoded
    @POST("updateCartNum")
    Observable<ResponseBean> updateCartNum(@Field("user_id") String user_id, @Field("mobile_token") String mobile_token, @Field("config_id") String cart_id, @Field("num") String num);
    /**
     * 获取结算商品

     */
    @FormUrlEncoded
    @POST("getBalanceGoods")
    Observable<ResponseBean<GetBalanceGoodsBean>> getBalanceGoods(@Field("user_id") String user_id, @Field("mobile_token") String mobile_token, @Field("cart_info_id[]") List<String> cart_id, @Field("start_time") String start_time, @Field("end_time") String end_time, @Field("shipping_type") int num);

    /**
     * 地址列表
     * @param user_id
     * @param mobile_token
     * @param page
     * @param per_page
     * @return
     */
    @FormUrlEncoded
    @POST("myAddress")
    Observable<ResponseBean<PageBean<ShippingAddressBean>>> myAddress(@Field("user_id") String user_id, @Field("mobile_token") String mobile_token, @Field("page") String page, @Field("per_page") String per_page);


    /**
     * 删除地址
     * @param user_id
     * @param mobile_token
     * @param address_id
     * @return
     */
    @FormUrlEncoded
    @POST("deleteAddress")
    Observable<ResponseBean> deleteAddress(@Field("user_id") String user_id, @Field("mobile_token") String mobile_token, @Field("address_id") String address_id);


    /**
     * 新的地址添加接口
     * @return
     */
    @FormUrlEncoded
    @POST("addAddress")
    Observable<ResponseBean> newAddress(@FieldMap Map<String, String> map);

    /**
     * 修改地址
     * @return
     */
    @FormUrlEncoded
    @POST("updateAddress")
    Observable<ResponseBean> updateAddress(@FieldMap Map<String, String> map);


    /**
     * 微信支付
     * @param order_id
     * @return
     */
    @FormUrlEncoded
    @POST("weixinpay")
    Observable<ResponseBean<WeixinPrePayBean>> wxPay(@Field("order_id") String order_id);

    /**
     * 支付宝支付
     * @param user_id
     * @param mobile_token
     * @param order_id
     * @return
     */
    @FormUrlEncoded
    @POST("alipayApp")
    Observable<ResponseBean<AlipayBean>> alipay(@Field("user_id") String user_id, @Field("mobile_token") String mobile_token, @Field("order_id") String order_id);

}
