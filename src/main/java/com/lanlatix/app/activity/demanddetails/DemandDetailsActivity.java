/*
 * Shows one released demand with its author details, status and a paged comment list, and offers
 * commenting, reporting, and resolve or revoke actions. The release ID comes from the intent extra
 * that startActivity sets. The first details response fills the header views through the presenter
 * and also supplies comment page one. Pull-to-refresh and load-more then fetch comment pages of
 * ten through the presenter, and the page counter is kept in step by the success and failure
 * callbacks. Resolve and revoke submit through a presenter dialog and, on success, reload the
 * whole details.
 */
package com.lanlatix.app.activity.demanddetails;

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
import com.lanlatix.app.activity.plazacomment.PlazaCommentActivity;
import com.lanlatix.app.activity.reqort.ReportActivity;
import com.lanlatix.app.adapter.CommentAdapter;
import com.lanlatix.app.base.BaseActivity;
import com.lanlatix.app.model.CommentModel;
import com.lanlatix.app.model.DemandDetailsModel;
import com.lanlatix.app.utils.ArrayUtils;
import com.lanlatix.app.utils.TitleBuilder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.Objects;

//需求 详情
public class DemandDetailsActivity extends BaseActivity<DemandDetailsPresenter> implements DemandDetailsConstract.View, BaseQuickAdapter.OnItemClickListener, OnRefreshLoadmoreListener {

