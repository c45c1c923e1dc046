/*
 * View and presenter pair for the rental-flow screen; neither adds anything to its base interface.
 */
package com.lanlatix.app.activity.rentflow;

import com.lanlatix.app.base.BasePresenter;
import com.lanlatix.app.base.BaseView;

interface RentflowConstract {

    interface View extends BaseView<Presenter>{

    }
    interface Presenter extends BasePresenter{

    }

}
