/*
 * Defines the contract for the comment list: the view shows either a fresh page or an appended
 * page, and the presenter declares no methods of its own.
 */
package com.lanlatix.app.activity.commentlist;

import com.lanlatix.app.base.BasePresenter;
import com.lanlatix.app.base.BaseView;
import com.lanlatix.app.model.GoodsCommentModel;

/**
 * 类解释   : 商品评论契约
 */
interface CommentListConstract {

    interface View extends BaseView<Presenter> {

        /**
         * Receives a first page that replaces the current list.
         */
        void showGoodsCommentModel(GoodsCommentModel goodsCommentModel);

        /**
         * Receives a later page to append.
         */
        void showGoodsCommentModeLoadMore(GoodsCommentModel goodsCommentModel);
    }

    /**
     * Declares nothing itself; the activity calls getNetworkListData on the concrete presenter,
     * which overrides it from a supertype.
     */
    interface Presenter extends BasePresenter {

    }

}
