package com.lanlatix.app.ui.account.model;

import com.callezo.framework.base.ResponseBean;
import com.lanlatix.app.ui.account.bean.UserInfoBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Retrofit endpoints for the user account flows; each call returns an Observable of the server's
 * ResponseBean wrapper.
 */
public interface AccountService {

    /**
     * 登陆
     * @param mobile           用户名
     * @param password         密码或空字段
     * @param vcode            短信验证码或空字段
     * @param login_platform   平台类型
     * @return
     */
    @SuppressWarnings("all")
    @POST("login")
    @FormUrlEncoded
    Observable<ResponseBean<UserInfoBean>> login(@Field("mobile") String mobile,
                                                 @Field("password") String password,
                                                 @Field("Vcode") String vcode,
                                                 @Field("login_platform") String login_platform);

    /**
     * 发送验证码
     * @param mobile 手机号
     * @return
     */
    @POST("sendCode")
    @FormUrlEncoded
    Observable<ResponseBean<Integer>> sendSmsCode(@Field("mobile") String mobile);

    /**
     * 第三方登陆
     * @param params
     * @return
     */
    @POST("thirdLogin")
    @FormUrlEncoded
    Observable<ResponseBean<UserInfoBean>> thirdLogin(@FieldMap Map<String, String> params);

    /**
     * 绑定手机号
     * @param userId
     * @param mobile_token
     * @param mobile
     * @param Vcode
     * @param third_id
     * @param type
     * @return
     */
    @POST("bindPhone")
    @FormUrlEncoded
    Observable<ResponseBean> bindPhone(@Field("user_id") String userId,
                                       @Field("mobile_token") String mobile_token,
                                       @Field("mobile") String mobile,
                                       @Field("Vcode") String Vcode,
                                       @Field("third_id") String third_id,
                                       @Field("type") String type);
}
