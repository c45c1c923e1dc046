/*
 * Presenter for the common-problems page with nothing to do. onSubscibe is empty and no other
 * methods are added.
 */
package com.lanlatix.app.fragment.goodsIssue;

import com.lanlatix.app.base.BaseSubscription;

class GoodsIssuePresenter extends BaseSubscription<GoodsIssueConstract.View>
        implements GoodsIssueConstract.Presenter {

    protected GoodsIssuePresenter(GoodsIssueConstract.View view) {
        super(view);
    }

    @Override
    public void onSubscibe() {

    }

}