    @BindView(R.id.activity_demand_details_rel_back)
    RelativeLayout activityDemandDetailsRelBack;
    @BindView(R.id.activity_demand_details_img_status)
    ImageView activityDemandDetailsImgStatus;
    @BindView(R.id.activity_demand_details_rx_right)
    RecyclerView activityDemandDetailsRxRight;
    @BindView(R.id.activity_demand_details_smart)
    SmartRefreshLayout activityDemandDetailsSmart;
    @BindView(R.id.activity_demand_details_img_portrait)
    RoundImageView activityDemandDetailsImgPortrait;
    @BindView(R.id.activity_demand_details_tv_nickname)
    TextView activityDemandDetailsTvNickname;
    @BindView(R.id.activity_demand_details_tv_create_time)
    TextView activityDemandDetailsTvCreateTime;
    @BindView(R.id.activity_demand_details_tv_profession)
    TextView activityDemandDetailsTvProfession;
    @BindView(R.id.activity_demand_details_tv_demand_type)
    TextView activityDemandDetailsTvDemandType;
    @BindView(R.id.activity_demand_details_tv_site)
    TextView activityDemandDetailsTvSite;
    @BindView(R.id.activity_demand_details_tv_time)
    TextView activityDemandDetailsTvTime;
    @BindView(R.id.activity_demand_details_tv_phone)
    TextView activityDemandDetailsTvPhone;
    @BindView(R.id.activity_demand_details_tv_introduction)
    TextView activityDemandDetailsTvIntroduction;
    @BindView(R.id.activity_demand_details_tv_browse_number)
    TextView activityDemandDetailsTvBrowseNumber;
    @BindView(R.id.activity_demand_details_rel_browse)
    LinearLayout activityDemandDetailsRelBrowse;
    @BindView(R.id.activity_demand_details_tv_message)
    TextView activityDemandDetailsTvMessage;
    @BindView(R.id.activity_demand_details_rel_message)
    LinearLayout activityDemandDetailsRelMessage;
    @BindView(R.id.activity_demand_details_rel_more)
    RelativeLayout activityDemandDetailsRelMore;
    @BindView(R.id.activity_demand_details_tv_resolve)
    TextView activityDemandDetailsTvResolve;
    @BindView(R.id.activity_demand_details_tv_revocation)
    TextView activityDemandDetailsTvRevocation;
    @BindView(R.id.activity_demand_details_layout)
    LinearLayout activityDemandDetailsLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.main_content)
    CoordinatorLayout mainContent;

    /**
     * The 1-based comment page last requested. onLoadmore raises it before the request, and
     * showErrorMessage lowers it again if that load fails.
     */
    private int page = 1;
    private CommentAdapter commentAdapter;
    /**
     * ID of the demand shown, read once in initData. Every request and every screen launched from
     * here uses it.
     */
    private int releaseId;
    /**
     * Kept so that a new comment can raise its comment count locally. It is null until the first
     * details response arrives.
     */
    private DemandDetailsModel demandDetailsModel;

    /**
     * Puts the ID under release_id, the key that initData reads. A caller that omits it gets 0
     * there.
     */
    public static void startActivity(Context context, Class<DemandDetailsActivity> demandDetailsClass, int releaseId) {
        Intent intent = new Intent(context, demandDetailsClass);
        intent.putExtra("release_id", releaseId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() throws RuntimeException {
        return R.layout.activity_demand_details;
    }

    @Override
    protected DemandDetailsPresenter createPresenter() throws RuntimeException {
        return (DemandDetailsPresenter) new DemandDetailsPresenter(this).bulider(this);
    }

    @Override
    protected TitleBuilder initBuilerTitle() throws RuntimeException {
        // Returns no title builder, because this layout carries its own back area, which
        // onClickDoubleListener handles.
        return null;
    }

    @Override
    protected void initData(Bundle savedInstanceState) throws RuntimeException {
        mPresenter.onSubscibe();
        releaseId = getIntent().getIntExtra("release_id", 0);
        commentAdapter = new CommentAdapter(R.layout.item_comment);
        activityDemandDetailsRxRight.setLayoutManager(new LinearLayoutManager(this));
        activityDemandDetailsRxRight.setAdapter(commentAdapter);
        // Only the details are requested on start. The first comment page arrives inside that
        // response, not through getNetworkListData.
        mPresenter.getUserReleaseDemandDetails(releaseId);

    }

    @Override
    protected void addListener() throws RuntimeException {
        // The activity itself handles both the refresh and the load-more callbacks.
        activityDemandDetailsSmart.setOnRefreshLoadmoreListener(this);
        activityDemandDetailsRelMessage.setOnClickListener(this::onClickDoubleListener);
        commentAdapter.setOnItemClickListener(this);

        activityDemandDetailsRelMore.setOnClickListener(this::onClickDoubleListener);
        activityDemandDetailsTvRevocation.setOnClickListener(this::onClickDoubleListener);
        activityDemandDetailsTvResolve.setOnClickListener(this::onClickDoubleListener);
        activityDemandDetailsRelBack.setOnClickListener(this::onClickDoubleListener);
    }

    @Override
    protected void onClickDoubleListener(View v) throws RuntimeException {
        switch (v.getId()) {
            case R.id.activity_demand_details_rel_back:
                finish();
                break;
            case R.id.activity_demand_details_rel_message:
                // Opens the comment screen for this demand. The reply path in onItemClick uses the
                // same call with the commenter's user ID appended.
                PlazaCommentActivity.startActivity(this, PlazaCommentActivity.class, 1, releaseId, 2);
                break;
            case R.id.activity_demand_details_rel_more:
                mPresenter.dialogMore();
                break;
            case R.id.activity_demand_details_tv_revocation://撤销
                mPresenter.dialogOption(DemandDetailsActivity.this, 2, releaseId);
                break;
            case R.id.activity_demand_details_tv_resolve:// 解决
                mPresenter.dialogOption(DemandDetailsActivity.this, 1, releaseId);

                break;
        }
    }

    @Override
    public void setPresenter(DemandDetailsConstract.Presenter presenter) {
        mPresenter = checkNotNull((DemandDetailsPresenter) presenter);
    }

    @Override
    public void showErrorMessage(String error) {
        ToastUtils.showShort(error);
        if (activityDemandDetailsSmart != null) {
            // A failed load-more has already raised page, so it is lowered back. For example, if
            // page 3 fails, page returns to 2 and the next load-more asks for 3 again.
            if (activityDemandDetailsSmart.isLoading()) {
                page--;
            }
            // Both spinners are stopped, since the failure may belong to either kind of request.
            activityDemandDetailsSmart.finishRefresh();
            activityDemandDetailsSmart.finishLoadmore();
        }
    }

    @Override
    public void showDemandDetailsModel(DemandDetailsModel demandDetailsModel) {
        this.demandDetailsModel = demandDetailsModel;
        // Page resets because the comment list from the details response replaces the adapter
        // contents with page one.
        page = 1;
        commentAdapter.setNewData(demandDetailsModel.getComment_list().getData());
        mPresenter.settingDemandDetails(demandDetailsModel,
                activityDemandDetailsImgPortrait,
                activityDemandDetailsTvNickname,
                activityDemandDetailsTvCreateTime,
                activityDemandDetailsTvProfession,
                activityDemandDetailsTvDemandType,
                activityDemandDetailsTvSite,
                activityDemandDetailsTvTime,
                activityDemandDetailsTvPhone,
                activityDemandDetailsTvIntroduction,
                activityDemandDetailsTvBrowseNumber,
                activityDemandDetailsTvMessage,
                activityDemandDetailsImgStatus,
                activityDemandDetailsLayout,
                mainContent);
    }

    @Override
    public void showAutoRefresh() {
        if (null != demandDetailsModel) {
            // The count is raised locally by one, for example from 5 to 6, instead of waiting for
            // a new details response.
            demandDetailsModel.setComment_volume(demandDetailsModel.getComment_volume() + 1);
            activityDemandDetailsTvMessage.setText(String.valueOf(demandDetailsModel.getComment_volume()));
        }
        // autoRefresh triggers onRefresh, which reloads comment page one so that the new comment
        // appears.
        activityDemandDetailsSmart.autoRefresh();
    }

    @Override
    public void showCommentList(CommentModel commentModel) {
        if (null != activityDemandDetailsSmart) {
            // Clears any no-more-data state left by an earlier load-more, so paging can continue
            // past page one again.
            activityDemandDetailsSmart.resetNoMoreData();
            activityDemandDetailsSmart.finishRefresh();
        }
        commentAdapter.setNewData(commentModel.getData());

    }

    @Override
    public void showCommentListLoad(CommentModel searchCommentModel) {
        // An empty page ends paging: the footer switches to no-more-data and page stays at the
        // number just requested, for example 4, until a refresh sets it back to 1.
        if (!ArrayUtils.isEmpty(searchCommentModel.getData())) {
            activityDemandDetailsSmart.finishLoadmore();
            commentAdapter.addData(searchCommentModel.getData());
        } else {
            activityDemandDetailsSmart.finishLoadmoreWithNoMoreData();
        }
    }

    @Override
    public void showReqortActivity() {
        ReportActivity.startActivity(this, ReportActivity.class, releaseId, 2);
    }

    @Override
    public void showDialogOption() {
        ToastUtils.showShort("提交成功");
        // Reloads the full details so that status and comments reflect the submitted action.
        // showDemandDetailsModel then resets page to 1.
        mPresenter.getUserReleaseDemandDetails(releaseId);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The logged-in user ID string is compared with the comment's user_id converted to text.
        // Only comments by other users open the reply screen, which also receives that commenter's
        // ID.
        CommentModel.DataBean dataBean = commentAdapter.getItem(position);
        //判断是不是自己，是不能点击去评论详情页面
        if (!AccountHelper.getUserId().equals(String.valueOf(Objects.requireNonNull(dataBean).getUser_id()))) {
            PlazaCommentActivity.startActivity(this, PlazaCommentActivity.class, 2, releaseId, 2, Objects.requireNonNull(dataBean).getUser_id());
        } else {
            ToastUtils.showShort("请勿回复自己评论内容！");
        }

    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        page++;
        // Requests ten comments per page, the same size that refresh uses.
        mPresenter.getNetworkListData(page, 10, false,releaseId);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        page = 1;
        // A refresh always restarts from page one, whatever page load-more had reached.
        mPresenter.getNetworkListData(page, 10, true,releaseId);
    }

    @Override
    protected void onDestroys() throws RuntimeException {

    }
}
