/*
 * Shows one release in detail along with a pageable list of its comments. initData reads
 * release_id, attaches the comment adapter and asks the presenter for the details. The details
 * response stores the model, loads its first page of comments and hands the header views to the
 * presenter to fill. Pull-to-refresh reloads from page 1 and load-more asks for the next page of
 * 10. Praise, comment and reply actions go through the presenter or PlazaCommentActivity, and the
 * model's counts are updated locally when they return.
 */
package com.lanlatix.app.activity.plazadetails;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callezo.framework.account.AccountHelper;
import com.handongkeji.widget.RoundImageView;
import com.lanlatix.app.R;
import com.lanlatix.app.activity.examinebigimage.ExamineBigImageActivity;
import com.lanlatix.app.activity.plazacomment.PlazaCommentActivity;
import com.lanlatix.app.activity.reqort.ReportActivity;
import com.lanlatix.app.adapter.CommentAdapter;
import com.lanlatix.app.base.BaseActivity;
import com.lanlatix.app.model.CommentModel;
import com.lanlatix.app.model.PlazaDetailsModel;
import com.lanlatix.app.rxbus.Event;
import com.lanlatix.app.rxbus.RxBus;
import com.lanlatix.app.utils.ArrayUtils;
import com.lanlatix.app.utils.TitleBuilder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.Objects;

public class PlazaDetailsActivity extends BaseActivity<PlazaDetailsPresenter> implements PlazaDetailsConstract.View, OnRefreshLoadmoreListener, BaseQuickAdapter.OnItemClickListener {

    @Override
    protected PlazaDetailsPresenter createPresenter() throws RuntimeException {
        // Same construction as the comment screen: the activity is the view, and the result of
        // bulider is cast back to the concrete presenter.
        return (PlazaDetailsPresenter) new PlazaDetailsPresenter(this).bulider(this);
    }

    @Override
    protected void onDestroys() throws RuntimeException {

    }

    @Override
    protected void onClickDoubleListener(View v) throws RuntimeException {
        switch (v.getId()) {
            case R.id.activity_plaza_details_rel_back:
                finish();
                break;
            case R.id.activity_plaza_details_rel_more:
                mPresenter.dialogMore();
                break;
            case R.id.activity_plaza_details_rel_message:
                // Comment type 1 and release type 1 with no target user, so the comment screen
                // sends 0 as toUserId.
                PlazaCommentActivity.startActivity(this, PlazaCommentActivity.class, 1, releaseId, 1);
                break;
            case R.id.activity_plaza_details_rel_praise:
                // Ignored until the details have loaded. It sends 2 when the release is already
                // praised and 1 otherwise; for example, a praised release sends 2, which
                // showReleaseContentClickPraise treats as not praised.
                if (null != plazaDetailsModel) {
                    mPresenter.releaseContentClickPrice(releaseId, plazaDetailsModel.isPraise_status() ? 2 : 1);
                }
                break;
            case R.id.activity_plaza_details_img_single:
                if (null != plazaDetailsModel) {
                    // Passes the model's image array as both of the first two arguments, opening
                    // at index 0.
                    ExamineBigImageActivity.startActivity(this, plazaDetailsModel.getImg_arr(), plazaDetailsModel.getImg_arr(), 0);
                }
                break;
        }
    }

    @Override
    protected int getLayout() throws RuntimeException {
        return R.layout.activity_plaza_details;
    }

    @Override
    protected TitleBuilder initBuilerTitle() throws RuntimeException {
        // Returns null instead of a title bar; back and more are handled by views inside this
        // layout.
        return null;
    }

