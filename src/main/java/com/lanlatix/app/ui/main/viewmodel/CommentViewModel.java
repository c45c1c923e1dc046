/*
 * Loads a goods item's comments page by page: a paging loader calls onRequest with a page number,
 * the request uses the goods id stored earlier through setGoods_id, and each successful response
 * is posted whole to commentListBean for the UI to observe.
 */
package com.lanlatix.app.ui.main.viewmodel;

import android.arch.lifecycle.MutableLiveData;

import com.callezo.framework.api.Api;
import com.callezo.framework.base.BaseViewModel;
import com.callezo.framework.base.ResponseBean;
import com.lanlatix.app.model.GoodsCommentModel;
import com.lanlatix.app.ui.main.model.MainService;
import com.nevermore.oceans.pagingload.IRequest;

public class CommentViewModel extends BaseViewModel implements IRequest {
    public final MutableLiveData<ResponseBean<GoodsCommentModel>> commentListBean = new MutableLiveData<>();
    public MainService mainService;
    /**
     * Read on every onRequest call, so set it before the first page is requested; otherwise the
     * comment list call is made with null.
     */
    private String goods_id;

    public CommentViewModel() {
        mainService = Api.getApiService(MainService.class);
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    @Override
    public void onRequest(int pageNum, int pageSize) {
        mainService.getCommentList(goods_id, pageNum)
                .subscribe(new SimpleObserver<ResponseBean<GoodsCommentModel>>() {
                    @Override
                    public void onSuccess(ResponseBean<GoodsCommentModel> data) {
                        commentListBean.postValue(data);
                    }
                });
    }
}
