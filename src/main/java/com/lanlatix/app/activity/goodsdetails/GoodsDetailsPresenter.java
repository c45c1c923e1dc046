/*
 * Presenter for the goods details screen: it fetches goods info, per-configuration prices, the
 * cart count and favorite changes through two API singletons, and hands each result or error
 * message to the inherited view. It also wires up the widgets the activity passes in, such as the
 * banner, configuration tags, comment and recommendation lists, quantity stepper, pick-date dialog
 * and the two-page content pager, so that user actions lead back into its own request methods.
 * Each request subscribes with a BaseRequestResult whose error branch shows the exception's
 * message. Choosing a configuration, whether the first one during setup or a tapped tag, triggers
 * getGoodsPrice. Both cart entry points end in addshoppingCart, which builds the request map.
 */
package com.lanlatix.app.activity.goodsdetails;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.callezo.framework.account.AccountHelper;
import com.handongkeji.widget.RoundImageView;
import com.lanlatix.app.R;
import com.lanlatix.app.activity.examinebigimage.ExamineBigImageActivity;
import com.lanlatix.app.api.GoodsDetailsSingApi;
import com.lanlatix.app.api.ShopCartSingleApi;
import com.lanlatix.app.base.BaseExceptionManager;
import com.lanlatix.app.base.BasePageAdapter;
import com.lanlatix.app.base.BaseRequestResult;
import com.lanlatix.app.base.BaseSubscription;
import com.lanlatix.app.dialog.GoodsPickDateDialog2;
import com.lanlatix.app.fragment.goodsIssue.GoodsIssueFragment;
import com.lanlatix.app.fragment.goodsintroduce.GoodsIntroduceFragment;
import com.lanlatix.app.model.GetPriceBean;
import com.lanlatix.app.model.GoodDetailsBean;
import com.lanlatix.app.model.GoodsCommentModel;
import com.lanlatix.app.model.ShippingTypeEntity;
import com.lanlatix.app.model.ShopCartNumModel;
import com.lanlatix.app.ui.main.adapter.CommentAdapter;
import com.lanlatix.app.ui.main.adapter.GoodsRecommendAdapter;
import com.lanlatix.app.utils.ArrayUtils;
import com.lanlatix.app.widget.SmallNumberActionView;
import com.nevermore.oceans.uits.ImageLoader;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import rx.Subscription;

/**
 * Keeps no screen state of its own; widgets and beans arrive as method arguments, and results
 * leave through the inherited view.
 */
class GoodsDetailsPresenter extends BaseSubscription<GoodsDetailsConstract.View> implements GoodsDetailsConstract.Presenter {

    /**
     * Obtained once in the constructor; serves the goods info, price, favorite and add-to-cart
     * requests.
     */
    private GoodsDetailsSingApi goodsDetailsSingApi;//商品
    /**
     * Used only for the cart count request.
     */
    private ShopCartSingleApi shopCartSingleApi;

    /**
     * The view is passed to the superclass; the callbacks below reach it through the view field.
     */
    GoodsDetailsPresenter(GoodsDetailsConstract.View view) {
        super(view);
        this.goodsDetailsSingApi = GoodsDetailsSingApi.getInstance();
        this.shopCartSingleApi = ShopCartSingleApi.getInstance();
    }

    /**
     * Starts nothing; each request begins only when its own method is called.
     */
    @Override
    public void onSubscibe() {

    }

    @Override
    public void getGoodDetails(String id) {
        // Passes the fetched bean unchanged to showGoodDetailsInfo, and a failure's message to
        // showErrorMessage.
        Subscription subscription = goodsDetailsSingApi.goodInfo(id)
                .subscribe(new BaseRequestResult<GoodDetailsBean>() {
                    @Override
                    protected void onErrorListener(BaseExceptionManager.ApiException exception) {
                        view.showErrorMessage(exception.getErrorMessage());
                    }

                    @Override
                    protected void onNextListener(GoodDetailsBean result) {
                        view.showGoodDetailsInfo(result);
                    }

                    @Override
                    protected void onCompletedListener() {

                    }
                });
        // Kept with the presenter's other requests in the inherited subscriptions collection.
        subscriptions.add(subscription);
    }

