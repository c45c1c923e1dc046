/*
 * Empty view–presenter contract for the common-problems page. It adds nothing to BaseView or
 * BasePresenter.
 */
package com.lanlatix.app.fragment.goodsIssue;

import com.lanlatix.app.base.BasePresenter;
import com.lanlatix.app.base.BaseView;

interface GoodsIssueConstract {
    interface  View extends BaseView<Presenter> {

    }
    interface Presenter extends BasePresenter {

    }
}
