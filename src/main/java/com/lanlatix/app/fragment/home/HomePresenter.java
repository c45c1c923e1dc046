/*
 * Presenter for the home screen: it fetches home data and categories through HomeSingleApi and
 * passes the results to the view, and it configures the banner, the horizontal goods lists, the
 * category grid and the scroll-driven title bar. When logged in, onSubscibe registers push tags
 * and an alias and starts listening for "onLocationResult" bus events. onDestroy removes that
 * listener. Each setting* method builds a fresh adapter for the RecyclerView it receives. Item
 * clicks go back to the view through startGoodsDetailsSkip, startBannerSkip, showClassifyFragment
 * or startGoodsTypeActivity.
 */
package com.lanlatix.app.fragment.home;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callezo.framework.account.AccountHelper;
import com.lanlatix.app.R;
import com.lanlatix.app.activity.applyfreedeposit.ApplyFreeDepositActivity;
import com.lanlatix.app.activity.wallet.WalletActivity;
import com.lanlatix.app.adapter.HomeCategoryAdapter;
import com.lanlatix.app.api.HomeSingleApi;
import com.lanlatix.app.base.BaseExceptionManager;
import com.lanlatix.app.base.BaseRequestResult;
import com.lanlatix.app.base.BaseSubscription;
import com.lanlatix.app.jpush.TagAliasBean;
import com.lanlatix.app.jpush.TagAliasOperatorHelper;
import com.lanlatix.app.model.CategoryBean;
import com.lanlatix.app.model.HomeModel;
import com.lanlatix.app.rxbus.Event;
import com.lanlatix.app.rxbus.EventSubscriber;
import com.lanlatix.app.rxbus.RxBus;
import com.lanlatix.app.ui.main.adapter.DiscountedPriceAdapter;
import com.lanlatix.app.ui.main.adapter.HotGoodsAdapter;
import com.lanlatix.app.ui.main.adapter.MenusTypeAdapter;
import com.lanlatix.app.utils.ArrayUtils;
import com.lanlatix.app.utils.PreferenceManager;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import rx.Observable;

class HomePresenter extends BaseSubscription<HomeConstract.View> implements HomeConstract.Presenter {
    /**
     * Shared instance, taken once in the constructor and used by both getCategory and getHomeData.
     */
    private HomeSingleApi homeSingApi;
    /**
     * Replaced on every settingDiscountedPrice call; its click listener reads the field itself, so
     * it always indexes the newest adapter's data.
     */
    private DiscountedPriceAdapter discountedPriceAdapter;
    private HotGoodsAdapter hotGoodsAdapter;
    /**
     * Bus registration handle, kept so onDestroy can unregister the same subscriber.
     */
    private Observable<Event> registerLocation;

    HomePresenter(HomeConstract.View view) {
        super(view);
        homeSingApi = HomeSingleApi.getInstance();
    }

