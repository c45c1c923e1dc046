/*
 * Presenter for the big-image screen that only passes its view to BaseSubscription; onSubscibe
 * does no work.
 */
package com.lanlatix.app.activity.examinebigimage;

import com.lanlatix.app.base.BaseSubscription;

class ExamineBigImagePresenter extends BaseSubscription<ExamineBigImageConstract.View> implements ExamineBigImageConstract.Presenter {

    protected ExamineBigImagePresenter(ExamineBigImageConstract.View view) {
        super(view);
    }

    @Override
    public void onSubscibe() {

    }
}
