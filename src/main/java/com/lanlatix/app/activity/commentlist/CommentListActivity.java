/*
 * Shows a paged list of comments for one goods item, with pull-to-refresh and load-more. page
 * holds the last page shown. Refresh resets it to 1 and replaces the list, while load-more asks
 * for page + 1 and raises page only when that page has items. The presenter picks replace or
 * append from the boolean it is given. An error stops both spinners and clears the no-more-data
 * state.
 */
package com.lanlatix.app.activity.commentlist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.lanlatix.app.R;
import com.lanlatix.app.base.BaseActivity;
import com.lanlatix.app.model.GoodsCommentModel;
import com.lanlatix.app.ui.main.adapter.CommentAdapter;
import com.lanlatix.app.utils.ArrayUtils;
import com.lanlatix.app.utils.TitleBuilder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

/**
 * 类介绍：商品评论列表页面
 *
 */
public class CommentListActivity extends BaseActivity<CommentListPresenter> implements CommentListConstract.View, OnRefreshLoadmoreListener {

    @BindView(R.id.activity_comment_list_rx)
    RecyclerView activityCommentListRx;
    @BindView(R.id.activity_comment_list_smart)
    SmartRefreshLayout activityCommentListSmart;

    private CommentAdapter commentAdapter;
    /**
     * Number of the last page successfully shown; starts at 1 because the first load and every
     * refresh fetch page 1.
     */
    private int page = 1;
    /**
     * Passed to every request; the presenter reads it as the first vararg.
     */
    private String goodsId;

    /**
     * @param context 上下文
     * @param cls     页面
     * @param goodsId 商品id
     */
    public static void startActivity(Context context, Class<CommentListActivity> cls, String goodsId) {
        Intent intent = new Intent(context, cls);
        intent.putExtra("goods_id", goodsId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() throws RuntimeException {
        return R.layout.activity_comment_list;
    }

    @Override
    protected TitleBuilder initBuilerTitle() throws RuntimeException {
        return new TitleBuilder(this)
                .setMiddleTitleBgRes("商品评论")
                .setLeftImageRes(R.drawable.nav_fanhui_hei)
                .setLeftRelativeLayoutListener(this)
                ;
    }

    @Override
    protected CommentListPresenter createPresenter() throws RuntimeException {
        return (CommentListPresenter) new CommentListPresenter(this).bulider(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) throws RuntimeException {
        mPresenter.onSubscibe();

        goodsId = getIntent().getStringExtra("goods_id");

        commentAdapter = new CommentAdapter();
        activityCommentListRx.setLayoutManager(new LinearLayoutManager(this));
        activityCommentListRx.setAdapter(commentAdapter);
        // The first load counts as a refresh, so its result replaces the adapter's list.
        mPresenter.getNetworkListData(page, true, goodsId);
    }

    @Override
    protected void addListener() throws RuntimeException {
        //刷新监听
        activityCommentListSmart.setOnRefreshLoadmoreListener(this);
    }

    @Override
    protected void onClickDoubleListener(View v) throws RuntimeException {

    }

    @Override
    public void setPresenter(CommentListConstract.Presenter presenter) {
        mPresenter = (CommentListPresenter) checkNotNull(presenter);
    }

    @Override
    public void showErrorMessage(String erroMessge) {
        ToastUtils.showShort(erroMessge);
        // Ends the refresh and load-more spinners so a failed request does not leave them running.
        activityCommentListSmart.finishRefresh();
        activityCommentListSmart.finishLoadmore();
        // Clearing no-more-data after an error lets the user try load-more again.
        activityCommentListSmart.resetNoMoreData();
    }

    @Override
    public void showGoodsCommentModel(GoodsCommentModel goodsCommentModel) {
        activityCommentListSmart.finishRefresh();
        // A refresh starts paging over, so any earlier no-more-data state is cleared.
        activityCommentListSmart.resetNoMoreData();
        commentAdapter.setNewData(goodsCommentModel.getData());
    }

    @Override
    public void showGoodsCommentModeLoadMore(GoodsCommentModel goodsCommentModel) {
        // Example: with page 2 shown, load-more asks for page 3; if it has items, page becomes 3
        // and they are appended; if it is empty, page stays 2 and the footer switches to no more
        // data.
        if (!ArrayUtils.isEmpty(goodsCommentModel.getData())) {
            page++;
            activityCommentListSmart.finishLoadmore();
            commentAdapter.addData(goodsCommentModel.getData());
        } else {
            activityCommentListSmart.finishLoadmoreWithNoMoreData();
        }
    }

    @Override
    protected void onDestroys() throws RuntimeException {

    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Advanced only once the next page has loaded, so a failed load-more is fetched again.
        mPresenter.getNetworkListData(page + 1, false, goodsId);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Reset before the request so later load-mores continue from page 2.
        page = 1;
        mPresenter.getNetworkListData(page, true, goodsId);
    }

}