    @Override
    public void getGoodsPrice(int goodsId, int configId) {
        // Called by settingGoodsConfigList for the first configuration and for every tapped tag,
        // so the shown price follows the selected goods_id and config_id pair.
        Subscription subscription = goodsDetailsSingApi.goodsPrice(goodsId, configId)
                .subscribe(new BaseRequestResult<GetPriceBean>() {
                    @Override
                    protected void onErrorListener(BaseExceptionManager.ApiException exception) {
                        view.showErrorMessage(exception.getErrorMessage());
                    }

                    @Override
                    protected void onNextListener(GetPriceBean result) {
                        view.showGoodsPrice(result);
                    }

                    @Override
                    protected void onCompletedListener() {

                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void addFavorite(String id) {
        // On success the response body is ignored; the view is only told that the favorite was
        // added.
        Subscription subscription = goodsDetailsSingApi.goodsAddFavirute(id)
                .subscribe(new BaseRequestResult<Object>() {
                    @Override
                    protected void onErrorListener(BaseExceptionManager.ApiException exception) {
                        view.showErrorMessage(exception.getErrorMessage());
                    }

                    @Override
                    protected void onNextListener(Object result) {
                        view.showAddFavorite();
                    }

                    @Override
                    protected void onCompletedListener() {

                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void removeFavorite(String id) {
        // Mirrors addFavorite: the body is ignored, and showRemoveFavorite is called on success.
        goodsDetailsSingApi.goodsRemoveFavorite(id).subscribe(new BaseRequestResult<Object>() {
            @Override
            protected void onErrorListener(BaseExceptionManager.ApiException exception) {
                view.showErrorMessage(exception.getErrorMessage());
            }

            @Override
            protected void onNextListener(Object result) {
                view.showRemoveFavorite();
            }

            @Override
            protected void onCompletedListener() {

            }
        });
    }


    @Override
    public void share(GoodDetailsBean goodsDetailsBean, GoodsDetailsActivity activity) {

    }

    @Override
    public void addShoppingCart(int type, String num, String goodId, int configId, int shipping_type, String upcomming_begin_time, String upcomming_end_time) {
        // A value of -1 means "not chosen", and the matching field is sent as an empty string.
        // Example: configId -1 with shipping_type 3 takes the second branch, giving config_id ""
        // and shipping_type "3".
        if (configId == -1 && shipping_type == -1) {
            addshoppingCart(goodId, num, "", type + "", "", "", "");
        } else if (configId == -1) {
            addshoppingCart(goodId, num, "", type + "", shipping_type + "", upcomming_begin_time + "", upcomming_end_time + "");
        } else if (shipping_type == -1) {
            addshoppingCart(goodId, num, configId + "", type + "", "", "", "");
        } else {
            addshoppingCart(goodId, num, configId + "", type + "", shipping_type + "", upcomming_begin_time + "", upcomming_end_time + "");
        }
    }

    /**
     * Both callbacks receive the stepper's current number and write the new value back as text.
     */
    @Override
    public void initSelectNumber(SmallNumberActionView view) {
        view.setBtnDecrease((number) -> {
            // At 1 the value is left unchanged and a toast is shown, so the quantity never goes
            // below 1 from this button.
            if (number == 1) {
                ToastUtils.showShort("数量不能再减少了!");
                return;
            }
            // Math.max still clamps to 1 if the number is already below 1. For example, 0 becomes
            // 1 rather than -1.
            view.setText(String.valueOf(Math.max(1, number - 1)));
        });
        // Increase adds one with no upper limit applied here.
        view.setBtnIncrease(number -> view.setText(String.valueOf(number + 1)));
    }

    @Override
    public void pickDataDialog(GoodDetailsBean bean, GoodsDetailsActivity activity) {
        // The dialog gets the goods' shipping types, so the type it reports can be found again in
        // the same list below.
        GoodsPickDateDialog2 datePickerDialog = new GoodsPickDateDialog2(activity);
        datePickerDialog.setShopTypeBean(bean.getGoods_shipping());
        datePickerDialog.show(activity.getSupportFragmentManager(), "dateDialog");
        // Times go on in seconds, as the checkout takes them; the type by its place in the list.
        datePickerDialog.setListener((startTime, endTime) -> {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            List<ShippingTypeEntity> types = bean.getGoods_shipping();
            // If no shipping type has the dialog's chosen id, index stays 0. If several match, the
            // last match wins.
            int index = 0;
            for (int i = 0; i < types.size(); i++) {
                if (types.get(i).getId() == datePickerDialog.getShippingTypeId()) {
                    index = i;
                }
            }
            // Integer division drops the remainder: a startTime of 90,500 ms is sent as "90". The
            // two display strings are built from the full millisecond values.
            view.showPickDataDialogData(String.valueOf(startTime / 1000), String.valueOf(endTime / 1000), datePickerDialog.getShippingTypeName(), index, sdf.format(new Date(startTime)), sdf.format(new Date(endTime)));
        });
    }

    @Override
    public void getShoppingCartNum() {
        // Passes the count model unchanged to showShopCartNumModel.
        Subscription subscription = shopCartSingleApi.getShoppingCartNum()
                .subscribe(new BaseRequestResult<ShopCartNumModel>() {
                    @Override
                    protected void onErrorListener(BaseExceptionManager.ApiException exception) {
                        view.showErrorMessage(exception.getErrorMessage());
                    }

                    @Override
                    protected void onNextListener(ShopCartNumModel result) {
                        view.showShopCartNumModel(result);
                    }

                    @Override
                    protected void onCompletedListener() {

                    }
                });
        subscriptions.add(subscription);
    }

    @SuppressLint({"SetJavaScriptEnabled", "SetTextI18n"})
    @Override
    public void settingGoodsDetails(GoodDetailsBean goodDetailsBean, TextView tv_goods_detils_good_name, TextView favorite, TextView tvGoodsDetailsSupplierName, GoodsDetailsActivity goodsDetailsActivity) {
        // Reaches the supplier name through supplier details and supplier address, then appends a
        // fixed label and the sales volume.
        tvGoodsDetailsSupplierName.setText(goodDetailsBean.getSupplier_details().getSupplier_address().getName() + "    租赁次数：" + " " + goodDetailsBean.getSales_volume());
        tv_goods_detils_good_name.setText(goodDetailsBean.getName());
        // The favorite flag only chooses between the two drawables. Both branches put the icon on
        // the left with 5 px padding.
        if (goodDetailsBean.isFavorite_status()) {
            Drawable drawablefavorite;
            drawablefavorite = goodsDetailsActivity.getDrawable(R.drawable.shoucang_hang);
            favorite.setCompoundDrawablesWithIntrinsicBounds(drawablefavorite, null, null, null);
            favorite.setCompoundDrawablePadding(5);

        } else {
            Drawable drawablefavorites;
            drawablefavorites = goodsDetailsActivity.getDrawable(R.drawable.shoucang_hui);
            favorite.setCompoundDrawablesWithIntrinsicBounds(drawablefavorites, null, null, null);
            favorite.setCompoundDrawablePadding(5);
        }
    }

    @Override
    public void settingGoodsBanner(List<String> result, Banner bannerGoodsDetails, RoundImageView rivGoods, GoodsDetailsActivity goodsDetailsActivity) {
        // When the list has no images, neither the banner nor the round image view is touched.
        if (!ArrayUtils.isEmpty(result)) {
            // The first image is also shown in the separate round image view.
            ImageLoader.loadImage(rivGoods, result.get(0));
            bannerGoodsDetails.setImages(result).setBannerAnimation(Transformer.Default).setImageLoader(new MyLoader()).setBannerStyle(1)
                    .setDelayTime(4000)
                    .setIndicatorGravity(6)
                    .isAutoPlay(false).setOnBannerListener(position -> {
                // The full image list is passed twice, with the tapped position, so the
                // large-image screen can open at that image.
                ExamineBigImageActivity.startActivity(goodsDetailsActivity, result, result, position);
            }).start();
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void settingGoodsConfigList(List<GoodDetailsBean.GoodsConfigBeanX> goodsConfigBean, TagFlowLayout tagFlowLabel, TextView tvGoodsDetailsPricePeringredientRent, TextView tvGoodsDetailsPriceDaySale, TextView tvGoodsDetailsPricePerSale, TextView tvGoodsDetailsPeringredientSale, GoodsDetailsActivity goodsDetailsActivity) {
        // Inflates one tag view per configuration and labels it with that configuration's name.
        tagFlowLabel.setAdapter(new TagAdapter<GoodDetailsBean.GoodsConfigBeanX>(goodsConfigBean) {
            @Override
            public View getView(FlowLayout parent, int position, GoodDetailsBean.GoodsConfigBeanX goodsConfigBean) {
                TextView textView = (TextView) LayoutInflater.from(goodsDetailsActivity).inflate(R.layout.item_goods_detils_tag, tagFlowLabel, false);
                textView.setText(goodsConfigBean.getConfig_name());
                return textView;
            }
        });
        // The position indexes the same list the adapter was built from. Returning true reports
        // the click as handled.
        tagFlowLabel.setOnTagClickListener((view, position, parent) -> {
            //查询所选配置的价格
            getGoodsPrice(goodsConfigBean.get(position).getGoods_id(), goodsConfigBean.get(position).getConfig_id());
            return true;
        });
        // Fetches the first configuration's price right away, so a price shows before any tap. An
        // empty list sends no request.
        if (!ArrayUtils.isEmpty(goodsConfigBean)) {
            getGoodsPrice(goodsConfigBean.get(0).getGoods_id(), goodsConfigBean.get(0).getConfig_id());
        }
    }

    @Override
    public void settingGoodsCommentList(GoodsCommentModel goodsCommentModel, RecyclerView recyclerView, GoodsDetailsActivity goodsDetailsActivity) {
        // The adapter and layout manager are set only when there are comments; otherwise the
        // RecyclerView is left unconfigured.
        if (!ArrayUtils.isEmpty(goodsCommentModel.getData())) {
            CommentAdapter commentAdapter = new CommentAdapter();
            recyclerView.setLayoutManager(new LinearLayoutManager(goodsDetailsActivity));
            recyclerView.setAdapter(commentAdapter);
            commentAdapter.setNewData(goodsCommentModel.getData());
        }
    }

    @Override
    public void settingGoodsRecommendList(GoodDetailsBean.GoodsRecommendBean goodsRecommend, RecyclerView recyclerView, GoodsDetailsActivity goodsDetailsActivity) {
        GoodsRecommendAdapter goodsRecommendAdapter = new GoodsRecommendAdapter();
        // Shows the recommendations in a two-column grid.
        recyclerView.setLayoutManager(new GridLayoutManager(goodsDetailsActivity, 2));
        recyclerView.setAdapter(goodsRecommendAdapter);
        goodsRecommendAdapter.setNewData(goodsRecommend.getData());
        // Opens another details screen for the tapped item, passing its id as a string.
        goodsRecommendAdapter.setOnItemClickListener((adapter, view, position) -> {
            //跳转商品详情
            GoodsDetailsActivity.startActivity(goodsDetailsActivity, GoodsDetailsActivity.class, String.valueOf(goodsRecommend.getData().get(position).getId()));

        });
        goodsRecommendAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // A user who is not logged in is stopped here; shouldLogin decides whether to
            // continue, and the cart is only touched when it returns false.
            if (AccountHelper.shouldLogin(goodsDetailsActivity)) {
                return;
            }
            // Adds one unit with no configuration or shipping type. The empty type means
            // addshoppingCart leaves the type key out of the request.
            addshoppingCart(String.valueOf(goodsRecommend.getData().get(position).getId()), "1", "", "", "", "", "");
        });
    }

    //商品详情WebView
    @Override
    public void settingGoodsWebView(GoodDetailsBean goodDetailsBean, ViewPager vpContents, GoodsDetailsActivity goodsDetailsActivity) {
        // Two pages in a fixed order: the goods introduction from goods_info, then the supplier's
        // common problems.
        List<Fragment> list = new ArrayList<>();
        list.add(new GoodsIntroduceFragment(goodDetailsBean.getGoods_info()));
        list.add(new GoodsIssueFragment(goodDetailsBean.getSupplier_details().getCommon_problem()));
        vpContents.setAdapter(new BasePageAdapter(goodsDetailsActivity.getSupportFragmentManager(), list, getContext()));
        // With two pages the limit is 1, so the page that is not visible stays kept as well.
        vpContents.setOffscreenPageLimit(list.size() - 1);
    }

    //轮播图图片加载
    private class MyLoader extends com.youth.banner.loader.ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // CENTER_INSIDE scales the image down to fit without cropping and never scales it up.
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            Glide.with(context).load(path).into(imageView);
        }
    }

    /**
     * 加入购物车
     *
     * @param id           商品id
     * @param count        购买数量
     * @param goodsConfig  商品配置id
     * @param type         商品类型
     * @param chooseMethod shipping_type
     */
    public void addshoppingCart(String id, String count, String goodsConfig, String type, String chooseMethod, String upcommingBeginTime, String upcommingEndTime) {
        // Every call sends these six keys, with empty strings for unchosen values, plus the user
        // id and token read from AccountHelper at call time.
        HashMap<String, String> map = new HashMap<>();
        map.put("user_id", AccountHelper.getUserId());
        map.put("mobile_token", AccountHelper.getToken());
        map.put("goods_id", id);
        map.put("num", count);
        map.put("config_id", goodsConfig);
        map.put("shipping_type", chooseMethod);
        // The type key is sent only when type is exactly "1". A type of "0" or "" leaves the key
        // out.
        if (!TextUtils.isEmpty(type) && "1".equals(type)) {
            map.put("type", type);
        }
        // Shared by addShoppingCart and the recommendation list's child-click handler. The result
        // string goes to showGoodsAddShoppingCart.
        Subscription subscription = goodsDetailsSingApi.goodsAddshoppingCart(map).
                subscribe(new BaseRequestResult<String>() {
                    @Override
                    protected void onErrorListener(BaseExceptionManager.ApiException exception) {
                        view.showErrorMessage(exception.getErrorMessage());
                    }

                    @Override
                    protected void onNextListener(String result) {
                        view.showGoodsAddShoppingCart(result);
                    }

                    @Override
                    protected void onCompletedListener() {

                    }
                });
        // Kept in the inherited subscriptions collection like the other requests.
        subscriptions.add(subscription);

    }

}
