/*
 * Hosts the app's five-tab main screen: a FragmentTabHost holds the home, classify, dynamic, shop
 * cart and mine fragments, and five bound header views switch between them through selectorIndel,
 * which also keeps one of those views marked selected. Network and bus work is delegated to
 * MainPresenter, which calls back through the MainConstract.View methods below. On creation the
 * presenter subscribes to bus events and may pop a coupon dialog, and on every resume it refreshes
 * the cart badge. Other screens can request a tab by setting a flag in shared preferences, which
 * onResume reads and resets.
 */
package com.lanlatix.app.activity.main;

import android.os.Bundle;
import android.support.v4.app.FragmentTabHost;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.callezo.framework.account.AccountHelper;
import com.lanlatix.app.R;
import com.lanlatix.app.activity.coupon.CouponActivity;
import com.lanlatix.app.base.BaseActivity;
import com.lanlatix.app.fragment.classify.ClassifyFragment;
import com.lanlatix.app.fragment.dynamic.DynamicFragment;
import com.lanlatix.app.fragment.home.HomeFragment;
import com.lanlatix.app.fragment.mine.MineFragment;
import com.lanlatix.app.fragment.shopcart.ShopCartFragment;
import com.lanlatix.app.model.ShopCartNumModel;
import com.lanlatix.app.utils.TitleBuilder;

public class MainActivity extends BaseActivity<MainPresenter> implements MainConstract.View {


    @BindView(R.id.activity_main_tv_home)
    TextView activityMainTvHome;
    @BindView(R.id.activity_main_tv_classify)
    TextView activityMainTvClassify;
    @BindView(R.id.activity_main_tv_dynamic)
    TextView activityMainTvDynamic;
    @BindView(R.id.activity_main_tv_shopcart)
    TextView activityMainTvShopcart;
    @BindView(R.id.activity_main_tv_mine)
    TextView activityMainTvMine;

    @BindView(android.R.id.tabhost)
    FragmentTabHost tabhost;
    /**
     * Cart count badge; showShopCartNumModel hides it at zero and caps its text above 99.
     */
    @BindView(R.id.activity_main_tv_sum)
    TextView activityMainTvSum;
    /**
     * Click target for the shop cart tab; activityMainTvShopcart inside it gets no listener and
     * only has its selected state toggled.
     */
    @BindView(R.id.activity_main_rel_shopcart)
    RelativeLayout activityMainRelShopcart;

    @Override
    protected void initData(Bundle savedInstanceState) throws RuntimeException {
        setSwipeBackEnable(false);
        // Registers the token-expiry and cart-deletion bus listeners before anything else on this
        // screen can trigger them.
        mPresenter.onSubscibe();

        // Runs asynchronously; the coupon dialog appears only if the server returns a non-empty
        // coupon list.
        mPresenter.couponActivityDialog(this);

        //标题栏设置
        immersionBar.transparentStatusBar().statusBarDarkFont(true).init();
        // setup must run before any addTab call; fragments are placed in the
        // android.R.id.tabcontent container.
        tabhost.setup(this, getSupportFragmentManager(), android.R.id.tabcontent);
        View viewStudy = View.inflate(this, R.layout.activity_tab, null);
        // Tags "1" to "5" are what selectorIndel passes to setCurrentTabByTag, so a tag is always
        // its position plus one. Each indicator is a freshly inflated activity_tab view; the
        // visible selection state lives on the activity's own header views.
        tabhost.addTab(tabhost.newTabSpec("1").setIndicator(viewStudy), HomeFragment.class, null);

        View viewMessage = View.inflate(this, R.layout.activity_tab, null);
        tabhost.addTab(tabhost.newTabSpec("2").setIndicator(viewMessage), ClassifyFragment.class, null);

        View viewMine = View.inflate(this, R.layout.activity_tab, null);
        tabhost.addTab(tabhost.newTabSpec("3").setIndicator(viewMine), DynamicFragment.class, null);

        View viewSetting = View.inflate(this, R.layout.activity_tab, null);
        tabhost.addTab(tabhost.newTabSpec("4").setIndicator(viewSetting), ShopCartFragment.class, null);

        View viewMall = View.inflate(this, R.layout.activity_tab, null);
        tabhost.addTab(tabhost.newTabSpec("5").setIndicator(viewMall), MineFragment.class, null);

        // Starts on the home tab so that exactly one header view is selected from the first frame.
        selectorIndel(0);

    }

    @Override
    protected void addListener() throws RuntimeException {

        // Positions follow the addTab order: 0 home, 1 classify, 2 dynamic, 3 shop cart, 4 mine.
        activityMainTvHome.setOnClickListener(view -> selectorIndel(0));
        activityMainTvClassify.setOnClickListener(view -> selectorIndel(1));
        activityMainTvDynamic.setOnClickListener(view -> selectorIndel(2));
        activityMainRelShopcart.setOnClickListener(view -> selectorIndel(3));
        activityMainTvMine.setOnClickListener(view -> selectorIndel(4));
    }

    @Override
    protected int getLayout() throws RuntimeException {
        return R.layout.activity_new_main;
    }

