/*
 * Fetches one page of goods comments through GoodsDetailsSingApi and hands it to the view. The
 * refresh flag decides whether the view replaces its list or appends to it. Errors go to the view
 * as a message so it can stop its spinners.
 */
package com.lanlatix.app.activity.commentlist;

import com.lanlatix.app.api.GoodsDetailsSingApi;
import com.lanlatix.app.base.BaseExceptionManager;
import com.lanlatix.app.base.BaseRequestResult;
import com.lanlatix.app.base.BaseSubscription;
import com.lanlatix.app.model.GoodsCommentModel;

/**
 * 类介绍：商品评论列表
 */
class CommentListPresenter extends BaseSubscription<CommentListConstract.View> implements CommentListConstract.Presenter {

    private GoodsDetailsSingApi goodsDetailsSingApi;

    CommentListPresenter(CommentListConstract.View view) {
        super(view);
        this.goodsDetailsSingApi = GoodsDetailsSingApi.getInstance();
    }

    @Override
    public void onSubscibe() {

    }

    @Override
    public void getNetworkListData(int page, boolean refrshType, Object... objects) {
        // The first vararg must be the goods id as a String; calling this with no extra arguments
        // throws, and a value of another type fails the cast.
        goodsDetailsSingApi.goodsCommentList((String) objects[0], page).subscribe(new BaseRequestResult<GoodsCommentModel>() {
            @Override
            protected void onErrorListener(BaseExceptionManager.ApiException e) {
                view.showErrorMessage(e.getErrorMessage());
            }

            @Override
            protected void onNextListener(GoodsCommentModel goodsCommentModel) {
                // true comes from the first load or a refresh and replaces the list; false comes
                // from load-more and appends.
                if (refrshType) {
                    view.showGoodsCommentModel(goodsCommentModel);
                } else {
                    view.showGoodsCommentModeLoadMore(goodsCommentModel);
                }
            }

            @Override
            protected void onCompletedListener() {

            }
        });
    }

}
