/*
 * Pairs the splash presenter and view types; neither interface adds members.
 */
package com.lanlatix.app.activity.splash;

import com.lanlatix.app.base.BasePresenter;
import com.lanlatix.app.base.BaseView;

interface SplashConstract {
    interface Presenter extends BasePresenter {

    }

    interface View extends BaseView<Presenter> {

    }
}
