/*
 * Defines the contract between the customer-service screen and its presenter. The view asks the
 * presenter to load the common questions and the service phone record, then receives them through
 * the two show callbacks. The dial prompt and the chat launch take the activity so that they can
 * start other screens from it.
 */
package com.lanlatix.app.activity.customerservices;

import com.lanlatix.app.base.BasePresenter;
import com.lanlatix.app.base.BaseView;
import com.lanlatix.app.model.AboutModel;
import com.lanlatix.app.model.CustomerServicesBean;

import java.util.List;

interface CustomeServicesConstract {
    interface Presenter extends BasePresenter {

        /**
         * 获取常见问题
         */
        void getCommonQuestion();

        /**
         * 获取客服电话
         */
        void getCustomeServicesMobile();


        /**
         * 1 弹窗 提示 是否拨打客服电话
         */
        void dialogCustormerServicesMobile(CustomerServicesActivity activity,AboutModel aboutModel);

        /**
         * 2 启动客服
         */

        void startCustormerServices(CustomerServicesActivity  activity);
    }

    interface View extends BaseView<Presenter> {

        void showCustomerServicesList(List<CustomerServicesBean> list);
        
        void showCustomerservicesModel(AboutModel aboutModel);
    }


}
