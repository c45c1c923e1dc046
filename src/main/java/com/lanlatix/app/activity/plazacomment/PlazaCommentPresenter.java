/*
 * Sends a new comment through the release API singleton and reports the outcome back to the
 * comment screen. The view given to the constructor is passed to the base class and then called
 * from the request callbacks. An API error is shown as a message, and a successful response tells
 * the view that the comment was posted. onSubscibe and the completion callback do nothing.
 */
package com.lanlatix.app.activity.plazacomment;

import com.lanlatix.app.api.ReleaseDynamicSingleApi;
import com.lanlatix.app.base.BaseExceptionManager;
import com.lanlatix.app.base.BaseRequestResult;
import com.lanlatix.app.base.BaseSubscription;

class PlazaCommentPresenter extends BaseSubscription<PlazaCommentContract.View> implements PlazaCommentContract.Presenter {

    private ReleaseDynamicSingleApi releaseDynamicSingleApi;

    PlazaCommentPresenter(PlazaCommentContract.View view) {
        super(view);
        // The API object comes from a shared instance rather than being created per presenter.
        this.releaseDynamicSingleApi = ReleaseDynamicSingleApi.getInstance();
    }

    @Override
    public void onSubscibe() {

    }

    @Override
    public void createReleaseContentComment(int release_id, int comment_type, int type, String inputString, int toUserId) {
        // The request starts as soon as it is subscribed. onNext signals success whatever the
        // response body holds, onError passes the API's message to the view, and completion is
        // ignored.
        releaseDynamicSingleApi.createReleaseContentComment(release_id, comment_type, type, inputString, toUserId).subscribe(new BaseRequestResult<Object>(getContext()) {
            @Override
            protected void onErrorListener(BaseExceptionManager.ApiException e) {
                view.showErrorMessage(e.getErrorMessage());
            }

            @Override
            protected void onNextListener(Object t) {
                view.showReleaseContentComment();
            }

            @Override
            protected void onCompletedListener() {

            }
        });
    }
}
