/*
 * Pairs the nickname view, which adds a success callback, with a presenter that takes the entered
 * name.
 */
package com.lanlatix.app.activity.updatenickname;

import com.lanlatix.app.base.BasePresenter;
import com.lanlatix.app.base.BaseView;

interface UpdateNicknameConstract {
    interface View extends BaseView<Presenter> {
        void showUpdateNickname();
    }

    interface Presenter extends BasePresenter {
        void updateNickname(String name);
    }
}
