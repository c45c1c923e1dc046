/*
 * Declares Retrofit form-encoded POST endpoints for a consumer's orders: listing and detail,
 * renewal pricing and submission, refund apply, info and cancel, receipt, comment, sending back
 * and cancellation. Each returns an Observable of ResponseBean. The calls typed with a bean get
 * parsed data, while the raw ResponseBean ones give only the bare response. Most user-side actions
 * send user_id with mobile_token. renewOrdersubmit, pc_xuzuprice and both order detail calls send
 * no token, and refundInfo sends no user at all.
 */
package com.lanlatix.app.ui.consumer.model;

import com.callezo.framework.base.PageBean;
import com.callezo.framework.base.ResponseBean;
import com.lanlatix.app.model.RefundInfoBean;
import com.lanlatix.app.ui.consumer.bean.ConOrderListBean;
import com.lanlatix.app.ui.consumer.bean.OrderInfoBean;
import com.lanlatix.app.ui.consumer.bean.XuzuPriceBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ConsumerService {

    /**
     * Cancels a refund for one item, picked out by its order, goods, config and order goods ids.
     */
    @FormUrlEncoded
    @POST("cancelRefund")
    Observable<ResponseBean> cancelRefund(@Field("user_id") String user_id,
                                          @Field("mobile_token") String mobile_token,
                                          @Field("order_id") String orderId,
                                          @Field("goods_id") String goodId,
                                          @Field("config_id")String config_id,
                                          @Field("order_goods_id")String order_goods_id
    );

    /**
     * The parameter named oderid fills order_id. The end and start times go as strings, with
     * end_time declared first.
     */
    @FormUrlEncoded
    @POST("renewOrdersubmit")
    Observable<ResponseBean> renewOrdersubmit(@Field("user_id") String user_id,
                                              @Field("order_id") String oderid,
                                              @Field("end_time") String end_time,
                                              @Field("start_time") String start_time);

    /**
     * Takes the same four fields as renewOrdersubmit but returns the computed total price instead
     * of submitting.
     */
    @FormUrlEncoded
    @POST("pc_xuzuprice")
    Observable<ResponseBean<XuzuPriceBean>> pc_xuzuprice(@Field("user_id") String user_id,
                                                         @Field("order_id") String oderid,
                                                         @Field("end_time") String end_time,
                                                         @Field("start_time") String start_time);

    /**
     * Looks up refund records for one item by order, goods and config ids only.
     */
    @FormUrlEncoded
    @POST("refundInfo")
    Observable<ResponseBean<List<RefundInfoBean>>> refundInfo(
            @Field("order_id") String order_id,
            @Field("goods_id") String goodsID,
            @Field("config_id") String config_id
    );

    /**
     * Asks for one order's details for a user.
     */
    @FormUrlEncoded
    @POST("appOrderInfo")
    Observable<ResponseBean<List<OrderInfoBean>>> orderInfo(
            @Field("user_id") String user_id,
            @Field("order_id") String orderId
           );
    /**
     * Calls the same appOrderInfo path as orderInfo and adds only the xuzu field.
     */
    @FormUrlEncoded
    @POST("appOrderInfo")
    Observable<ResponseBean<List<OrderInfoBean>>> orderInfo1(
            @Field("user_id") String user_id,
            @Field("order_id") String orderId,
            @Field("xuzu") String xuzu
    );

    /**
     * Every map entry becomes a form field, and Retrofit rejects a null key or value with an
     * IllegalArgumentException. Object values are turned into strings by Retrofit's string
     * conversion.
     */
    @FormUrlEncoded
    @POST("orderList")
    Observable<ResponseBean<PageBean<ConOrderListBean>>> orderList(@FieldMap Map<String, Object> map);

    /**
     * Confirms receipt of a whole order.
     */
    @FormUrlEncoded
    @POST("confirmReceipt")
    Observable<ResponseBean> confirmReceipt(@Field("user_id") String user_id,
                                            @Field("mobile_token") String mobile_token,
                                            @Field("order_id") String orderId);

    /**
     * The comment text goes in comment_info.
     */
    @FormUrlEncoded
    @POST("comment")
    Observable<ResponseBean> comment(@Field("user_id") String user_id,
                                     @Field("mobile_token") String mobile_token,
                                     @Field("order_id") String orderId,
                                     @Field("comment_info") String commentInfo);

    /**
     * Sends back whatever fields the caller puts in the map, under the same null rules as
     * orderList.
     */
    @FormUrlEncoded
    @POST("sendBack")
    Observable<ResponseBean> sendBack(@FieldMap Map<String, String> map);

    /**
     * The v2/ path is relative, so it resolves against the base URL. The amount goes as a string,
     * and the item is picked out by goods, config and order goods ids.
     */
    @FormUrlEncoded
    @POST("v2/applyRefund")
    Observable<ResponseBean> applyRefund(@Field("user_id") String user_id,
                                         @Field("mobile_token") String mobile_token,
                                         @Field("order_id") String order_id,
                                         @Field("goods_id") String goodsID,
                                         @Field("refund_reason") String refundReason,
                                         @Field("apply_amount") String applyAmount,
                                         @Field("config_id") String configId,
                                         @Field("order_goods_id") String order_goods_id
                                         );

    /**
     * Cancels a whole order by its id.
     */
    @FormUrlEncoded
    @POST("cancelOrder")
    Observable<ResponseBean> cancelOrder(@Field("user_id") String user_id,
                                         @Field("mobile_token") String mobile_token,
                                         @Field("order_id") String order_id);
}
