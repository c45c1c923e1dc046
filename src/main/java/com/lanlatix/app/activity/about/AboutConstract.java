package com.lanlatix.app.activity.about;

import com.lanlatix.app.base.BasePresenter;
import com.lanlatix.app.base.BaseView;
import com.lanlatix.app.model.AboutModel;

/**
 * Contract pairing the about screen with its presenter.
 */
interface AboutConstract {
    interface View extends BaseView<Presenter> {
        /**
         * Called with the aboutUs answer; its mobile fills the service phone line.
         */
        void showAboutModel(AboutModel aboutModel);
    }

    interface Presenter extends BasePresenter {
        /**
         * 关于我们
         */
        void getAboutUs();
    }
}
