/*
 * Serves the message-centre requests from a lazily created singleton: unread counts per type, a
 * paged message list, and marking one message read. Each call sends the current user id and token
 * with its arguments to the shared Retrofit service and applies defaultSchedulers().
 */
package com.lanlatix.app.api;

import com.callezo.framework.account.AccountHelper;
import com.callezo.framework.base.PageBean;
import com.lanlatix.app.base.BaseRetrofitManager;
import com.lanlatix.app.base.BaseTransformerManager;
import com.lanlatix.app.model.MessageListModel;
import com.lanlatix.app.model.MessageTypeUnreadCountModel;

import rx.Observable;

/**
 * 消息中心相关的请求
 */

public class MessageSingleApi {


    /**
     * Volatile keeps the double-checked lazy creation from exposing a partly built instance.
     */
    private static volatile MessageSingleApi instance;

    private MessageSingleApi() {
    }

    public static MessageSingleApi getInstance() {
        if (instance == null) {
            synchronized (MessageSingleApi.class) {
                if (instance == null) {
                    instance = new MessageSingleApi();
                }
            }
        }
        return instance;
    }

    /**
     * 获取消息类型以及未读数量
     * */
    public Observable<MessageTypeUnreadCountModel> getMessageTypeUnreadCount(){
        return BaseRetrofitManager.getInstance().baseService()
                .getMessageTypeUnreadCount(AccountHelper.getUserId(), AccountHelper.getToken())
                .compose(BaseTransformerManager.defaultSchedulers());
    }


    /**
     * 获取消息列表
     *
     * @param page           页数
     */
    public Observable<PageBean<MessageListModel>> getMessageTypeList(int page, int pageSize) {
        // page comes before pageSize in the service call, the same order as this method's
        // parameters.
        return BaseRetrofitManager.getInstance().baseService()
                .getMessageTypeList(AccountHelper.getUserId(), AccountHelper.getToken(), page, pageSize)
                .compose(BaseTransformerManager.defaultSchedulers());
    }

    /**
     * 设置消息已读
     *
     * @param messageId  消息ID
     */
    public Observable<Object> setMessageRead(int messageId) {
        // The message is marked read by its int id, and the result is an untyped Object.
        return BaseRetrofitManager.getInstance().baseService()
                .setMessageRead(AccountHelper.getUserId(), AccountHelper.getToken(), messageId)
                .compose(BaseTransformerManager.defaultSchedulers());
    }
}
