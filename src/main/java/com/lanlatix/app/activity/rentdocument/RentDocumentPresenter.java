/*
 * Fetches a document through the shared DocumentSingleApi instance and forwards the outcome to its
 * view. A DocumentBean goes to showDocumentModel, and an ApiException's message goes to
 * showErrorMessage.
 */
package com.lanlatix.app.activity.rentdocument;

import com.lanlatix.app.api.DocumentSingleApi;
import com.lanlatix.app.base.BaseExceptionManager;
import com.lanlatix.app.base.BaseRequestResult;
import com.lanlatix.app.base.BaseSubscription;
import com.lanlatix.app.ui.common.bean.DocumentBean;

class RentDocumentPresenter extends BaseSubscription<RentDocumentConstract.View> implements RentDocumentConstract.Presenter {

    private DocumentSingleApi documentSingleApi = DocumentSingleApi.getInstance();
    RentDocumentPresenter(RentDocumentConstract.View view) {
        super(view);
    }

    @Override
    public void onSubscibe() {

    }

    @Override
    public void getDocument(String type) {
        // Each call subscribes a fresh result handler. Completion is ignored, so the view hears
        // only of a value or an error.
        documentSingleApi.getDocument(type).subscribe(new BaseRequestResult<DocumentBean>() {
            @Override
            protected void onErrorListener(BaseExceptionManager.ApiException e) {
                view.showErrorMessage(e.getErrorMessage());
            }

            @Override
            protected void onNextListener(DocumentBean documentBean) {
                // Every emitted bean is handed on as it arrives.
                view.showDocumentModel(documentBean);
            }

            @Override
            protected void onCompletedListener() {

            }
        });
    }
}
