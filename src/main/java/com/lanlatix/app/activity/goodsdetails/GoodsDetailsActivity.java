/*
 * Shows one product's detail page and lets the user buy it now, add it to the cart, favourite it,
 * or open the shop, customer service and comment screens. initData reads the goods id from the
 * launching intent and asks GoodsDetailsPresenter to load the details. The presenter then calls
 * back through the GoodsDetailsConstract.View methods here to fill the screen. Several fields hold
 * the user's choices until a cart request reads them: shipping type, configuration id, rental
 * start and end, and quantity. Those come from the loaded details, the price callback and the time
 * picker callback. addShopCartype records which button started the request, so the add-to-cart
 * result can either refresh the cart badge or open order submission.
 */
package com.lanlatix.app.activity.goodsdetails;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.callezo.framework.account.AccountHelper;
import com.handongkeji.widget.RoundImageView;
import com.lanlatix.app.R;
import com.lanlatix.app.activity.applyfreedeposit.ApplyFreeDepositActivity;
import com.lanlatix.app.activity.commentlist.CommentListActivity;
import com.lanlatix.app.activity.customerservices.CustomerServicesActivity;
import com.lanlatix.app.activity.submitorder.SubmitOrderActivity;
import com.lanlatix.app.activity.supplierdetails.SupplierDetailActivity;
import com.lanlatix.app.base.BaseActivity;
import com.lanlatix.app.model.GetPriceBean;
import com.lanlatix.app.model.GoodDetailsBean;
import com.lanlatix.app.model.ShippingTypeEntity;
import com.lanlatix.app.model.ShopCartNumModel;
import com.lanlatix.app.ui.shopcar.ShopCarHelp;
import com.lanlatix.app.utils.ActivityTaskManager;
import com.lanlatix.app.utils.ArrayUtils;
import com.lanlatix.app.utils.TitleBuilder;
import com.lanlatix.app.utils.animutils.AnimUtils;
import com.lanlatix.app.view.slide.SlideDetailsLayout;
import com.lanlatix.app.widget.SmallNumberActionView;
import com.youth.banner.Banner;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;

