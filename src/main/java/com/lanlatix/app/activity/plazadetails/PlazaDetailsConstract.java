package com.lanlatix.app.activity.plazadetails;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.handongkeji.widget.RoundImageView;
import com.lanlatix.app.base.BasePresenter;
import com.lanlatix.app.base.BaseView;
import com.lanlatix.app.model.CommentModel;
import com.lanlatix.app.model.PlazaDetailsModel;

/**
 * Contract of the plaza post details: the post, its paged comments, praise and report.
 */
interface PlazaDetailsConstract {

    /**
     * The view for one plaza post: its details, its comments page by page, praise changes and the
     * report screen.
     */
    interface View extends BaseView<Presenter> {
        void showUserReleaseContentDetails(PlazaDetailsModel plazaDetailsModel);

        /**
         * Called for a refresh request of the comment list.
         */
        void showCommentList(CommentModel commentModel);

        /**
         * Called for a load-more request of the comment list.
         */
        void showCommentListLoad(CommentModel commentModel);

        /**
         * praiseStatus is what was sent: 1 praised, 2 praise taken back.
         */
        void showReleaseContentClickPraise(int releaseId, int praiseStatus);

        /**
         * A comment was posted on a release.
         */
        void showAutoRefresh();

        /**
         * Called when the single report item offered by dialogMore is chosen.
         */
        void showReqortActivity();
    }

    interface Presenter extends BasePresenter {
        void getUserReleaseContentDetails(int releaseId);

        void releaseContentClickPrice(int releaseId, int praiseStatus);

        /**
         * Offers the report choice.
         */
        void dialogMore();

        /**
         * Fills the given views from the model. At most one of single and images ends up visible.
         */
        void settingUserReleaseContentDetails(PlazaDetailsModel model, RoundImageView portrait, TextView nickname,
                                              TextView time, TextView introduction, ImageView single, RecyclerView images,
                                              TextView browse, TextView comments, TextView praise, ImageView praiseIcon);
    }
}
