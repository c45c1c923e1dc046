/*
 * Wraps the user-profile endpoints of the shared Retrofit service in RxJava Observables, including
 * chains that upload image files and then submit the returned keys. Simple calls pass the current
 * user id and token from AccountHelper straight to one endpoint and apply
 * BaseTransformerManager.defaultSchedulers(). The upload methods post each file as a multipart
 * part named "file" and wait for the UploadFileBean it yields. Through flatMap, its key then feeds
 * the next step: an avatar update, or a Params object that collects keys and is finally sent to
 * the improve endpoint by uploadImproveByIdCard. Steps in a chain run strictly one after another,
 * so an error in any step ends the chain and later uploads or submissions are never sent.
 */
package com.lanlatix.app.api;

import com.callezo.framework.account.AccountHelper;
import com.callezo.framework.api.Params;
import com.lanlatix.app.base.BaseRetrofitManager;
import com.lanlatix.app.base.BaseTransformerManager;
import com.lanlatix.app.model.CreditModel;
import com.lanlatix.app.model.InviteRecordModel;
import com.lanlatix.app.ui.common.bean.UploadFileBean;
import com.lanlatix.app.ui.mine.bean.UserInfoBean;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;
import rx.functions.Func1;

public class UserInfoSingleApi {
    private UserInfoSingleApi() {
    }

    /**
     * Lazily returns the single instance through the holder class, whose initialization the JVM
     * runs once and thread-safely.
     */
    public static UserInfoSingleApi getInstance() {
        return InstanceHolder.instance;
    }

    private static class InstanceHolder {
        private static volatile UserInfoSingleApi instance = new UserInfoSingleApi();
    }

    //获取用户信息
    public Observable<UserInfoBean> getUserInfo() {
        return BaseRetrofitManager.getInstance().baseService()
                .userInfo(AccountHelper.getUserId(), AccountHelper.getToken())
                .compose(BaseTransformerManager.defaultSchedulers());
    }

    //修改头像
    private Observable<Object> updateAvatar(String url) {
        // Private, and reached only from uploadImage, after the upload has produced a key to send
        // as the avatar value.
        return BaseRetrofitManager.getInstance().baseService()
                .updateAvatar(AccountHelper.getUserId(), AccountHelper.getToken(), url)
                .compose(BaseTransformerManager.defaultSchedulers());
    }

    //提交认证资料
    private Observable<Object> uploadImproveByIdCard(Params params) {
        // Sends the map from params.params(), so every key the upload chains put into params
        // before this call is included in the request.
        return BaseRetrofitManager.getInstance().baseService().improve(params.params())
                .compose(BaseTransformerManager.defaultSchedulers());
    }

    //上传图片
    public Observable<Object> uploadImage(File filePaths){
        // A null file fails here with a NullPointerException before any request exists; OkHttp
        // reads the file's bytes only when the request body is written.
        MultipartBody.Part bodys = MultipartBody.Part.createFormData("file", filePaths.getName(),
                RequestBody.create(MediaType.parse("application/octet-stream"), filePaths));
        return BaseRetrofitManager.getInstance().baseService().uploadFile(bodys)
                .compose(BaseTransformerManager.defaultSchedulers())
                .flatMap(new Func1<UploadFileBean, Observable<Object>>() {
                    @Override
                    public Observable<Object> call(UploadFileBean uploadFileBean) {
                        // Runs only after the upload emits; the avatar update sends the key the
                        // server returned, not the local file name.
                        return updateAvatar(uploadFileBean.getKey());
                    }
                });
    }

