/*
 * Presenter for the goods-introduction fragment; it passes the view to its base class and
 * subscribes to nothing.
 */
package com.lanlatix.app.fragment.goodsintroduce;

import com.lanlatix.app.base.BaseSubscription;

class GoodsIntroducePresenter extends BaseSubscription<GoodsIntroduceConstract.View> implements GoodsIntroduceConstract.Presenter {


    protected GoodsIntroducePresenter(GoodsIntroduceConstract.View view) {
        super(view);
    }

    @Override
    public void onSubscibe() {

    }
}