    @Override
    public void onSubscibe() {
        // Push tags and alias are only set for a logged-in user: a tag "city_<id>" when a city id
        // is stored, and always the alias "dzh_<userId>".
        if (AccountHelper.isLogin()) {
            String city_id = PreferenceManager.getPreference("city_id");
            if (!TextUtils.isEmpty(city_id)) {
                Set<String> set = new HashSet<String>();
                set.add("city_" + city_id);
                TagAliasOperatorHelper.getInstance().handleAction(getContext(), 2, new TagAliasBean(2, set, "", false));
            }
            TagAliasOperatorHelper.getInstance().handleAction(getContext(), 1, new TagAliasBean(2, null, "dzh_" + AccountHelper.getUserId(), true));
        }

        // The location listener is registered whether or not the user is logged in; each
        // "onLocationResult" event makes the view switch city.
        registerLocation = RxBus.get().register("onLocationResult", new EventSubscriber<Event>() {
            @Override
            public void onEvent(Event event) {
                view.switchCity();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Must receive the same Observable that onSubscibe stored, or the subscriber stays on the
        // bus after the screen is gone.
        RxBus.get().unregister("onLocationResult", registerLocation);
    }

    @Override
    public void getCategory() {
        // Success hands the whole list to the view unchanged; failure shows the API error message;
        // completion does nothing.
        homeSingApi.getCategory().subscribe(new BaseRequestResult<List<CategoryBean>>() {
            @Override
            protected void onErrorListener(BaseExceptionManager.ApiException exception) {
                view.showErrorMessage(exception.getErrorMessage());
            }

            @Override
            protected void onNextListener(List<CategoryBean> categoryBeans) {
                view.showCategortList(categoryBeans);
            }

            @Override
            protected void onCompletedListener() {
            }
        });
    }

    @Override
    public void settingHotGoods(List<HomeModel.HotGoodsListBean.DataBeanX> list, RecyclerView recyclerHotGoods, FragmentActivity context) {
        // With a null list the new adapter is never attached, so the RecyclerView keeps whatever
        // adapter it had; the listener is still set on the unattached adapter.
        hotGoodsAdapter = new HotGoodsAdapter();
        if (list != null) {
            recyclerHotGoods.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            recyclerHotGoods.setAdapter(hotGoodsAdapter);
            hotGoodsAdapter.setNewData(list);
        }
        hotGoodsAdapter.setOnItemClickListener((adapter, itemView, position) -> {
            // Looks the item up through the clicked adapter's own data, so a click maps to the
            // list that adapter is showing.
            HomeModel.HotGoodsListBean.DataBeanX orderItemListBean = (HomeModel.HotGoodsListBean.DataBeanX) adapter.getItem(position);
            view.startGoodsDetailsSkip(orderItemListBean.getId() + "");
        });
    }


    @Override
    public void settingScrollListener(Banner mBanner, LinearLayout searchView, View line, TextView tv_address, TextView tv_search, TextView tv_serve, int oldl, int oldt, FragmentActivity context) {
        // The title bar fades from transparent to opaque white over the banner height minus the
        // search bar height, measured from the current layout.
        int bannerHeight = mBanner.getHeight();
        int searchViewHeight = searchView.getHeight();
        int totalHeight = bannerHeight - searchViewHeight;

        // At or above the top, the drawable background is restored. Example: banner 600, search
        // bar 100, so totalHeight 500; scrolling 250 gives scale 0.5 and alpha 127 after
        // truncation. If totalHeight is zero or negative, any positive offset falls to the opaque
        // branch, so the division never runs with a zero divisor.
        if (oldt <= 0) {
            searchView.setBackgroundResource(R.drawable.bg_search_view_main);
        } else if (oldt <= totalHeight) { // 滑动距离小于banner图的高度时，改变标题栏透明度
            float scale = (float) oldt / totalHeight;
            float alpha = 255 * scale;
            searchView.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));

        } else { // 滑动到banner下面后，设置标题栏颜色
            searchView.setBackgroundColor(Color.argb(255, 255,
                    255, 255));
        }

        // The icon and text style switches at three quarters of totalHeight, using integer math:
        // with totalHeight 500 the limit is 375. Offsets up to 375 use the white text and light
        // icons, and larger offsets use the grey set with the divider line visible.
        if (oldt >= 0 && oldt <= totalHeight * 3 / 4) {
            line.setVisibility(View.GONE);
            tv_address.setTextColor(Color.parseColor("#FFFFFF"));

            Drawable locationDrawable = context.getResources().getDrawable(
                    R.drawable.nav_icon_dingwei);
            tv_address.setCompoundDrawablesWithIntrinsicBounds(locationDrawable, null, null, null);

            tv_search.setBackground(context.getResources().getDrawable(
                    R.drawable.bg_search_bt));
            tv_search.setTextColor(Color.parseColor("#999999"));
            Drawable searchDrawable = context.getResources().getDrawable(
                    R.drawable.nav_icon_sousuo);
            tv_search.setCompoundDrawablesWithIntrinsicBounds(searchDrawable, null, null, null);

            tv_serve.setTextColor(Color.parseColor("#FFFFFF"));
            Drawable serviceDrawable = context.getResources().getDrawable(
                    R.drawable.nav_icon_kefu);
            tv_serve.setCompoundDrawablesWithIntrinsicBounds(serviceDrawable, null, null, null);

        } else if (oldt > totalHeight * 3 / 4) {
            line.setVisibility(View.VISIBLE);
            tv_address.setTextColor(Color.parseColor("#999999"));

            Drawable locationDrawable = context.getResources().getDrawable(
                    R.drawable.nav_dingwei_hui);
            tv_address.setCompoundDrawablesWithIntrinsicBounds(locationDrawable, null, null, null);

            tv_search.setBackground(context.getResources().getDrawable(
                    R.drawable.bg_search_bt_hui));
            tv_search.setTextColor(Color.parseColor("#FFFFFF"));
            Drawable searchDrawable = context.getResources().getDrawable(
                    R.drawable.nav_icon_sousuo_bai);
            tv_search.setCompoundDrawablesWithIntrinsicBounds(searchDrawable, null, null, null);

            tv_serve.setTextColor(Color.parseColor("#999999"));
            Drawable serviceDrawable = context.getResources().getDrawable(
                    R.drawable.nav_icon_kefu_hui);
            tv_serve.setCompoundDrawablesWithIntrinsicBounds(serviceDrawable, null, null, null);
        } else {
            line.setVisibility(View.VISIBLE);
            tv_address.setTextColor(Color.parseColor("#999999"));

            Drawable locationDrawable = context.getResources().getDrawable(
                    R.drawable.nav_dingwei_hui);
            tv_address.setCompoundDrawablesWithIntrinsicBounds(locationDrawable, null, null, null);

            tv_search.setBackground(context.getResources().getDrawable(
                    R.drawable.bg_search_bt_hui));
            tv_search.setTextColor(Color.parseColor("#FFFFFF"));
            Drawable searchDrawable = context.getResources().getDrawable(
                    R.drawable.nav_icon_sousuo_bai);
            tv_search.setCompoundDrawablesWithIntrinsicBounds(searchDrawable, null, null, null);

            tv_serve.setTextColor(Color.parseColor("#999999"));
            Drawable serviceDrawable = context.getResources().getDrawable(
                    R.drawable.nav_icon_kefu_hui);
            tv_serve.setCompoundDrawablesWithIntrinsicBounds(serviceDrawable, null, null, null);
        }
    }

    @Override
    public void settingDiscountedPrice(List<HomeModel.SpecialGoodsListBean.DataBean> list, RecyclerView rc_shopping, FragmentActivity context) {
        // Unlike settingHotGoods, the adapter is attached even for a null list, so the row shows
        // empty instead of keeping an old adapter.
        discountedPriceAdapter = new DiscountedPriceAdapter();
        rc_shopping.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        rc_shopping.setAdapter(discountedPriceAdapter);
        if (list != null) {
            discountedPriceAdapter.setNewData(list);
        }
        discountedPriceAdapter.setOnItemClickListener((adapter, itemView, position) -> {
            HomeModel.SpecialGoodsListBean.DataBean orderItemListBean = discountedPriceAdapter.getData().get(position);
            view.startGoodsDetailsSkip(orderItemListBean.getId() + "");
        });
    }

    @Override
    public void getHomeData() {
        // The home model goes to the view in one piece; the view then calls the setting* methods
        // for each section.
        homeSingApi.getHomeData().subscribe(new BaseRequestResult<HomeModel>() {
            @Override
            protected void onErrorListener(BaseExceptionManager.ApiException exception) {
                view.showErrorMessage(exception.getErrorMessage());
            }

            @Override
            protected void onNextListener(HomeModel model) {
                view.showHomeModel(model);
            }

            @Override
            protected void onCompletedListener() {
            }
        });
    }

    @Override
    public void settingstartBannerSkip(HomeModel.BannerListBean bannerListBean) {
        // Only two link prefixes lead anywhere, the wallet and the free-deposit application; any
        // other link_url does nothing.
        if (bannerListBean.getLink_url().startsWith("route:mywallet")) {
            WalletActivity.startActivity(getContext(), WalletActivity.class);
        } else if (bannerListBean.getLink_url().startsWith("route:myline")) {
            ApplyFreeDepositActivity.startActivity(getContext(), ApplyFreeDepositActivity.class);
        }
    }


    @Override
    public void settingOtherGoods(List<HomeModel.HomeCategoryGoodsListBean> list, RecyclerView rc_other_goods, FragmentActivity context) {
        // A null or empty list leaves the RecyclerView as it was, with no adapter replaced.
        if (!ArrayUtils.isEmpty(list)) {
            HomeCategoryAdapter mCategoryAdapter = new HomeCategoryAdapter(R.layout.item_home_category, list, context);
            rc_other_goods.setLayoutManager(new LinearLayoutManager(context));
            rc_other_goods.setAdapter(mCategoryAdapter);
        }
    }

    @Override
    public void settingBannerPic(List<HomeModel.BannerListBean> bannerListBeans, Banner banner) {
        //设置图片加载器
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                if (path instanceof HomeModel.BannerListBean) {
                    com.nevermore.oceans.uits.ImageLoader.loadRoundImage1(imageView, ((HomeModel.BannerListBean) path).getPic(), R.color.color_f5);
                }
            }
        });
        // Auto-plays with the default transition and a delay value of 4000; the style and gravity
        // arguments are passed as raw numbers.
        banner.setImages(bannerListBeans)
                .setBannerAnimation(Transformer.Default)
                .setBannerStyle(1)
                .setDelayTime(4000)
                .setIndicatorGravity(6)
                .isAutoPlay(true)
                .start();

        banner.setOnBannerListener(position -> {
            // Positions index the same list given to setImages, so a click maps straight to its
            // banner item.
            HomeModel.BannerListBean bannerListBean = bannerListBeans.get(position);
            view.startBannerSkip(bannerListBean);
        });

    }

    /**
     * 设置分类显示
     *
     * @param rc_category
     */
    @Override
    public void settingCategort(RecyclerView rc_category, List<CategoryBean> categoryBeans, FragmentActivity context) {
        // Nested scrolling is off so the grid scrolls with its parent. With five columns and at
        // most ten entries from generateData, the grid shows no more than two rows.
        rc_category.setNestedScrollingEnabled(false);
        rc_category.setLayoutManager(new GridLayoutManager(context, 5));
        MenusTypeAdapter adapter = new MenusTypeAdapter(0);
        rc_category.setAdapter(adapter);
        adapter.setNewData(generateData(categoryBeans));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View itemView, int position) {
                CategoryBean categoryBean = (CategoryBean) adapter.getItem(position);
                // Id "100" is the synthetic "more" entry built by generateData and opens the full
                // category fragment. Every other id must be a numeric string, because it is parsed
                // with Integer.parseInt.
                if ("100".equals(Objects.requireNonNull(categoryBean).getId())) {
                    view.showClassifyFragment();
                } else {
                    view.startGoodsTypeActivity(Integer.parseInt(categoryBean.getId()), categoryBean.getName());
                }
            }
        });

    }

    // More than ten categories: show the first nine plus a "more" entry
    private List<CategoryBean> generateData(List<CategoryBean> categoryBeans) {
        List<CategoryBean> list = new ArrayList<>();
        // Example: 12 categories give entries 0–8 plus "more", so 10 items in all. With exactly 10
        // or fewer, the input list itself is returned, not a copy.
        if (categoryBeans.size() > 10) {
            for (int i = 0; i < 9; i++) {
                list.add(categoryBeans.get(i));
            }
            CategoryBean categoryBean = new CategoryBean();
            categoryBean.setName("更多");
            categoryBean.setId("100");
            list.add(categoryBean);
        } else {
            return categoryBeans;
        }
        return list;
    }

}
