/*
 * Declares the feedback contract: the presenter submits text, and the view is told on success.
 */
package com.lanlatix.app.activity.feedback;

import com.lanlatix.app.base.BasePresenter;
import com.lanlatix.app.base.BaseView;

interface FeedbackConstract {

    interface View extends BaseView<Presenter> {
        void showFeedback();
    }

    interface Presenter extends BasePresenter {
        void submitFeedback(String content);
    }
}
