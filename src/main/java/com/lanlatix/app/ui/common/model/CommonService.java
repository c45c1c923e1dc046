/*
 * Declares Retrofit endpoints for city lists, documents, favorites and file upload. Each call
 * returns an RxJava Observable that emits the parsed response when subscribed to. The form-encoded
 * calls send their arguments as URL-encoded POST fields named by each @Field.
 */
package com.lanlatix.app.ui.common.model;

import com.callezo.framework.base.ResponseBean;
import com.lanlatix.app.ui.common.bean.CityBean;
import com.lanlatix.app.ui.common.bean.DocumentBean;
import com.lanlatix.app.ui.common.bean.ResponseBeanFix;
import com.lanlatix.app.ui.common.bean.UploadFileBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

public interface CommonService {

    @FormUrlEncoded
    @POST("cityList")
    Observable<ResponseBean<List<CityBean>>> cityList(@Field("place") String place);


    @FormUrlEncoded
    @POST("document")
    Observable<ResponseBean<DocumentBean>> getDocument(@Field("doc_key") String key);

    /**
     * Returns the raw ResponseBean with no typed data; the favorite kind travels in favor_type
     * through the parameter named key.
     */
    @FormUrlEncoded
    @POST("newFavorite")
    Observable<ResponseBean> addFavorite(@Field("user_id") String user_id,
                                         @Field("mobile_token") String mobile_token,
                                         @Field("favor_type") String key,
                                         @Field("favor_id") String favorId);

    /**
     * Takes the same four fields as addFavorite, so the same type and id undo an earlier add.
     */
    @FormUrlEncoded
    @POST("cancelFavorite")
    Observable<ResponseBean> removeFavorite(@Field("user_id") String user_id,
                                         @Field("mobile_token") String mobile_token,
                                         @Field("favor_type") String key,
                                         @Field("favor_id") String favorId);

    /**
     * The parameter named key fills the city field.
     */
    @FormUrlEncoded
    @POST("getCity")
    Observable<ResponseBean<List<CityBean>>> getCity(@Field("city") String key);

    @Multipart
    @POST
    Observable<ResponseBeanFix<UploadFileBean>> uploadFile(@Url String url, @Part MultipartBody.Part file);
}
