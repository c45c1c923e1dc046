/*
 * Declares the Retrofit endpoints for business-side login and order handling. Each method is a
 * form-encoded POST that returns an RxJava Observable of ResponseBean, so no request is sent until
 * something subscribes. The server path comes from the @POST value, not the method name. Some
 * requests identify the caller by user_id alone, while others add a token field, named
 * mobile_token in one call and token in another.
 */
package com.lanlatix.app.ui.business.model;

import com.callezo.framework.base.PageBean;
import com.callezo.framework.base.ResponseBean;
import com.lanlatix.app.ui.business.bean.BusinessLoginBean;
import com.lanlatix.app.ui.business.bean.SelfBuildListBean;
import com.lanlatix.app.ui.business.bean.SupplierOrderListBean;
import com.lanlatix.app.ui.consumer.bean.OrderInfoBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Several names differ from their paths: pc_guihuanOrder posts to sureback, pc_deliver to
 * sendgoods, createOrder to submitOrder and supplierLogin to businesslogin. Parameter order also
 * varies: pc_guihuanOrder and pc_deliver take order_id before user_id, while confirmReceipt and
 * surerefund take user_id first, so positional calls must follow each signature. For the FieldMap
 * calls, Retrofit turns each map value into a string for the form body and rejects a null key or
 * value, so callers must fill every entry. The two list calls return a PageBean of items,
 * pc_orderInfo returns a plain List, and calls returning a bare ResponseBean carry no typed data.
 */
public interface BusinessService {
    /**
     * 登陆
     * @param mobile           用户名
     * @param password         密码或空字段
     * @param vcode            短信验证码或空字段
     * @param login_platform   平台类型
     * @return
     */
    @SuppressWarnings("all")
    @POST("businesslogin")
    @FormUrlEncoded
    Observable<ResponseBean<BusinessLoginBean>> supplierLogin(@Field("mobile") String mobile,
                                                              @Field("password") String password,
                                                              @Field("Vcode") String vcode,
                                                              @Field("login_platform") String login_platform);

    /**
     * 提交订单
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("submitOrder")
    Observable<ResponseBean> createOrder(@FieldMap Map<String, String> params);

    /**
     * 确认收货
     * @param user_id
     * @param mobile_token
     * @param order_id
     * @return
     */
    @FormUrlEncoded
    @POST("confirmReceipt")
    Observable<ResponseBean> confirmReceipt(@Field("user_id") String user_id,
                                         @Field("mobile_token") String mobile_token,
                                         @Field("order_id") String order_id);

    /**
     * 供应商我的订单
     * @param params 分页查询参数
     * @return
     */
    @FormUrlEncoded
    @POST("pc_supplierOrder")
    Observable<ResponseBean<PageBean<SupplierOrderListBean>>> pc_supplierOrder(@FieldMap Map<String,Object> params);

    /**
     * pc商家订单列表
     * @param params 分页查询参数
     * @return
     */
    @FormUrlEncoded
    @POST("createorderlist")
    Observable<ResponseBean<PageBean<SelfBuildListBean>>> createorderlist(@FieldMap Map<String,Object> params);

    /**
     * 订单详情
     * @param user_id
     * @param order_id
     * @return
     */
    @FormUrlEncoded
    @POST("pc_orderInfo")
    Observable<ResponseBean<List<OrderInfoBean>>> pc_orderInfo(@Field("user_id") String user_id,
                                                               @Field("order_id") String order_id);

    /**
     * 供应商确认退款
     * @param user_id
     * @param order_id
     * @param refund_money
     * @param refuse_reason
     * @return
     */
    @FormUrlEncoded
    @POST("surerefund")
    Observable<ResponseBean> surerefund(@Field("user_id") String user_id,
                                        @Field("order_id") String order_id,
                                        @Field("refund_money") String refund_money,
                                        @Field("refuse_reason") String refuse_reason);

    /**
     * 供应商同意退货
     * @param order_id
     * @param user_id
     * @return
     */
    @FormUrlEncoded
    @POST("sureback")
    Observable<ResponseBean> pc_guihuanOrder(@Field("order_id") String order_id,
                                             @Field("user_id") String user_id);

    /**
     * 发货
     * @param order_id
     * @param user_id
     * @param tracking_no
     * @return
     */
    @FormUrlEncoded
    @POST("sendgoods")
    Observable<ResponseBean> pc_deliver(@Field("order_id") String order_id,
                                        @Field("user_id") String user_id,
                                        @Field("tracking_no") String tracking_no);

    /**
     * 取消
     * @param token
     * @param user_id
     * @param order_id
     * @return
     */
    @FormUrlEncoded
    @POST("pc_cancelOrder")
    Observable<ResponseBean> pc_cancelOrder(@Field("token") String token,
                                            @Field("user_id") String user_id,
                                            @Field("order_id") String order_id);

}