    @BindView(R.id.activity_plaza_details_rel_back)
    RelativeLayout activityPlazaDetailsRelBack;
    @BindView(R.id.activity_plaza_details_img_portrait)
    RoundImageView activityPlazaDetailsImgPortrait;
    @BindView(R.id.activity_plaza_details_tv_nickname)
    TextView activityPlazaDetailsTvNickname;
    @BindView(R.id.activity_plaza_details_tv_time)
    TextView activityPlazaDetailsTvTime;
    @BindView(R.id.activity_plaza_details_rel_more)
    RelativeLayout activityPlazaDetailsRelMore;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.activity_plaza_details_tv_message)
    TextView activityPlazaDetailsTvMessage;
    @BindView(R.id.activity_plaza_details_rel_message)
    LinearLayout activityPlazaDetailsRelMessage;
    @BindView(R.id.activity_plaza_details_tv_browse_number)
    TextView activityPlazaDetailsTvBrowseNumber;
    @BindView(R.id.activity_plaza_details_rel_browse)
    LinearLayout activityPlazaDetailsRelBrowse;
    @BindView(R.id.activity_plaza_details_tv_praise)
    TextView activityPlazaDetailsTvPraise;
    @BindView(R.id.activity_plaza_details_img_praise)
    ImageView activityPlazaDetailsimgPraise;
    @BindView(R.id.activity_plaza_details_rel_praise)
    LinearLayout activityPlazaDetailsRelPraise;
    @BindView(R.id.main_content)
    CoordinatorLayout mainContent;
    @BindView(R.id.activity_plaza_details_tv_introduction)
    TextView activityPlazaDetailsTvIntroduction;
    @BindView(R.id.activity_plaza_details_img_single)
    ImageView activityPlazaDetailsImgSingle;
    @BindView(R.id.activity_plaza_details_rx)
    RecyclerView activityPlazaDetailsRx;
    @BindView(R.id.activity_plaza_details_smart)
    SmartRefreshLayout activityPlazaDetailsSmart;
    @BindView(R.id.activity_plaza_details_rx_right)
    RecyclerView activityPlazaDetailsRxRight;
    /**
     * The page number starts at 1 and is sent with a page size of 10.
     */
    private int page = 1;
    private CommentAdapter commentAdapter;
    private int releaseId;
    private PlazaDetailsModel plazaDetailsModel;

    @Override
    protected void initData(Bundle savedInstanceState) throws RuntimeException {
        // The presenter's subscription setup runs before the release id is read or any request is
        // made.
        mPresenter.onSubscibe();
        releaseId = getIntent().getIntExtra("release_id", 0);
        // addListener sets a listener on commentAdapter, so initData has to run before it or that
        // call would hit a null adapter.
        commentAdapter = new CommentAdapter(R.layout.item_comment);
        activityPlazaDetailsRxRight.setLayoutManager(new LinearLayoutManager(this));
        // Comments go into the right-hand RecyclerView; the other RecyclerView is handed to the
        // presenter together with the details.
        activityPlazaDetailsRxRight.setAdapter(commentAdapter);
        // No separate comment request is made at first; the first page of comments arrives inside
        // the details response.
        mPresenter.getUserReleaseContentDetails(releaseId);
    }

    @Override
    protected void addListener() throws RuntimeException {
        activityPlazaDetailsSmart.setOnRefreshLoadmoreListener(this);
        activityPlazaDetailsRelMessage.setOnClickListener(this::onClickDoubleListener);
        activityPlazaDetailsRelBrowse.setOnClickListener(this::onClickDoubleListener);
        activityPlazaDetailsRelPraise.setOnClickListener(this::onClickDoubleListener);
        activityPlazaDetailsImgSingle.setOnClickListener(this::onClickDoubleListener);
        activityPlazaDetailsRelMore.setOnClickListener(this::onClickDoubleListener);
        activityPlazaDetailsRelBack.setOnClickListener(this::onClickDoubleListener);
        commentAdapter.setOnItemClickListener(this);
    }

    @Override
    public void setPresenter(PlazaDetailsConstract.Presenter presenter) {
        mPresenter = (PlazaDetailsPresenter) checkNotNull(presenter);
    }

    @Override
    public void showErrorMessage(String message) {
        ToastUtils.showShort(message);
        if (activityPlazaDetailsSmart != null) {
            // Only a failed load-more moves page back; a failed refresh leaves it at 1. Both
            // finish calls are made so that whichever indicator is running stops.
            if (activityPlazaDetailsSmart.isLoading()) {
                page--;
            }
            activityPlazaDetailsSmart.finishRefresh();
            activityPlazaDetailsSmart.finishLoadmore();
        }
    }

    @Override
    public void showUserReleaseContentDetails(PlazaDetailsModel plazaDetailsModel) {
        this.plazaDetailsModel = plazaDetailsModel;
        // Replaces the whole list with the comments embedded in the details response.
        commentAdapter.setNewData(plazaDetailsModel.getComment_list().getData());
        // The presenter fills the header, image and counter views from the model.
        mPresenter.settingUserReleaseContentDetails(plazaDetailsModel, activityPlazaDetailsImgPortrait, activityPlazaDetailsTvNickname,
                activityPlazaDetailsTvTime, activityPlazaDetailsTvIntroduction, activityPlazaDetailsImgSingle, activityPlazaDetailsRx,
                activityPlazaDetailsTvBrowseNumber, activityPlazaDetailsTvMessage, activityPlazaDetailsTvPraise, activityPlazaDetailsimgPraise);
    }

    @Override
    public void showCommentList(CommentModel commentModel) {
        if (null != activityPlazaDetailsSmart) {
            // Clears an earlier no-more-data state so that load-more works again after a refresh.
            activityPlazaDetailsSmart.resetNoMoreData();
            activityPlazaDetailsSmart.finishRefresh();
        }
        commentAdapter.setNewData(commentModel.getData());
    }

    @Override
    public void showCommentListLoad(CommentModel commentModel) {
        // An empty page ends paging with the no-more-data footer and leaves page where it is; for
        // example, an empty page 3 keeps page at 3. A non-empty page is appended.
        if (!ArrayUtils.isEmpty(commentModel.getData())) {
            activityPlazaDetailsSmart.finishLoadmore();
            commentAdapter.addData(commentModel.getData());
        } else {
            activityPlazaDetailsSmart.finishLoadmoreWithNoMoreData();
        }
    }

    @Override
    public void showReleaseContentClickPraise(int releaseId, int praise_status) {
        Event event = new Event();
        event.arg1 = releaseId;
        event.arg2 = praise_status;
        // Other screens subscribed to "refresh_praise" receive the release id in arg1 and the new
        // status in arg2.
        RxBus.get().post("refresh_praise", event);
        // This relies on plazaDetailsModel being set, which the praise click checks before sending
        // a request.
        plazaDetailsModel.setPraise_status(1 == praise_status);
        // Status 1 means praised, so the count goes up by one; any other status lowers it. For
        // example, a count of 5 becomes 6 on 1 and 4 on 2.
        plazaDetailsModel.setPraise_volume(1 == praise_status ? plazaDetailsModel.getPraise_volume() + 1 : plazaDetailsModel.getPraise_volume() - 1);
        activityPlazaDetailsTvPraise.setText(String.valueOf(plazaDetailsModel.getPraise_volume()));
        activityPlazaDetailsimgPraise.setSelected(1 == praise_status);
    }

    @Override
    public void showAutoRefresh() {
        if (null != plazaDetailsModel) {
            // The comment count is raised locally by one before reloading, so the counter changes
            // at once.
            plazaDetailsModel.setComment_volume(plazaDetailsModel.getComment_volume() + 1);
            activityPlazaDetailsTvMessage.setText(String.valueOf(plazaDetailsModel.getComment_volume()));
        }
        // autoRefresh triggers onRefresh, which reloads the comment list from page 1.
        activityPlazaDetailsSmart.autoRefresh();
    }

    @Override
    public void showReqortActivity() {
        ReportActivity.startActivity(this, ReportActivity.class, releaseId);
    }

    /**
     * Only release_id is passed; initData reads 0 when it is missing.
     */
    public static void startActivity(Context context, Class<PlazaDetailsActivity> cls, int releaseId) {
        Intent intent = new Intent(context, cls);
        intent.putExtra("release_id", releaseId);
        context.startActivity(intent);
    }

    @Override
    public void onLoadmore(RefreshLayout refresh) {
        // page is raised before the request and rolled back on failure, so a failed load is asked
        // for again on the next try.
        page++;
        // false marks a load-more request, while the refresh below passes true.
        mPresenter.getNetworkListData(page, 10, false, releaseId);
    }

    @Override
    public void onRefresh(RefreshLayout refresh) {
        // Refresh always starts again from the first page, which discards any load-more progress.
        page = 1;
        mPresenter.getNetworkListData(page, 10, true, releaseId);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        CommentModel.DataBean dataBean = commentAdapter.getItem(position);
        // The current user's id is compared as a string with the comment author's id, so users
        // cannot reply to their own comments.
        if (!AccountHelper.getUserId().equals(String.valueOf(Objects.requireNonNull(dataBean).getUser_id()))) {
            // Comment type 2 and release type 1, with the comment author as the target user of the
            // reply.
            PlazaCommentActivity.startActivity(this, PlazaCommentActivity.class, 2, releaseId, 1, Objects.requireNonNull(dataBean).getUser_id());
        } else {
            ToastUtils.showShort("请勿回复自己评论内容！");
        }
    }
}
