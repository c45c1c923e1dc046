/*
 * Pairs the rental-document presenter, which fetches a document by type key, with the view that
 * receives the resulting DocumentBean.
 */
package com.lanlatix.app.activity.rentdocument;

import com.lanlatix.app.base.BasePresenter;
import com.lanlatix.app.base.BaseView;
import com.lanlatix.app.ui.common.bean.DocumentBean;

interface RentDocumentConstract {
    interface Presenter extends BasePresenter{
        void getDocument(String type);
    }
    interface View extends BaseView<Presenter>{

        void showDocumentModel(DocumentBean documentBean);
    }

}
