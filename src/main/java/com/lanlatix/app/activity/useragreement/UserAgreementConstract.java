/*
 * MVP contract for the agreement screen: the presenter fetches a document by key, and the view
 * receives the resulting DocumentBean.
 */
package com.lanlatix.app.activity.useragreement;

import com.lanlatix.app.base.BasePresenter;
import com.lanlatix.app.base.BaseView;
import com.lanlatix.app.ui.common.bean.DocumentBean;

interface UserAgreementConstract {
    interface View extends BaseView<Presenter>{
        void showDocUmentModel(DocumentBean model);
    }

    interface Presenter extends BasePresenter {
        void getDocAgreement(String key);
    }
}