public class GoodsDetailsActivity extends BaseActivity<GoodsDetailsPresenter> implements GoodsDetailsConstract.View,
        ViewPager.OnPageChangeListener,
        SlideDetailsLayout.OnSlideDetailsListener {

    @BindView(R.id.ban_good_banners)
    Banner banGoodBanners;
    @BindView(R.id.tv_goods_detail_immediately)
    TextView tvGoodsDetailImmediately;
    @BindView(R.id.tv_goods_details_add)
    TextView tvGoodsDetailsAdd;
    @BindView(R.id.tv_goods_details_mianya)
    TextView tvGoodsDetailsMianya;
    @BindView(R.id.activity_goods_details_img_customer)
    ImageView activityGoodsDetailsImgCustomer;
    @BindView(R.id.activity_goods_details_rel_customer)
    RelativeLayout activityGoodsDetailsRelCustomer;
    @BindView(R.id.activity_goods_details_img_shop)
    ImageView activityGoodsDetailsImgShop;
    @BindView(R.id.activity_goods_details_rel_shop)
    RelativeLayout activityGoodsDetailsRelShop;
    @BindView(R.id.activity_goods_img_cart)
    ImageView activityGoodsImgCart;
    @BindView(R.id.activity_goods_img_shop_cart)
    TextView activityGoodsImgShopCart;
    @BindView(R.id.activity_goods_tv_shop_cart_sum)
    TextView activityGoodsTvSopCartSum;
    @BindView(R.id.activity_goods_deatils_rel_shipping_cart)
    RelativeLayout activityGoodsDeatilsRelShippingCart;
    @BindView(R.id.tag_flow_label)
    TagFlowLayout tagFlowLabel;
    @BindView(R.id.tv_goods_details_name)
    TextView tvGoodsDetailsName;
    @BindView(R.id.tv_goods_details_price)
    TextView tvGoodsDetailsPrice;
    @BindView(R.id.tv_goods_detail_manhui)
    TextView tvGoodsDetailManhui;
    @BindView(R.id.tv_goods_detail_yajin)
    TextView tvGoodsDetailYajin;
    @BindView(R.id.tv_goods_detail_peizhi)
    TextView tvGoodsDetailPeizhi;
    @BindView(R.id.sbav_number)
    SmallNumberActionView sbavNumber;
    @BindView(R.id.ll_goods_details_time_select)
    LinearLayout llGoodsDetailsTimeSelect;
    @BindView(R.id.tv_goods_detail_time)
    TextView tvGoodsDetailTime;
    @BindView(R.id.tv_goods_detail_select_time)
    TextView tvGoodsDetailSelectTime;
    @BindView(R.id.tv_goods_detail_shoop)
    TextView tvGoodsDetailShoop;
    @BindView(R.id.tv_goods_detail_collect)
    TextView tvGoodsDetailCollect;
    @BindView(R.id.rv_Comment_goods_one)
    RecyclerView rvCommentGoodsOne;
    @BindView(R.id.rv_Comment_goods_two)
    RecyclerView rvCommentGoodsTwo;
    @BindView(R.id.activity_goods_details_tv_introduce)
    TextView activityGoodsDetailsTvIntroduce;
    @BindView(R.id.activity_goods_details_tv_issue)
    TextView activityGoodsDetailsTvIssue;
    @BindView(R.id.activity_goods_details_vp)
    ViewPager activityGoodsDetailsVp;
    @BindView(R.id.activity_goods_details_slide)
    SlideDetailsLayout activityGoodsDetailsSlide;
    @BindView(R.id.activity_goods_details_tv_pull)
    TextView activityGoodsDetailsTvPull;
    @BindView(R.id.tv_goto_shop)
    TextView tvGotoShop;
    @BindView(R.id.tv_goto_custormer)
    TextView tvGotoCustormer;
    @BindView(R.id.tv_comment_more)
    TextView tvCommentMore;
    @BindView(R.id.nsv_goods_details)
    NestedScrollView nsvGoodsDetails;
    @BindView(R.id.ll_height_1)
    LinearLayout llHeight1;
    @BindView(R.id.ll_height_2)
    LinearLayout llHeight2;
    @BindView(R.id.ll_height_3)
    LinearLayout llHeight3;
    @BindView(R.id.tv_view_height1)
    TextView tvViewHeight1;
    @BindView(R.id.tv_view_height2)
    TextView tvViewHeight2;
    /**
     * Id of the product shown, taken from the intent extra and sent with every detail, favourite,
     * cart and comment-list request.
     */
    private String goodId;
    private AnimUtils mAnimUtils;
    private int addShopCartype;/*        1代表立即购买0代表加入购物车*/
    /**
     * Quantity text read from the number widget just before each cart request; it is sent as a
     * string without parsing here.
     */
    private String goodnum;
    /**
     * Rental period values set only by showPickDataDialogData; they stay null until the user picks
     * a time, and they are sent as they are with cart and order requests.
     */
    private String startTime;
    private String endTime;
    /**
     * Favourite flag kept as the text "1" or "0"; it is null until details load. The collect click
     * treats only "0" as not favourited.
     */
    private String iscoll;

    /**
     * Configuration id sent with cart requests; it stays -1 until showGoodsPrice supplies a priced
     * configuration.
     */
    private int configId = -1;

    /**
     * Last loaded details; null until showGoodDetailsInfo runs, so click handlers that need it
     * return early.
     */
    private GoodDetailsBean goodDetailsBean;

    /**
     * Round image built in code and shared between the banner setup and the add-to-cart animation.
     */
    private RoundImageView imageView;

    @BindView(R.id.tv_shipping_type)
    TextView tvShippingType;

    /**
     * Shipping option id, -1 until details with a non-empty shipping list arrive; later replaced
     * by the picker's choice.
     */
    private int shippingType = -1;

    /**
     * Puts the id under the "goodId" extra key, the same key initData reads back.
     */
    public static void startActivity(Context context, Class<GoodsDetailsActivity> clazz, String goodId) {
        Intent intent = new Intent(context, clazz);
        intent.putExtra("goodId", goodId);
        context.startActivity(intent);
    }

    @Override
    protected TitleBuilder initBuilerTitle() throws RuntimeException {
        return new TitleBuilder(this)
                .setMiddleTitleBgRes("商品详情")
                .setLeftImageRes(R.drawable.nav_fanhui_hei)
                .setLeftRelativeLayoutListener(this);
    }

    @Override
    protected GoodsDetailsPresenter createPresenter() throws RuntimeException {
        // The presenter is built with this view, then bulider(this) is called on it; its result is
        // cast back to the concrete presenter type.
        return (GoodsDetailsPresenter) new GoodsDetailsPresenter(this).bulider(this);
    }

    @Override
    protected int getLayout() throws RuntimeException {
        return R.layout.activity_new_goods_details;
    }

    @Override
    protected void initData(Bundle savedInstanceState) throws RuntimeException {
        // getStringExtra gives null when the extra is absent, and String.valueOf then yields the
        // four-letter text "null" rather than a null reference.
        goodId = String.valueOf(getIntent().getStringExtra("goodId"));
        // Subscribes the presenter before the detail request, so results can reach the view
        // callbacks below.
        mPresenter.onSubscibe();
        mPresenter.getGoodDetails(goodId);
        mPresenter.initSelectNumber(sbavNumber);
        imageView = new RoundImageView(this);
        // Fixed size of 80 by 80 pixels, since this view is never inflated from a layout.
        imageView.setLayoutParams(new LinearLayout.LayoutParams(80, 80));


        // Starts with the introduce tab highlighted to match ViewPager page 0.
        activityGoodsDetailsTvIntroduce.setSelected(true);
    }

    @Override
    protected void addListener() throws RuntimeException {
        // Every click goes through onClickDoubleListener, which dispatches on the view id.
        sbavNumber.setOnClickListener(this::onClickDoubleListener);
        tvCommentMore.setOnClickListener(this::onClickDoubleListener);
        tvGoodsDetailsMianya.setOnClickListener(this::onClickDoubleListener);
        llGoodsDetailsTimeSelect.setOnClickListener(this::onClickDoubleListener);
        tvGotoShop.setOnClickListener(this::onClickDoubleListener);
        tvGotoCustormer.setOnClickListener(this::onClickDoubleListener);
        tvGoodsDetailCollect.setOnClickListener(this::onClickDoubleListener);
        tvGoodsDetailImmediately.setOnClickListener(this::onClickDoubleListener);
        tvGoodsDetailsAdd.setOnClickListener(this::onClickDoubleListener);
        activityGoodsDeatilsRelShippingCart.setOnClickListener(this::onClickDoubleListener);
        activityGoodsDetailsRelShop.setOnClickListener(this::onClickDoubleListener);
        activityGoodsDetailsRelCustomer.setOnClickListener(this::onClickDoubleListener);
        activityGoodsDetailsVp.addOnPageChangeListener(this);
        activityGoodsDetailsTvIntroduce.setOnClickListener(this::onClickDoubleListener);
        activityGoodsDetailsTvIssue.setOnClickListener(this::onClickDoubleListener);
        activityGoodsDetailsSlide.setOnSlideDetailsListener(this);
    }

    @Override
    protected void onClickDoubleListener(View v) throws RuntimeException {
        switch (v.getId()) {
            case R.id.activity_goods_deatils_rel_shipping_cart://购物车
                // Stores the value 1 under the "seletor_shop_cart" preference key, then unwinds to
                // the home screen through the task manager instead of opening a cart activity.
                SPUtils.getInstance().put("seletor_shop_cart", 1);
                ActivityTaskManager.getActivityManager().goBackToHome();

                break;
            case R.id.tv_goto_custormer:
            case R.id.activity_goods_details_rel_customer://客服
                CustomerServicesActivity.startActivity(this, CustomerServicesActivity.class);
                break;
            case R.id.tv_goto_shop:
            case R.id.activity_goods_details_rel_shop://店铺
                // The supplier id comes from the loaded details, so a tap before they arrive does
                // nothing.
                if (goodDetailsBean == null) {
                    return;
                }
                SupplierDetailActivity.startActivity(this, SupplierDetailActivity.class, String.valueOf(goodDetailsBean.getSupplier_id()));
                break;
            case R.id.tv_goods_detail_immediately:
                // When shouldLogin returns true the handler stops here, and no cart request is
                // sent.
                if (AccountHelper.shouldLogin(this)) {
                    return;
                }
                addShopCartype = 1;
                goodnum = sbavNumber.getText().toString();
                // The request carries whatever shipping, configuration and time values are
                // current. Any of them may still be at its default of -1 or null.
                mPresenter.addShoppingCart(addShopCartype, goodnum, goodId, configId, shippingType, startTime, endTime);
                break;
            case R.id.tv_goods_details_add://加入购物车
                if (AccountHelper.shouldLogin(this)) {
                    return;
                }
                addShopCartype = 0;
                goodnum = sbavNumber.getText().toString();

                // The animation helper is created on the first add and reused afterwards, keeping
                // the same source, target and image views.
                if (mAnimUtils == null) {
                    mAnimUtils = new AnimUtils(this, tvGoodsDetailsAdd, activityGoodsImgCart, imageView);

                }
                // The cart request is passed to addShopCart as a callback, so it is issued from
                // the animation helper rather than directly here.
                mAnimUtils.addShopCart(() -> {
                    mPresenter.addShoppingCart(addShopCartype, goodnum, goodId, configId, shippingType, startTime, endTime);
                });
                break;

            case R.id.tv_goods_details_mianya:
                // Opens the free-deposit application only when shouldLogin returns false, the
                // reverse of the early-return checks used elsewhere.
                if (!AccountHelper.shouldLogin(this))
                {
                    ApplyFreeDepositActivity.startActivity(this, ApplyFreeDepositActivity.class);
                }
                break;
            case R.id.ll_goods_details_time_select://选择时间
                if (goodDetailsBean == null) {
                    return;
                }
                // The presenter shows the time and shipping dialog from the loaded details; the
                // user's choice returns through showPickDataDialogData.
                mPresenter.pickDataDialog(goodDetailsBean, this);

                break;

            case R.id.sbav_number:
                goodnum = sbavNumber.getText().toString();
                break;
            case R.id.tv_goods_detail_collect:
                if (AccountHelper.shouldLogin(this)) {
                    return;
                }

                // Any value other than "0", including null before details load, sends a remove
                // request; the success callbacks then flip iscoll.
                if ("0".equals(iscoll)) {
                    mPresenter.addFavorite(this.goodId);
                } else {
                    mPresenter.removeFavorite(this.goodId);
                }
                break;
            case R.id.activity_goods_details_tv_introduce:
                // Tab taps reuse the page-selection handler, so tab highlighting and the pager's
                // page are updated in one place.
                onPageSelected(0);
                break;
            case R.id.activity_goods_details_tv_issue:
                onPageSelected(1);
                break;
            case R.id.tv_comment_more:
                CommentListActivity.startActivity(this, CommentListActivity.class, goodId);
                break;
        }
    }

    @Override
    public void setPresenter(GoodsDetailsConstract.Presenter presenter) {
        mPresenter = (GoodsDetailsPresenter) checkNotNull(presenter);
    }

    @Override
    public void showErrorMessage(String errorMsg) {
        ToastUtils.showShort(errorMsg);
    }

    @SuppressLint({"SetTextI18n", "SetJavaScriptEnabled"})
    @Override
    public void showGoodDetailsInfo(GoodDetailsBean goodDetailsBean) {
        this.goodDetailsBean = goodDetailsBean;
        // A default shipping option is preselected from the first list entry, so a cart request
        // made without opening the picker still has a shipping id.
        if (!ArrayUtils.isEmpty(goodDetailsBean.getGoods_shipping())) {
            shippingType = goodDetailsBean.getGoods_shipping().get(0).getId();
        }
        if (goodDetailsBean.isFavorite_status()) {
            iscoll = "1";
        } else {
            iscoll = "0";
        }
        // The presenter fills name, favourite and shop views, then the banner, configuration tags
        // and prices, comments, recommendations and the detail pages, in that order.
        mPresenter.settingGoodsDetails(goodDetailsBean, tvGoodsDetailsName, tvGoodsDetailCollect,
                tvGoodsDetailShoop, this);
        //设置头部轮播
        mPresenter.settingGoodsBanner(goodDetailsBean.getImage_arr(), banGoodBanners, imageView, this);
        mPresenter.settingGoodsConfigList(goodDetailsBean.getGoods_config(), tagFlowLabel, tvGoodsDetailManhui, tvGoodsDetailYajin, tvGoodsDetailPeizhi, tvGoodsDetailsPrice, this);
        //设置评论列表
        mPresenter.settingGoodsCommentList(goodDetailsBean.getGoods_comment(), rvCommentGoodsOne, this);
        //设置推荐列表
        mPresenter.settingGoodsRecommendList(goodDetailsBean.getGoods_recommend(), rvCommentGoodsTwo, this);
        //设置详情的webView
        mPresenter.settingGoodsWebView(goodDetailsBean, activityGoodsDetailsVp, this);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showGoodsPrice(GetPriceBean getPriceBean) {
        // Replaces the price and discount text and the deposit line after a configuration is
        // priced. It also keeps that configuration's id for later cart requests.
        tvGoodsDetailsPrice.setText(getPriceBean.getPrice_discounts());
        tvGoodsDetailManhui.setText(getPriceBean.getDiscounts());
        tvGoodsDetailYajin.setText("配置押金： ￥ " + getPriceBean.getDeposit());
        configId = getPriceBean.getId();
    }

    @Override
    public void showAddFavorite() {
        // Marks the item as favourited and swaps in the filled icon with 5 pixels of padding, so
        // the next tap removes it.
        ToastUtils.showShort(R.string.add_favorite_success);
        iscoll = "1";
        Drawable drawable = getResources().getDrawable(R.drawable.shoucang_hang);
        tvGoodsDetailCollect.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        tvGoodsDetailCollect.setCompoundDrawablePadding(5);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showPickDataDialogData(String start, String end, String formerListSelectedDesc, int formerSelectedIndex, String startDisplay, String endDisplay) {
        // The raw start and end values are kept for requests, while only the display strings are
        // shown, joined by " - ".
        startTime = start;
        endTime = end;
        tvGoodsDetailSelectTime.setText(startDisplay + " - " + endDisplay);
        goodnum = sbavNumber.getText().toString();

        // Indices 0, 1 and 2 all take the name and id of that entry in the goods shipping list;
        // for example, index 1 shows the second option's name and stores its id. Any other index
        // leaves the shipping choice unchanged.
        switch (formerSelectedIndex) {
            case 0:
                tvShippingType.setText(goodDetailsBean.getGoods_shipping().get(formerSelectedIndex).getName());
                shippingType = goodDetailsBean.getGoods_shipping().get(formerSelectedIndex).getId();
                break;
            case 1:
                tvShippingType.setText(goodDetailsBean.getGoods_shipping().get(formerSelectedIndex).getName());
                shippingType = goodDetailsBean.getGoods_shipping().get(formerSelectedIndex).getId();
                break;
            case 2:
                tvShippingType.setText(goodDetailsBean.getGoods_shipping().get(formerSelectedIndex).getName());
                shippingType = goodDetailsBean.getGoods_shipping().get(formerSelectedIndex).getId();
                break;
            default:
                break;
        }

    }

    @Override
    public void showGoodsAddShoppingCart(String str) {
        // The cart helper is refreshed for either kind of request before the branch below.
        ShopCarHelp.refreshShopCar();

        // Type 0 means the item was added to the cart, so only the badge count is fetched again.
        // Buy-now instead wraps the returned string as the single cart item id and goes straight
        // to order submission with the chosen shipping and times.
        if (addShopCartype == 0) {
            mPresenter.getShoppingCartNum();
        } else {
            ArrayList<String> cartItemIds = new ArrayList<>();
            cartItemIds.add(str);
            SubmitOrderActivity.startActivity(GoodsDetailsActivity.this, cartItemIds, String.valueOf(shippingType), startTime, endTime);
        }
    }

    @Override
    public void showShopCartNumModel(ShopCartNumModel shopCartNumModel) {

        // A count of 0 hides the badge and clears its text; a count of 3, for example, shows "3".
        activityGoodsTvSopCartSum.setVisibility(shopCartNumModel.getCartSum() == 0 ? View.GONE : View.VISIBLE);
        activityGoodsTvSopCartSum.setText(shopCartNumModel.getCartSum() == 0 ? "" : String.valueOf(shopCartNumModel.getCartSum()));
    }

    @Override
    public void showRemoveFavorite() {
        ToastUtils.showShort(R.string.remove_favorite_success);
        iscoll = "0";
        // Marks the item as not favourited and restores the grey icon, so the next tap adds it
        // again.
        Drawable drawable = getResources().getDrawable(R.drawable.shoucang_hui);
        tvGoodsDetailCollect.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        tvGoodsDetailCollect.setCompoundDrawablePadding(5);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The cart count is fetched on every return to this screen, but only once a presenter
        // exists.
        if (mPresenter != null) {
            mPresenter.getShoppingCartNum();
        }
    }

    @Override
    protected void onDestroys() throws RuntimeException {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Serves both swipes, via the page listener, and tab taps; positions other than 0 and 1
        // change nothing. Calling setCurrentItem keeps the pager in step when the call came from a
        // tab.
        switch (position) {
            case 0:
                activityGoodsDetailsTvIntroduce.setSelected(true);
                activityGoodsDetailsTvIssue.setSelected(false);
                activityGoodsDetailsVp.setCurrentItem(position);
                break;

            case 1:
                activityGoodsDetailsTvIntroduce.setSelected(false);
                activityGoodsDetailsTvIssue.setSelected(true);
                activityGoodsDetailsVp.setCurrentItem(position);

                break;
            default:
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onStatucChanged(SlideDetailsLayout.Status status) {
        // Swaps the pull hint between the pull-down and pull-up prompts as the slide layout opens
        // or closes; any other status leaves the text as it is.
        switch (status) {
            case OPEN:
                activityGoodsDetailsTvPull.setText("-----   继续下拉,查看商品详情   -----");
                break;
            case CLOSE:
                activityGoodsDetailsTvPull.setText("-----   继续上拉,查看图文详情   -----");
                break;
        }
    }
}
