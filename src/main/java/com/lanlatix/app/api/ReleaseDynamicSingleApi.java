/*
 * Wraps the user-content endpoints of the shared Retrofit service. It covers file upload, posting
 * content and listing it, detail, likes and comments, reports, demand labels, posting demands and
 * updating their status, and the organization and continuing-education lists. Most methods read
 * the user id and token from AccountHelper at call time and pass them first, followed by their own
 * arguments, sometimes in a different order from the method signature; uploadFile sends neither.
 * Every result goes through BaseTransformerManager.defaultSchedulers().
 */
package com.lanlatix.app.api;

import com.blankj.utilcode.util.SPUtils;
import com.callezo.framework.account.AccountHelper;
import com.callezo.framework.base.PageBean;
import com.lanlatix.app.base.BaseRetrofitManager;
import com.lanlatix.app.base.BaseTransformerManager;
import com.lanlatix.app.model.CommentModel;
import com.lanlatix.app.model.DemandDetailsModel;
import com.lanlatix.app.model.DemandLabelModel;
import com.lanlatix.app.model.DynamicModel;
import com.lanlatix.app.model.EducationModel;
import com.lanlatix.app.model.OrganizationModel;
import com.lanlatix.app.model.PlazaDetailsModel;
import com.lanlatix.app.ui.common.bean.UploadFileBean;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;

public class ReleaseDynamicSingleApi {

    private static volatile ReleaseDynamicSingleApi instance;

    private ReleaseDynamicSingleApi() {
    }

    /**
     * 通过单例模式获取类对象
     **/
    public static ReleaseDynamicSingleApi getInstance() {
        // Double-checked lazy singleton; the volatile field keeps the unlocked read from seeing a
        // half-built instance.
        ReleaseDynamicSingleApi single = instance;
        if (single == null) {
            synchronized (ReleaseDynamicSingleApi.class) {
                single = instance;
                if (single == null) {
                    instance = single = new ReleaseDynamicSingleApi();
                }
            }
        }
        return single;
    }

