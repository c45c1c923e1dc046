/*
 * Links the profession update request to its single success callback; errors go through
 * showErrorMessage.
 */
package com.lanlatix.app.activity.updateprofession;

import com.lanlatix.app.base.BasePresenter;
import com.lanlatix.app.base.BaseView;

interface UpdateProfessionConstract {
    interface View extends BaseView<Presenter> {
        void showUpdateProfession(); //修改职业
    }

    interface Presenter extends BasePresenter {
        void updateProfession(String profession);
    }
}
