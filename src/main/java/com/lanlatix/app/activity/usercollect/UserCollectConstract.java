/*
 * MVP contract for the collections screen; neither side adds any method beyond the base
 * interfaces.
 */
package com.lanlatix.app.activity.usercollect;

import com.lanlatix.app.base.BasePresenter;
import com.lanlatix.app.base.BaseView;

interface UserCollectConstract {
    interface View extends BaseView<Presenter>{

    }

    interface Presenter extends BasePresenter {

    }
}