    /**
     * 图片（文件）上传
     */
    public Observable<UploadFileBean> uploadFile(File[] file, int i) {
        //创建 RequestBody ，用于封装 构建RequestBody
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("application/octet-stream"), file[i]);
        // Only file[i] is used, sent as a multipart part named "file" that carries the file's own
        // name and an application/octet-stream body, so sending several files takes one call per
        // index. An index outside the array throws ArrayIndexOutOfBoundsException while the body
        // is built, before any request exists.
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file[i].getName(), requestFile);
        return BaseRetrofitManager.getInstance().baseService().uploadFile(body)
                .compose(BaseTransformerManager.defaultSchedulers());
    }

    /**
     * 用户发布内容
     */
    public Observable<Object> releaseDynamic(String content, String picUrls) {
        // A fixed "1" is always sent after picUrls, and picUrls goes out as the single string
        // given.
        return BaseRetrofitManager.getInstance().baseService()
                .releaseDynamic(AccountHelper.getUserId(), AccountHelper.getToken(),
                        content, picUrls, "1")
                .compose(BaseTransformerManager.defaultSchedulers());
    }

    /**
     * 用户发布列表
     */
    public Observable<PageBean<DynamicModel>> getUserReleaseList(int page, int perpage, int publish_user_id) {
        // publish_user_id is sent separately from, and after, the logged-in user id taken from
        // AccountHelper.
        return BaseRetrofitManager.getInstance().baseService()
                .getUserReleaseList(AccountHelper.getUserId(), AccountHelper.getToken(),
                        page, perpage, publish_user_id)
                .compose(BaseTransformerManager.defaultSchedulers());
    }

    /**
     * 给发布内容点赞
     */
    public Observable<Object> releaseContentClickPraise(int releaseId, int status) {
        return BaseRetrofitManager.getInstance().baseService()
                .releaseContentClickPraise(AccountHelper.getUserId(), AccountHelper.getToken(),
                        releaseId, status)
                .compose(BaseTransformerManager.defaultSchedulers());
    }

    /**
     * 用户发布内容详情
     */
    public Observable<PlazaDetailsModel> getUserReleaseContentDetails(int releaseId) {
        return BaseRetrofitManager.getInstance().baseService()
                .getUserReleaseContentDetails(AccountHelper.getUserId(), AccountHelper.getToken(),
                        releaseId)
                .compose(BaseTransformerManager.defaultSchedulers());
    }

    /**
     * 用户发布内容 评论列表
     */
    public Observable<CommentModel> getReleaseContentCommentList(int releaseId, int page, int perpage) {
        // The service takes page and perpage before releaseId, so the arguments are reordered
        // here; keep this mapping if either signature changes.
        return BaseRetrofitManager.getInstance().baseService()
                .getReleaseContentCommentList(AccountHelper.getUserId(), AccountHelper.getToken(),
                        page, perpage, releaseId)
                .compose(BaseTransformerManager.defaultSchedulers());
    }

    /**
     * 创建发布内容 评论
     */
    public Observable<Object> createReleaseContentComment(int releaseId, int replyId, int replyUserId, String comment, int contentType) {
        return BaseRetrofitManager.getInstance().baseService()
                .createReleaseContentComment(AccountHelper.getUserId(), AccountHelper.getToken(),
                        releaseId, replyId, replyUserId, comment, contentType)
                .compose(BaseTransformerManager.defaultSchedulers());
    }

    /**
     * 提交举报
     */
    public Observable<Object> submitReport(int reportId, int reportType, String reportTitle, int type) {
        // Arguments are reordered for createUserReport: reportType, then type, then reportTitle,
        // with reportId last.
        return BaseRetrofitManager.getInstance().baseService()
                .createUserReport(AccountHelper.getUserId(), AccountHelper.getToken(),
                        reportType, type, reportTitle, reportId)
                .compose(BaseTransformerManager.defaultSchedulers());
    }

    /**
     * 查询用户发布 需求标签
     */
    public Observable<List<DemandLabelModel>> getUserDemandLabelList() {
        return BaseRetrofitManager.getInstance().baseService()
                .getUserDemandLabelList(AccountHelper.getUserId(), AccountHelper.getToken())
                .compose(BaseTransformerManager.defaultSchedulers());
    }

    /**
     * 发布需求
     */
    public Observable<Object> releaseDemand(int supplyCategoryId, String supplyName, String supplyDesc, String supplyContact, String supplyPhone,String supplyAddress) {
        // The six caller fields go in signature order, followed by a fixed 2 that callers cannot
        // change.
        return BaseRetrofitManager.getInstance().baseService()
                .releaseDemand(AccountHelper.getUserId(), AccountHelper.getToken(), supplyCategoryId, supplyName,
                        supplyDesc, supplyContact, supplyPhone, supplyAddress,2)
                .compose(BaseTransformerManager.defaultSchedulers());
    }

    /**
     * 用户发布需求详情
     */
    public Observable<DemandDetailsModel> getUserReleaseDemandDetails(int userDemandId) {
        return BaseRetrofitManager.getInstance().baseService()
                .getUserReleaseDemandDetails(AccountHelper.getUserId(), AccountHelper.getToken(),
                        userDemandId)
                .compose(BaseTransformerManager.defaultSchedulers());
    }

    /**
     * 修改用户发布需求状态 已解决 1 撤销 2
     */
    public Observable<Object> updateDemandStatus(int userDemandId, int status) {
        // status is forwarded unchanged, so a value outside those documented above reaches the
        // service as it is.
        return BaseRetrofitManager.getInstance().baseService()
                .updateUserDemandStatus(AccountHelper.getUserId(), AccountHelper.getToken(), userDemandId,
                        status)
                .compose(BaseTransformerManager.defaultSchedulers());
    }

    /**
     * 机构列表
     */
    public Observable<PageBean<OrganizationModel>> getOrganizationList(int page) {
        // The page size is fixed at 10 here, unlike the 20 used by getEducationList.
        return BaseRetrofitManager.getInstance().baseService()
                .getOrganizationList(AccountHelper.getUserId(), AccountHelper.getToken(), page, 10)
                .compose(BaseTransformerManager.defaultSchedulers());
    }


    /**
     * 继教列表
     */
    public Observable<PageBean<EducationModel>> getEducationList(int page) {
        // Reads a long stored under "currentTime" in SPUtils' default preferences, falling back to
        // 0 when nothing was saved. It is sent with page and a fixed page size of 20.
        long currentTime = SPUtils.getInstance().getLong("currentTime", 0L);
        return BaseRetrofitManager.getInstance().baseService()
                .getEducationList(AccountHelper.getUserId(), AccountHelper.getToken(), page, 20, currentTime)
                .compose(BaseTransformerManager.defaultSchedulers());
    }

}
