/*
 * Backs the favorites list that requests favor_type 0, and lets the user remove an entry or add
 * goods to the cart. onRequest posts one page of items as a plain list to goodsLiveData, and
 * delMyCollect posts the raw response to delLiveData. addshoppingCartl builds a form map from its
 * arguments plus the session credentials and posts the server's reply to addshoppingCartLive.
 */
package com.lanlatix.app.ui.mine.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.ObservableInt;
import android.text.TextUtils;

import com.callezo.framework.account.AccountHelper;
import com.callezo.framework.api.Api;
import com.callezo.framework.base.BaseViewModel;
import com.callezo.framework.base.PageBean;
import com.callezo.framework.base.ResponseBean;
import com.lanlatix.app.ui.mine.bean.MyCollectBean;
import com.lanlatix.app.ui.mine.model.MineSearvice;
import com.nevermore.oceans.pagingload.IRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyCollectViewModel extends BaseViewModel implements IRequest {
    private MineSearvice mineSearvice= Api.getApiService(MineSearvice.class);
    public final MutableLiveData<ResponseBean<String>> addshoppingCartLive = new MutableLiveData<>();
    public final MutableLiveData<List<MyCollectBean.DataBean>> goodsLiveData = new MutableLiveData<>();
    public final MutableLiveData<ResponseBean> delLiveData = new MutableLiveData<>();
    public final ObservableInt selectedIndex = new ObservableInt();

    @Override
    public void onRequest(int page, int pageSize) {
        // favor_type is 0 here against 1 in MyCollectShopsViewModel. page comes from the paging
        // loader, and pageSize is not sent.
        mineSearvice.getMyCollect(AccountHelper.getUserId(),AccountHelper.getToken(),0,page)
                .subscribe(new SimpleObserver<ResponseBean<PageBean<MyCollectBean.DataBean>>>(){
                    @Override
                    public void onSuccess(ResponseBean<PageBean<MyCollectBean.DataBean>> bean) {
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
                        delLiveData.postValue(bean);
                    }
                });
    }

    public void addshoppingCartl(String goods_id, String goods_num,
                                 String config_id, String type){
        // The map is sent through @FieldMap, where Retrofit throws on a null value. goods_id,
        // goods_num, config_id and both credentials must therefore be non-null.
        Map<String, Object> params = new HashMap<>();
        params.put("user_id",AccountHelper.getUserId() );
        params.put("mobile_token",AccountHelper.getToken());
        params.put("goods_id",goods_id );
        params.put("goods_num",goods_num );
        params.put("config_id",config_id);

        // type is added only when it equals "1". For null, "", "0" or any other value the key is
        // left out entirely: type "1" sends type=1, while type "2" sends no type field.
        if(!TextUtils.isEmpty(type)&&type.equals("1")){
            params.put("type",type );
        }

        mineSearvice.addshoppingCartl(params)
                .subscribe(new SimpleObserver<ResponseBean<String>>() {
                    @Override
                    public void onSuccess(ResponseBean<String> strResponseBean) {
                        addshoppingCartLive.postValue(strResponseBean);
                    }
                });
    }
}
