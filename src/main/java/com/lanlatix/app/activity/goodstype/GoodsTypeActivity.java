/*
 * Lists the goods of one category in a two-column grid, with pull-to-refresh, load-more and a
 * category image above the list. The category id and the title come from the launching intent. The
 * page counter lives in the presenter, and the activity forwards refresh and load-more to it. The
 * presenter calls back showGoodsList or showGoodsListLoadMore. Each of these stops its spinner and
 * hands the data back to the presenter, together with the widgets the presenter fills.
 */
package com.lanlatix.app.activity.goodstype;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanlatix.app.R;
import com.lanlatix.app.activity.goodsdetails.GoodsDetailsActivity;
import com.lanlatix.app.adapter.GoodsTypeAdapter;
import com.lanlatix.app.base.BaseActivity;
import com.lanlatix.app.model.GoodListBean;
import com.lanlatix.app.utils.TitleBuilder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

/***商品分类
 */

public class GoodsTypeActivity extends BaseActivity<GoodsTypePresenter> implements GoodsTypeConstract.View,
        OnRefreshLoadmoreListener, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.tv_fenglei_pic)
    ImageView tvFengleiPic;
    @BindView(R.id.rv_goods_type)
    RecyclerView rvGoodsType;
    @BindView(R.id.nestedScrollRootView)
    NestedScrollView nestedScrollRootView;
    @BindView(R.id.srl_Fresh)
    SmartRefreshLayout srlFresh;


    private GoodsTypeAdapter goodsTypeAdapter;
    /***商品类型id
     */
    private int goodsType;

    /**
     * Stores the category id under "type" and the title under "typeName", the keys that initData
     * and initBuilerTitle read back.
     */
    public static void startActivity(Context context, int goodsType, String typeNmae) {
        Intent intent = new Intent(context, GoodsTypeActivity.class);
        intent.putExtra("type", goodsType);
        intent.putExtra("typeName", typeNmae);
        context.startActivity(intent);
    }

    @Override
    protected TitleBuilder initBuilerTitle() throws RuntimeException {
        return new TitleBuilder(this)
                .setMiddleTitleBgRes(getIntent().getStringExtra("typeName"))
                .setLeftImageRes(R.drawable.nav_fanhui_hei)
                .setLeftRelativeLayoutListener(this);
    }

    @Override
    protected GoodsTypePresenter createPresenter() throws RuntimeException {
        return (GoodsTypePresenter) new GoodsTypePresenter(this).bulider(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) throws RuntimeException {
        // A missing "type" extra falls back to 0, and 0 is then sent as the category id.
        goodsType = getIntent().getIntExtra("type", 0);
        goodsTypeAdapter = new GoodsTypeAdapter();
        rvGoodsType.setAdapter(goodsTypeAdapter);
        rvGoodsType.setLayoutManager(new GridLayoutManager(this, 2));
        // The first load asks for page 1 with type 1, the replace path. The presenter's own
        // counter also starts at 1, so a later load-more asks for page 2.
        mPresenter.getGoodList(goodsType, 1, 1);
    }

    @Override
    protected void addListener() throws RuntimeException {
        srlFresh.setOnRefreshLoadmoreListener(this);
        goodsTypeAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void onDestroys() throws RuntimeException {

    }

    @Override
    protected void onClickDoubleListener(View v) throws RuntimeException {

    }

    @Override
    protected int getLayout() throws RuntimeException {
        return R.layout.activity_goods_type;
    }

    @Override
    public void setPresenter(GoodsTypeConstract.Presenter presenter) {
        this.mPresenter = (GoodsTypePresenter) checkNotNull(presenter);
    }

    @Override
    public void showErrorMessage(String message) {
        // Both spinners are stopped because the error may answer either a refresh or a load-more.
        // The presenter also sends its empty-list message here.
        srlFresh.finishRefresh();
        srlFresh.finishLoadmore();
        ToastUtils.showShort(message);
    }

    @Override
    public void showGoodsList(GoodListBean goodListBean) {
        srlFresh.finishRefresh();
        // The presenter decides whether to fill the list or to report an empty category.
        mPresenter.settingGoodsList(goodListBean, tvFengleiPic, goodsTypeAdapter, srlFresh);
    }

    @Override
    public void showGoodsListLoadMore(GoodListBean goodListBean) {
        srlFresh.finishLoadmore();
        mPresenter.settingGoodsListLoadMoer(goodListBean, goodsTypeAdapter, srlFresh);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // The presenter advances its own page before requesting, so no page is tracked here.
        mPresenter.onLoadMore(goodsType);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mPresenter.onRefresh(goodsType);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        int goodsId = goodsTypeAdapter.getItem(position).getId();
        // The int id is turned into text before it is passed on to the details screen.
        GoodsDetailsActivity.startActivity(this, GoodsDetailsActivity.class, goodsId + "");
    }
}
