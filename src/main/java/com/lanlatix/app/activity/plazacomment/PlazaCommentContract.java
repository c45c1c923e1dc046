/*
 * Pairs the comment screen with its presenter: the view submits through
 * createReleaseContentComment and learns of success through showReleaseContentComment.
 */
package com.lanlatix.app.activity.plazacomment;

import com.lanlatix.app.base.BasePresenter;
import com.lanlatix.app.base.BaseView;

interface PlazaCommentContract {

    interface Presenter extends BasePresenter {

        void createReleaseContentComment(int release_id, int comment_type, int type, String inputString, int toUserId);
    }

    interface View extends BaseView<Presenter> {

        void showReleaseContentComment();
    }
}
