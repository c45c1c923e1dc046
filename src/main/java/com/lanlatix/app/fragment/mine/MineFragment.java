/*
 * The account tab. onResume refreshes the header from AccountHelper, and setListener wires the
 * header and all menu entries to one handler. That handler opens customer service without a login
 * check and lets every other entry through only when AccountHelper.shouldLogin returns false. It
 * then starts the screen for the tapped id; the five order entries all open OrderActivity, passing
 * 0 to 4 as its third argument.
 */
package com.lanlatix.app.fragment.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.callezo.framework.account.AccountHelper;
import com.lanlatix.app.R;
import com.lanlatix.app.activity.applyfreedeposit.ApplyFreeDepositActivity;
import com.lanlatix.app.activity.coupon.CouponActivity;
import com.lanlatix.app.activity.customerservices.CustomerServicesActivity;
import com.lanlatix.app.activity.invoicemanage.InvoiceManageActivity;
import com.lanlatix.app.activity.order.OrderActivity;
import com.lanlatix.app.activity.setting.SettingActivity;
import com.lanlatix.app.activity.shippingaddress.ShippingAddressActivity;
import com.lanlatix.app.activity.usercollect.UserCollectActivity;
import com.lanlatix.app.activity.userinfo.UserInfoActivity;
import com.lanlatix.app.activity.wallet.WalletActivity;
import com.lanlatix.app.base.BaseFragment;
import com.lanlatix.app.base.BasePresenter;
import com.lanlatix.app.utils.TitleBuilder;
import com.nevermore.oceans.uits.ImageLoader;

/**
 * The account tab: avatar and nickname, and an entry for each of the account's screens. Logged
 * out, the header and every entry but customer service open the login screen.
 */
public class MineFragment extends BaseFragment<BasePresenter> {

    /**
     * Set by ButterKnife in BaseFragment.onCreateView, before setListener and onResume use them.
     */
    @BindView(R.id.fragment_mine_img_avatar)
    ImageView fragmentMineImgAvatar;
    @BindView(R.id.fragment_mine_tv_nickname)
    TextView fragmentMineTvNickname;

    @Override
    protected BasePresenter createPresenter() {
        // The tab shows what the login stored; it requests nothing.
        return null;
    }

    @Override
    protected TitleBuilder initBuilerTitle(View view) throws RuntimeException {
        // BaseFragment ignores the returned builder, and no title bar is set up for this tab.
        return null;
    }

    @Override
    protected int loadViewLayout() {
        return R.layout.fragment_mine;
    }

    /**
     * Left empty because the header is filled in onResume, so it follows the account every time
     * the tab returns.
     */
    @Override
    protected void initData(Bundle savedInstanceState) throws RuntimeException {

    }

    @Override
    protected void setListener() throws RuntimeException {
        // Runs before the view is attached, so the root of the inflated layout is the header's
        // root view.
        View view = fragmentMineTvNickname.getRootView();
        // Each id must exist in fragment_mine; otherwise findViewById returns null and the loop
        // throws.
        int[] ids = {R.id.fragment_mine_img_avatar, R.id.fragment_mine_tv_nickname, R.id.fragment_mine_tv_setting,
                R.id.fragment_mine_tv_order, R.id.fragment_mine_tv_order_pay, R.id.fragment_mine_tv_order_deliver,
                R.id.fragment_mine_tv_order_receive, R.id.fragment_mine_tv_order_return, R.id.fragment_mine_tv_collect,
                R.id.fragment_mine_tv_invoice, R.id.fragment_mine_tv_wallet, R.id.fragment_mine_tv_coupon,
                R.id.fragment_mine_tv_address, R.id.fragment_mine_tv_service, R.id.fragment_mine_tv_deposit};
        for (int id : ids) {
            // The method reference sends clicks straight to onClickDoubleListener and skips
            // BaseFragment.onClick, so these entries get no double-tap debounce.
            view.findViewById(id).setOnClickListener(this::onClickDoubleListener);
        }
    }

    @Override
    public void onResume() {
        // The parent's onResume runs first, as Fragment requires.
        super.onResume();
        // Read again on each return, so a login or a profile change shows at once.
        if (AccountHelper.isLogin()) {
            fragmentMineTvNickname.setText(AccountHelper.getNickname());
            ImageLoader.loadImage(fragmentMineImgAvatar, AccountHelper.getAvatar());
        } else {
            // When logged out, the header asks the user to log in. The avatar is reset to the
            // default picture so an earlier account's picture does not stay.
            fragmentMineTvNickname.setText("登录/注册");
            fragmentMineImgAvatar.setImageResource(R.drawable.morentouxiang);
        }
    }

    @Override
    protected void onClickDoubleListener(View v) throws RuntimeException {
        // Checked before the login gate so customer service opens even when logged out.
        if (v.getId() == R.id.fragment_mine_tv_service) {
            CustomerServicesActivity.startActivity(getActivity(), CustomerServicesActivity.class);
            return;
        }
        // A true result ends the click here, so none of the screens below opens without a login.
        if (AccountHelper.shouldLogin(getActivity())) {
            return;
        }
        switch (v.getId()) {
            // The avatar and the nickname both open the profile screen.
            case R.id.fragment_mine_img_avatar:
            case R.id.fragment_mine_tv_nickname:
                UserInfoActivity.startActivity(getActivity(), UserInfoActivity.class);
                break;
            case R.id.fragment_mine_tv_setting:
                SettingActivity.startActivity(getActivity(), SettingActivity.class);
                break;
            // The order entries share OrderActivity and differ only in the number passed: 0 for
            // all orders, then 1 to 4 for pay, deliver, receive and return.
            case R.id.fragment_mine_tv_order:
                OrderActivity.startActivity(getActivity(), OrderActivity.class, 0);
                break;
            case R.id.fragment_mine_tv_order_pay:
                OrderActivity.startActivity(getActivity(), OrderActivity.class, 1);
                break;
            case R.id.fragment_mine_tv_order_deliver:
                OrderActivity.startActivity(getActivity(), OrderActivity.class, 2);
                break;
            case R.id.fragment_mine_tv_order_receive:
                OrderActivity.startActivity(getActivity(), OrderActivity.class, 3);
                break;
            case R.id.fragment_mine_tv_order_return:
                OrderActivity.startActivity(getActivity(), OrderActivity.class, 4);
                break;
            case R.id.fragment_mine_tv_collect:
                UserCollectActivity.startActivity(getActivity(), UserCollectActivity.class);
                break;
            case R.id.fragment_mine_tv_invoice:
                InvoiceManageActivity.startActivity(getActivity(), InvoiceManageActivity.class);
                break;
            case R.id.fragment_mine_tv_wallet:
                WalletActivity.startActivity(getActivity(), WalletActivity.class);
                break;
            case R.id.fragment_mine_tv_coupon:
                CouponActivity.startActivity(getActivity(), CouponActivity.class);
                break;
            case R.id.fragment_mine_tv_address:
                ShippingAddressActivity.startActivity(getActivity(), ShippingAddressActivity.class);
                break;
            case R.id.fragment_mine_tv_deposit:
                ApplyFreeDepositActivity.startActivity(getActivity(), ApplyFreeDepositActivity.class);
                break;
            // Every id in the listener array has a case above or is handled before the switch, so
            // only an id added to the array without a case reaches here.
            default:
                break;
        }
    }
}
