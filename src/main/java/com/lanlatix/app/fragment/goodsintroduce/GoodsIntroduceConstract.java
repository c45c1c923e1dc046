/*
 * Pairs the goods-introduction view and presenter types; neither adds methods beyond its base
 * interface.
 */
package com.lanlatix.app.fragment.goodsintroduce;

import com.lanlatix.app.base.BasePresenter;
import com.lanlatix.app.base.BaseView;

interface GoodsIntroduceConstract {
    interface View extends BaseView<GoodsIntroduceConstract.Presenter> {

    }

    interface Presenter extends BasePresenter {

    }
}
