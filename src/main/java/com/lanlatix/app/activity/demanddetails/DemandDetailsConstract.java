package com.lanlatix.app.activity.demanddetails;

import android.app.Activity;
import android.support.design.widget.CoordinatorLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.handongkeji.widget.RoundImageView;
import com.lanlatix.app.base.BasePresenter;
import com.lanlatix.app.base.BaseView;
import com.lanlatix.app.model.CommentModel;
import com.lanlatix.app.model.DemandDetailsModel;

/**
 * Contract of the demand details: the demand, its paged comments, report, and resolving or
 * revoking one's own demand.
 */
interface DemandDetailsConstract {

    interface View extends BaseView<Presenter> {
        void showDemandDetailsModel(DemandDetailsModel demandDetailsModel);

        /**
         * Asks the screen to reload. It is triggered by the "auto_refresh" event after a comment
         * is sent.
         */
        void showAutoRefresh();

        /**
         * Answer to a comment request made with refrshType true.
         */
        void showCommentList(CommentModel commentModel);

        /**
         * Answer to a comment request made with refrshType false.
         */
        void showCommentListLoad(CommentModel commentModel);

        void showReqortActivity();

        /**
         * The demand's status was changed.
         */
        void showDialogOption();
    }

    interface Presenter extends BasePresenter {
        void getUserReleaseDemandDetails(int releaseId);

        void dialogMore();

        /**
         * Asks to confirm, then sets the demand's status: 1 resolved, 2 revoked.
         */
        void dialogOption(Activity activity, int status, int releaseId);

        /**
         * Fills the given views from the model. actionBar shows only to the author of an open
         * demand.
         */
        void settingDemandDetails(DemandDetailsModel model, RoundImageView portrait, TextView nickname, TextView createTime,
                                  TextView profession, TextView demandType, TextView site, TextView time, TextView phone,
                                  TextView introduction, TextView browse, TextView comments, ImageView status,
                                  LinearLayout actionBar, CoordinatorLayout content);
    }
}
