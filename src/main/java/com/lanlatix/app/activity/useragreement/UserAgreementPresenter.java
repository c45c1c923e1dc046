/*
 * Presenter for the agreement screen, fetching a document through the shared DocumentSingleApi. It
 * pushes the result or an error message back to the view that was passed to its constructor.
 */
package com.lanlatix.app.activity.useragreement;

import com.lanlatix.app.api.DocumentSingleApi;
import com.lanlatix.app.base.BaseExceptionManager;
import com.lanlatix.app.base.BaseRequestResult;
import com.lanlatix.app.base.BaseSubscription;
import com.lanlatix.app.ui.common.bean.DocumentBean;

class UserAgreementPresenter extends BaseSubscription<UserAgreementConstract.View> implements UserAgreementConstract.Presenter {
    private DocumentSingleApi documentSingleApi;

    UserAgreementPresenter(UserAgreementConstract.View view) {
        super(view);
        // Each presenter holds the single shared API instance rather than building its own.
        documentSingleApi = DocumentSingleApi.getInstance();
    }

    @Override
    public void getDocAgreement(String key) {
        // Each emitted DocumentBean goes to onNextListener and on to the view, and a failure
        // reaches the view as an ApiException message.
        documentSingleApi.getDocument(key).subscribe(new BaseRequestResult<DocumentBean>(getContext()) {
            @Override
            protected void onErrorListener(BaseExceptionManager.ApiException e) {
                view.showErrorMessage(e.getErrorMessage());
            }

            @Override
            protected void onNextListener(DocumentBean documentBean) {
                view.showDocUmentModel(documentBean);
            }

            @Override
            protected void onCompletedListener() {

            }
        });
    }

    /**
     * Left empty, although the activity calls it before every request.
     */
    @Override
    public void onSubscibe() {
    }
}
