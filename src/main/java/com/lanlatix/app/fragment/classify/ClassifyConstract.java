/*
 * Pairs the classify screen's view, which must refresh its city label on switchCity, with a
 * presenter that adds nothing to BasePresenter.
 */
package com.lanlatix.app.fragment.classify;

import com.lanlatix.app.base.BasePresenter;
import com.lanlatix.app.base.BaseView;

interface ClassifyConstract {

    interface View extends BaseView<Presenter> {
        void switchCity();
    }

    interface Presenter extends BasePresenter {

    }
}
