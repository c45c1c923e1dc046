/*
 * Declares the deposit and credit-line endpoints as a Retrofit service. Each method becomes a
 * form-encoded POST to a path relative to the base URL of the Retrofit instance that builds it.
 * Each returns an RxJava Observable that sends nothing until it is subscribed, and a fresh request
 * goes out on each subscription. Most calls take the user id and mobile token as their first two
 * fields, which the view models fill from AccountHelper. Calls whose reply carries data are typed
 * as ResponseBean of a bean or a page, while calls the screens treat as plain success use raw
 * ResponseBean. improve takes an open field map, so its caller must put the user id, token and
 * improve_type into that map itself.
 */
package com.lanlatix.app.ui.deposit.model;

import com.callezo.framework.base.PageBean;
import com.callezo.framework.base.ResponseBean;
import com.lanlatix.app.ui.deposit.bean.CertInitBean;
import com.lanlatix.app.ui.deposit.bean.InviteRecordBean;
import com.lanlatix.app.ui.deposit.bean.MyCreditBean;
import com.lanlatix.app.ui.deposit.bean.TransferRecordBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface DepositService {

    //我的授信
    @FormUrlEncoded
    @POST("myCreditLine")
    Observable<ResponseBean<MyCreditBean>> myCreditLine(@Field("user_id") String user_id,
                                                        @Field("mobile_token") String mobile_token);

    //提额
    @FormUrlEncoded
    @POST("improve")
    Observable<ResponseBean> improve(@FieldMap() Map<String, String> map);

    //初始化认证
    @FormUrlEncoded
    @POST("baseIdentify")
    Observable<ResponseBean<CertInitBean>> certInitalize(@Field("user_id") String user_id,
                                                         @Field("mobile_token") String mobile_token,
                                                         @Field("name") String name,
                                                         @Field("card") String card);

    //更新认证结果
    @FormUrlEncoded
    @POST("setbaseIdentify")
    Observable<ResponseBean<Integer>> updateCertificationResult(@Field("user_id") String user_id,
                                                                @Field("mobile_token") String mobile_token,
                                                                @Field("status") String status,
                                                                @Field("idcard_name") String idcard_name,
                                                                @Field("idcard_number") String idcard_number);

    //邀请好友
    @FormUrlEncoded
    @POST("inviteFriend")
    Observable<ResponseBean> inviteFriends(@Field("user_id") String user_id,
                                           @Field("mobile_token") String mobile_token,
                                           @Field("friend_name") String friend_name,
                                           @Field("friend_mobile") String friend_mobile);

    //邀请记录
    @FormUrlEncoded
    @POST("inviteRecord")
    Observable<ResponseBean<PageBean<InviteRecordBean>>> inviteRecord(@Field("user_id") String user_id,
                                                                      @Field("mobile_token") String mobile_token);

    //转让额度
    @FormUrlEncoded
    @POST("transferCreditLine")
    Observable<ResponseBean> transferCreditLine(@Field("user_id") String user_id,
                                                @Field("mobile_token") String mobile_token,
                                                @Field("friend_id") String friend_id,
                                                @Field("transfer_line") String transfer_line);

    //转让记录
    @FormUrlEncoded
    @POST("transferRecord")
    Observable<ResponseBean<PageBean<TransferRecordBean>>> transferRecord(@Field("user_id") String user_id,
                                                                          @Field("mobile_token") String mobile_token,
                                                                          @Field("friend_id") String friend_id);

    //取消转让额度
    @FormUrlEncoded
    @POST("cancelTransfer")
    Observable<ResponseBean> cancelTransfer(@Field("user_id") String user_id,
                                            @Field("mobile_token") String mobile_token,
                                            @Field("transfer_id") String transfer_id);

    //接受转让额度
    @FormUrlEncoded
    @POST("receive")
    Observable<ResponseBean> receiveTransfer(@Field("user_id") String user_id,
                                             @Field("mobile_token") String mobile_token,
                                             @Field("transfer_id") String transfer_id);
}
