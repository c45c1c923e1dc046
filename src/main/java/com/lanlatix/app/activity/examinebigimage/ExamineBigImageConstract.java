/*
 * Holds the big-image screen's view and presenter interfaces, which add nothing to their bases.
 */
package com.lanlatix.app.activity.examinebigimage;

import com.lanlatix.app.base.BasePresenter;
import com.lanlatix.app.base.BaseView;

class ExamineBigImageConstract {
    interface View extends BaseView<Presenter> {

    }

    interface Presenter extends BasePresenter {

    }
}