    //身份证认证
    public Observable<Object> uploadImproveCard(File filePaths, File fileP) {
        MultipartBody.Part bodys1 = MultipartBody.Part.createFormData("file", filePaths.getName(),
                RequestBody.create(MediaType.parse("application/octet-stream"), filePaths));
        // params is created once per call and shared by both flatMap steps below, which add to it
        // in order; improve_type is "0" for this two-file variant, versus "1" and "2" in the other
        // upload methods.
        final Params params = Params.newParams().put("user_id", AccountHelper.getUserId())
                .put("mobile_token", AccountHelper.getToken())
                .put("improve_type", "0");
        // The back image is uploaded only after the front upload succeeds; if the back upload
        // fails, the front file stays uploaded and no submission is made.
        return BaseRetrofitManager.getInstance().baseService().uploadFile(bodys1)/*先上传身份证正面*/
                .compose(BaseTransformerManager.defaultSchedulers())
                .flatMap(new Func1<UploadFileBean, Observable<UploadFileBean>>() {
                    @Override
                    public Observable<UploadFileBean> call(UploadFileBean uploadFileBean) {
                        //再将上传好的文件拿到传过来的key 追加到params中
                        params.put("idPhoto_F", uploadFileBean.getKey());
                        //接下来再去上传身份证的背面
                        MultipartBody.Part bodys2 = MultipartBody.Part.createFormData("file", fileP.getName(),
                                RequestBody.create(MediaType.parse("application/octet-stream"), fileP));
                        // Returning this Observable makes flatMap wait for the second upload and
                        // pass its UploadFileBean on to the next step.
                        return BaseRetrofitManager.getInstance().baseService().uploadFile(bodys2)
                                .compose(BaseTransformerManager.defaultSchedulers());
                    }
                }).flatMap(new Func1<UploadFileBean, Observable<Object>>() {
                    @Override
                    public Observable<Object> call(UploadFileBean uploadFileBean) {
                        //将上传好的文件拿到传过来的key 追加到params中
                        params.put("idPhoto_B", uploadFileBean.getKey());
                        // At this point params holds user_id, mobile_token, improve_type,
                        // idPhoto_F and idPhoto_B.
                        return uploadImproveByIdCard(params);
                    }
                });
    }

    public Observable<Object> uploadImproveCard(File filePaths) {
        MultipartBody.Part bodys1 = MultipartBody.Part.createFormData("file", filePaths.getName(),
                RequestBody.create(MediaType.parse("application/octet-stream"), filePaths));
        // Same chain as the two-file overload but with one upload, improve_type "1", and the
        // returned key stored as dgPhoto.
        final Params params = Params.newParams().put("user_id", AccountHelper.getUserId())
                .put("mobile_token", AccountHelper.getToken())
                .put("improve_type", "1");
        return BaseRetrofitManager.getInstance().baseService().uploadFile(bodys1)/*先上传文件*/
                .compose(BaseTransformerManager.defaultSchedulers())
                .flatMap(new Func1<UploadFileBean, Observable<Object>>() {
                    @Override
                    public Observable<Object> call(UploadFileBean uploadFileBean) {
                        //再将上传好的文件拿到传过来的key 追加到params中
                        params.put("dgPhoto", uploadFileBean.getKey());
                        return uploadImproveByIdCard(params);
                    }
                });
    }

    //驾照认证
    public Observable<Object> uploadDriveLicenseCard(File f1, File f2) {
        MultipartBody.Part bodys1 = MultipartBody.Part.createFormData("file", f1.getName(),
                RequestBody.create(MediaType.parse("application/octet-stream"), f1));
        // improve_type is "2"; the first upload's key goes under dlPhoto and the second's under
        // dlPhoto_F.
        final Params params = Params.newParams().put("user_id", AccountHelper.getUserId())
                .put("mobile_token", AccountHelper.getToken())
                .put("improve_type", "2");
        return BaseRetrofitManager.getInstance().baseService().uploadFile(bodys1)/*先上传第一张图片*/
                .compose(BaseTransformerManager.defaultSchedulers())
                .flatMap(new Func1<UploadFileBean, Observable<UploadFileBean>>() {
                    @Override
                    public Observable<UploadFileBean> call(UploadFileBean uploadFileBean) {
                        //再将上传好的文件拿到传过来的key 追加到params中
                        params.put("dlPhoto", uploadFileBean.getKey());
                        //接下来再去上传第二张图片
                        MultipartBody.Part bodys2 = MultipartBody.Part.createFormData("file", f2.getName(),
                                RequestBody.create(MediaType.parse("application/octet-stream"), f2));
                        // f2 is read and uploaded only if the upload of f1 succeeded.
                        return BaseRetrofitManager.getInstance().baseService().uploadFile(bodys2)
                                .compose(BaseTransformerManager.defaultSchedulers());
                    }
                }).flatMap(new Func1<UploadFileBean, Observable<Object>>() {
                    @Override
                    public Observable<Object> call(UploadFileBean uploadFileBean) {
                        //将上传好的文件拿到传过来的key 追加到params中
                        params.put("dlPhoto_F", uploadFileBean.getKey());
                        // Submits user_id, mobile_token, improve_type, dlPhoto and dlPhoto_F
                        // together.
                        return uploadImproveByIdCard(params);
                    }
                });

    }