    @Override
    protected MainPresenter createPresenter() throws RuntimeException {
        // The presenter receives this activity as its view; the result of bulider is cast back to
        // MainPresenter.
        return (MainPresenter) new MainPresenter(this).bulider(this);
    }


    @Override
    protected void onDestroys() throws RuntimeException {

    }

    @Override
    protected TitleBuilder initBuilerTitle() throws RuntimeException {
        // No TitleBuilder is supplied for this screen.
        return null;
    }

    @Override
    public void setPresenter(MainConstract.Presenter presenter) {
        mPresenter = (MainPresenter) checkNotNull(presenter);
    }

    @Override
    protected void onClickDoubleListener(View view) throws RuntimeException {

    }


    @Override
    public void showErrorMessage(String errorMessage) {
        ToastUtils.showShort(errorMessage);
    }

    /**
     * Maps position 0 to 4 onto tag position+1 and selects only the matching header view; for
     * example 3 switches to tag "4" (ShopCartFragment) and selects activityMainTvShopcart. Any
     * other position changes nothing.
     */
    public void selectorIndel(int position) {
        switch (position) {
            case 0:
                tabhost.setCurrentTabByTag("1");
                activityMainTvHome.setSelected(true);
                activityMainTvClassify.setSelected(false);
                activityMainTvDynamic.setSelected(false);
                activityMainTvShopcart.setSelected(false);
                activityMainTvMine.setSelected(false);
                break;
            case 1:
                tabhost.setCurrentTabByTag("2");
                activityMainTvHome.setSelected(false);
                activityMainTvClassify.setSelected(true);
                activityMainTvDynamic.setSelected(false);
                activityMainTvShopcart.setSelected(false);
                activityMainTvMine.setSelected(false);
                break;
            case 2:
                tabhost.setCurrentTabByTag("3");
                activityMainTvHome.setSelected(false);
                activityMainTvClassify.setSelected(false);
                activityMainTvDynamic.setSelected(true);
                activityMainTvShopcart.setSelected(false);
                activityMainTvMine.setSelected(false);
                break;
            case 3:
                tabhost.setCurrentTabByTag("4");
                activityMainTvHome.setSelected(false);
                activityMainTvClassify.setSelected(false);
                activityMainTvDynamic.setSelected(false);
                activityMainTvShopcart.setSelected(true);
                activityMainTvMine.setSelected(false);
                break;
            case 4:
                tabhost.setCurrentTabByTag("5");
                activityMainTvHome.setSelected(false);
                activityMainTvClassify.setSelected(false);
                activityMainTvDynamic.setSelected(false);
                activityMainTvShopcart.setSelected(false);
                activityMainTvMine.setSelected(true);
                break;
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every key goes to the presenter first; it consumes back presses for double-press exit
        // and returns showKeyDown's result for everything else.
        return mPresenter.onKeyDown(keyCode, event, this);
    }

    @Override
    public boolean showKeyDown(int keyCode, KeyEvent event) {
        // Exposes the default Activity key handling to the presenter, which cannot call
        // super.onKeyDown itself.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void showLoginOut() {
        // Reached from the Token_Exception bus event: the account is cleared and login requested
        // before the push alias is removed.
        AccountHelper.logout();
        AccountHelper.shouldLogin(this);

        JPushInterface.deleteAlias(getApplicationContext(), 0);
    }

    @Override
    public void showShopCartNumModel(ShopCartNumModel shopCartNumModel) {
        // A count of 0 hides the badge; above 99 the text becomes "···", so 120 shows "···" while
        // 5 shows "5".
        activityMainTvSum.setVisibility(shopCartNumModel.getCartSum() == 0 ? View.GONE : View.VISIBLE);
        activityMainTvSum.setText(shopCartNumModel.getCartSum() > 99 ? "···" : String.valueOf(shopCartNumModel.getCartSum()));
    }

    @Override
    public void showDeleteCart() {
        // A delete_shop_cart event refetches the count from the server instead of adjusting the
        // badge locally.
        mPresenter.getShoppingCartNum();
    }

    @Override
    public void startActivity() {
        // Called from the coupon dialog's confirm button in the presenter.
        CouponActivity.startActivity(this, CouponActivity.class);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Refreshes on every resume because the cart may have changed on other screens.
        mPresenter.getShoppingCartNum();

        // Each flag is consumed by resetting it to 0, so a request switches tabs once. The checks
        // run shop cart, classify, home in that order, so if several flags are set the last one
        // wins and all are cleared.
        if (1 == SPUtils.getInstance().getInt("seletor_shop_cart", 0)) {
            selectorIndel(3);
            SPUtils.getInstance().put("seletor_shop_cart", 0);
        }

        if (1 == SPUtils.getInstance().getInt("seletor_classify", 0)) {
            selectorIndel(1);
            SPUtils.getInstance().put("seletor_classify", 0);
        }

        if (1 == SPUtils.getInstance().getInt("seletor_home", 0)) {
            selectorIndel(0);
            SPUtils.getInstance().put("seletor_home", 0);
        }
    }
}
