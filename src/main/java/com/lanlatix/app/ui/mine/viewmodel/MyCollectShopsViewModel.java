/*
 * Backs a favorites list that requests favor_type 1. onRequest loads one page per call into
 * goodsLiveData as a plain list, and delMyCollect removes a favorite and posts the raw response to
 * delLiveData.
 */
package com.lanlatix.app.ui.mine.viewmodel;

import android.arch.lifecycle.MutableLiveData;

import com.callezo.framework.account.AccountHelper;
import com.callezo.framework.api.Api;
import com.callezo.framework.base.BaseViewModel;
import com.callezo.framework.base.PageBean;
import com.callezo.framework.base.ResponseBean;
import com.lanlatix.app.ui.mine.bean.MyCollectBean;
import com.lanlatix.app.ui.mine.model.MineSearvice;
import com.nevermore.oceans.pagingload.IRequest;

import java.util.List;

public class MyCollectShopsViewModel extends BaseViewModel implements IRequest {
    private MineSearvice mineSearvice= Api.getApiService(MineSearvice.class);
    public final MutableLiveData<List<MyCollectBean.DataBean>> goodsLiveData = new MutableLiveData<>();
    public final MutableLiveData<ResponseBean<MyCollectBean>> shopLiveData = new MutableLiveData<>();
    public final MutableLiveData<ResponseBean> delLiveData = new MutableLiveData<>();

    @Override
    public void onRequest(int page, int pageSize) {
        // favor_type is fixed at 1 here, where MyCollectViewModel sends 0; that constant is the
        // only difference between the two classes' list requests. pageSize is not sent.
        mineSearvice.getMyCollect(AccountHelper.getUserId(),AccountHelper.getToken(),1,page)
                .subscribe(new SimpleObserver<ResponseBean<PageBean<MyCollectBean.DataBean>>>(){
                    @Override
                    public void onSuccess(ResponseBean<PageBean<MyCollectBean.DataBean>> bean) {
                        // Unwraps both ResponseBean and PageBean, so observers get just this
                        // page's items; nothing else the wrappers carry is passed on.
                        goodsLiveData.postValue(bean.getData().getData());
                    }
                });
    }

    //取消收藏
    public void delMyCollect(String favor_type,String favor_id){
        mineSearvice.delCollect(AccountHelper.getUserId(),AccountHelper.getToken(),favor_type,favor_id)
                .subscribe(new SimpleObserver<ResponseBean>(){
                    @Override
                    public void onSuccess(ResponseBean bean) {
                        // The response is posted whatever its content, so observers must check the
                        // result themselves.
                        delLiveData.postValue(bean);
                    }
                });
    }
}
