/*
 * Declares the form-encoded POST endpoints behind the "mine" screens: wallet and recharge,
 * favorites, notices, SMS codes, profile fields, passwords, phone number, cities, cart and
 * feedback. Each method returns an RxJava Observable of a ResponseBean around the parsed body.
 * With Retrofit nothing is sent until a subscriber attaches, and each subscription makes its own
 * request. Most calls carry user_id and mobile_token, which the view models in this package read
 * from AccountHelper at call time; sendCode, resetPwd and getAllCity send no credentials, and
 * addshoppingCart expects them inside its map. A null @Field argument is left out of the form body
 * rather than sent empty.
 */
package com.lanlatix.app.ui.mine.model;

import com.callezo.framework.base.PageBean;
import com.callezo.framework.base.ResponseBean;
import com.lanlatix.app.ui.mine.activity.userinfo.indexbarutils.bean.IndexBarBean;
import com.lanlatix.app.ui.mine.bean.MyCollectBean;
import com.lanlatix.app.ui.mine.bean.MyNoticeBean;
import com.lanlatix.app.ui.mine.bean.MyWalletBean;
import com.lanlatix.app.ui.mine.bean.RechargeActivityBean;
import com.lanlatix.app.ui.mine.bean.UserInfoBean;
import com.lanlatix.app.ui.mine.bean.WalletBillBean;
import com.lanlatix.app.ui.shopcar.bean.AlipayBean;
import com.lanlatix.app.ui.shopcar.bean.WeixinPrePayBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface MineSearvice {

    //Wallet
    @FormUrlEncoded
    @POST("pc_myWallet")
    Observable<ResponseBean<MyWalletBean>> getMyWallet(@Field("user_id") String user_id, @Field("mobile_token") String mobile_token );

    /**
     * Takes only the credentials and returns a List as its data; MyWalleDetailstViewModel posts
     * the whole response to its rechargeActivity LiveData.
     */
    @FormUrlEncoded
    @POST("rechargeActivity")
    Observable<ResponseBean<List<RechargeActivityBean>>> getRechargeActivity(@Field("user_id") String user_id, @Field("mobile_token") String mobile_token );

    /**
     * Unlike getMyCollect and getMyNotice, this call has no page field, so it offers no way to ask
     * for a particular page.
     */
    @FormUrlEncoded
    @POST("walletBill")
    Observable<ResponseBean<WalletBillBean>> getMyWalletBill(@Field("user_id") String user_id, @Field("mobile_token") String mobile_token );

    /**
     * input goes as text and active_id as its decimal form, so input "50" with active_id 3 sends
     * input=50 and active_id=3 beside the credentials. The returned WeixinPrePayBean supplies
     * partnerid, prepayid and noncestr to WxPay.pay in MyWalleDetailstViewModel.
     */
    @FormUrlEncoded
    @POST("appRechargePay")
    Observable<ResponseBean<WeixinPrePayBean>> appRechargePay(@Field("user_id") String user_id,
                                                              @Field("mobile_token") String mobile_token,
                                                              @Field("input") String input,
                                                              @Field("active_id") int active_id );

    /**
     * Uses the same four form fields as appRechargePay, but a different path and result type.
     * MyWalleDetailstViewModel hands the AlipayBean's order_number and amount to
     * Alipay.getOrderInfo.
     */
    @FormUrlEncoded
    @POST("appRechargeAlipayPay")
    Observable<ResponseBean<AlipayBean>> appRechargeAlipayPay(@Field("user_id") String user_id,
                                                              @Field("mobile_token") String mobile_token,
                                                              @Field("input") String input,
                                                              @Field("active_id") int active_id);
    //Collect
    @FormUrlEncoded
    @POST("myFavorite")
    Observable<ResponseBean<PageBean<MyCollectBean.DataBean>>> getMyCollect(@Field("user_id") String user_id,
                                                                            @Field("mobile_token") String mobile_token,
                                                                            @Field("favor_type") int favor_type,
                                                                            @Field("page") int page);
    /**
     * favor_type is a String here, while getMyCollect takes an int; both become the same text in
     * the form, so "0" and "1" match the lists loaded with 0 and 1. The response has no typed
     * data.
     */
    @FormUrlEncoded
    @POST("cancelFavorite")
    Observable<ResponseBean> delCollect(@Field("user_id") String user_id,
                                                        @Field("mobile_token") String mobile_token,
                                                        @Field("favor_type") String favor_type,
                                                        @Field("favor_id") String favor_id);
    //Message
    @FormUrlEncoded
    @POST("MyNotice")
    Observable<ResponseBean<MyNoticeBean>> getMyNotice(@Field("user_id") String user_id,
                                                       @Field("mobile_token") String mobile_token,
                                                       @Field("msg_type") String msg_type,
                                                       @Field("page") int page);

    /**
     * Returns one MyNoticeBean.DataBean for a msg_id, whereas getMyNotice returns a whole
     * MyNoticeBean for a page.
     */
    @FormUrlEncoded
    @POST("NoticeInfo")
    Observable<ResponseBean<MyNoticeBean.DataBean>> getNoticeInfo(@Field("user_id") String user_id,
                                                                  @Field("mobile_token") String mobile_token,
                                                                  @Field("msg_id") String msg_id);


    //SMS
    @FormUrlEncoded
    @POST("sendCode")
    Observable<ResponseBean<Integer>> sendCode(@Field("mobile") String mobile);

    //User
    @FormUrlEncoded
    @POST("userInfo")
    Observable<ResponseBean<UserInfoBean>> userInfo(@Field("user_id") String userid,  @Field("mobile_token") String token);


    /**
     * First of four methods posting to the same updateInfo path. Each sends exactly one profile
     * field with the credentials, so changing the avatar and the nickname takes two requests.
     */
    @FormUrlEncoded
    @POST("updateInfo")
    Observable<ResponseBean> updateAvatar(@Field("user_id") String user_id,
                                          @Field("mobile_token") String mobile_token,
                                          @Field("avatar") String avatar);

    /**
     * Sends nickname alone to updateInfo; the other profile keys are absent from the body.
     */
    @FormUrlEncoded
    @POST("updateInfo")
    Observable<ResponseBean> updateUserInfo1(@Field("user_id") String user_id,
                                          @Field("mobile_token") String mobile_token,
                                          @Field("nickname") String nickname);
    /**
     * Sends city_name alone to updateInfo.
     */
    @FormUrlEncoded
    @POST("updateInfo")
    Observable<ResponseBean> updateUserInfo3(@Field("user_id") String user_id,
                                             @Field("mobile_token") String mobile_token,
                                             @Field("city_name") String city_name);

    /**
     * Sends job alone to updateInfo.
     */
    @FormUrlEncoded
    @POST("updateInfo")
    Observable<ResponseBean> updateUserInfo4(@Field("user_id") String user_id,
                                             @Field("mobile_token") String mobile_token,
                                             @Field("job") String job);

    //修改密码
    @FormUrlEncoded
    @POST("resetPwd")
    Observable<ResponseBean> modificationPassworld(@Field("mobile") String mobile,
                                                      @Field("password") String password,
                                                      @Field("Vcode") String code);

    /**
     * password and repassword go as two separate fields, with no comparison before the request.
     * The code uses the capitalised Vcode key, as in resetPwd, bindPhone and changeMobile.
     */
    @FormUrlEncoded
    @POST("changePayPwd")
    Observable<ResponseBean> changePayPwd(@Field("user_id") String user_id,
                                          @Field("mobile_token") String mobile_token,
                                          @Field("password") String password,
                                          @Field("repassword") String repassword,
                                          @Field("Vcode") String code);
    //修改手机号
    @FormUrlEncoded
    @POST("bindPhone")
    Observable<ResponseBean> modificationPhone(@Field("user_id") String user_id,
                                                  @Field("mobile_token") String mobile_token,
                                                  @Field("mobile") String password,
                                                  @Field("Vcode") String code);

    //获取全部城市
    @FormUrlEncoded
    @POST("getAllCity")
    Observable<ResponseBean<List<IndexBarBean>>> getAllCitys(@Field("") String str);

    //加入购物车
    @FormUrlEncoded
    @POST("addshoppingCart")
    Observable<ResponseBean<String>> addshoppingCartl(@FieldMap Map<String, Object> map);

    //修改手机号
    @FormUrlEncoded
    @POST("changeMobile")
    Observable<ResponseBean> changeMobile(@Field("user_id") String user_id,
                                               @Field("mobile_token") String token,
                                               @Field("mobile") String mobile,
                                               @Field("Vcode") String code);

    //意见反馈
    @FormUrlEncoded
    @POST("feedback")
    Observable<ResponseBean> feedBack(@Field("user_id") String user_id,
                                           @Field("mobile_token") String token,
                                           @Field("content") String content);

}
