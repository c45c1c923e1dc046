/*
 * Loads notices for a message screen. The paging loader calls onRequest with a page number, which
 * fetches that page filtered by msg_type and posts the response to getOtherMessageData.
 * getMessageNotice fetches a single notice into getMessageNoticeData. msg_type is read on every
 * request, so setMsg_type has to run before paging starts, and again before a reload when the
 * filter changes.
 */
package com.lanlatix.app.ui.mine.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.ObservableInt;

import com.callezo.framework.account.AccountHelper;
import com.callezo.framework.api.Api;
import com.callezo.framework.base.BaseViewModel;
import com.callezo.framework.base.ResponseBean;
import com.lanlatix.app.ui.mine.bean.MyNoticeBean;
import com.lanlatix.app.ui.mine.model.MineSearvice;
import com.nevermore.oceans.pagingload.IRequest;

public class MessageViewModel extends BaseViewModel implements IRequest {
    public final MutableLiveData<ResponseBean<MyNoticeBean>> getMessageData = new MutableLiveData<>();
    public final MutableLiveData<ResponseBean<MyNoticeBean>> getOtherMessageData = new MutableLiveData<>();
    public final MutableLiveData<ResponseBean<MyNoticeBean>> getSysMessageData = new MutableLiveData<>();
    public final MutableLiveData<ResponseBean<MyNoticeBean.DataBean>> getMessageNoticeData = new MutableLiveData<>();
    public final ObservableInt  selectedIndex = new ObservableInt();

    private MineSearvice mineSearvice= Api.getApiService(MineSearvice.class);

    /**
     * A null msg_type makes Retrofit drop the msg_type field from the form rather than send it
     * empty.
     */
    public String  msg_type;


    @Override
    public void onRequest(int page, int pageSize) {
        // pageSize is not passed on; only page reaches the service.
        mineSearvice.getMyNotice(AccountHelper.getUserId(),AccountHelper.getToken(),msg_type,page)
                .subscribe(new SimpleObserver<ResponseBean<MyNoticeBean>>(){
                    @Override
                    public void onSuccess(ResponseBean<MyNoticeBean> bean) {
                        // postValue hands the value to the main thread. If two pages finish before
                        // it runs, observers see only the later one.
                        getOtherMessageData.postValue(bean);
                    }
                });
    }

    public void setMsg_type(String msg_type) {
        this.msg_type = msg_type;
    }

    /**
     * Fetches one notice by id and posts the whole response once it succeeded.
     */
    public void getMessageNotice(String msg_id) {
        mineSearvice.getNoticeInfo(AccountHelper.getUserId(),AccountHelper.getToken(),msg_id)
                .subscribe(new SimpleObserver<ResponseBean<MyNoticeBean.DataBean>>(){
                    @Override
                    public void onSuccess(ResponseBean<MyNoticeBean.DataBean> bean) {
                        getMessageNoticeData.postValue(bean);
                    }
                });
    }

    public void getMessageOther(String msg_type) {

    }
}