    //获取信用额度
    public Observable<CreditModel> getCredit() {
        // Like the other reads, this takes no arguments and relies entirely on the credentials
        // held in AccountHelper.
        return BaseRetrofitManager.getInstance().baseService().myCreditLine(
                AccountHelper.getUserId(), AccountHelper.getToken())
                .compose(BaseTransformerManager.defaultSchedulers());
    }
    //获取邀请好友列表
    public Observable<List<InviteRecordModel>> getUserInviteRecord() {
        return BaseRetrofitManager.getInstance().baseService().getInviteRecordList(
                AccountHelper.getUserId(), AccountHelper.getToken())
                .compose(BaseTransformerManager.defaultSchedulers());
    }

    /*
    * 验证短信验证码
    * @param mobile
    * @param code
    * */
    public Observable<Object> verifyMobileCode(String mobile,String code){
        // No local validation of mobile or code happens before the request.
        return BaseRetrofitManager.getInstance().baseService()
                .verifyMobileCode(AccountHelper.getUserId(),AccountHelper.getToken(),
                        mobile,code)
                .compose(BaseTransformerManager.defaultSchedulers());
    }

    /*
    * 重置手机号
    * @param newMobile 新手机号
    * @param smsCode 验证码
    * @param oldMobile
    * */
    public Observable<Object> resetMobilePhone(String newMobile,String smsCode,String oldMobile){
        // Arguments follow the id and token in the order new mobile, SMS code, old mobile; a
        // caller swapping the two numbers would not be caught here.
        return BaseRetrofitManager.getInstance().baseService()
                .resetMobilePhone(AccountHelper.getUserId(),
                        AccountHelper.getToken(),newMobile,smsCode,oldMobile)
                .compose(BaseTransformerManager.defaultSchedulers());
    }

    /*
    * 修改用户昵称API
    * @param nickname 昵称
    * */
    public Observable<Object> updateNickname(String nickname){
        // The nickname is sent as given; empty or null values are not filtered here.
        return BaseRetrofitManager.getInstance().baseService()
                .updateNickname(AccountHelper.getUserId(),
                        AccountHelper.getToken(),nickname)
                .compose(BaseTransformerManager.defaultSchedulers());
    }

    /*
    * 修改用户所在城市API
    * @param cityName 城市
    * */
    public Observable<Object> updateCity(String cityName){
        return BaseRetrofitManager.getInstance().baseService()
                .updateCityName(AccountHelper.getUserId(),
                        AccountHelper.getToken(),cityName)
                .compose(BaseTransformerManager.defaultSchedulers());
    }

    /*
    * 修改用户所在职业API
    * @param profession 职业
    * */
    public Observable<Object> updateProfession(String profession){
        return BaseRetrofitManager.getInstance().baseService()
                .updateProfession(AccountHelper.getUserId(),
                        AccountHelper.getToken(),profession)
                .compose(BaseTransformerManager.defaultSchedulers());
    }

}
