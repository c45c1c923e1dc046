/*
 * Shows the shop search page. Hot search tags load at once, while history tags load, reload on
 * resume and can be cleared only after READ_PHONE_STATE is fully granted. Each presenter request
 * answers through a show method here. Those methods pass the list and the matching bound
 * TagFlowLayout back to the presenter for rendering. After a successful delete, history is fetched
 * again so the cleared record shows.
 */
package com.lanlatix.app.fragment.shopsearch;

import android.Manifest;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;

import com.apeng.permissions.EsayPermissions;
import com.apeng.permissions.OnPermission;
import com.blankj.utilcode.util.ToastUtils;
import com.lanlatix.app.R;
import com.lanlatix.app.base.BaseFragment;
import com.lanlatix.app.model.HistorySearchBean;
import com.lanlatix.app.model.HotSearchBean;
import com.lanlatix.app.utils.TitleBuilder;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class ShopSearchFragment extends BaseFragment<ShopSearchPresenter> implements ShopSearchContract.View {

    @BindView(R.id.iv_delete_his_shop)
    ImageView ivDeleteHisShop;
    @BindView(R.id.hist_flow_shop)
    TagFlowLayout histFlowShop;
    @BindView(R.id.hot_flow_shop)
    TagFlowLayout hotFlowShop;
    /**
     * Records whether the first permission request granted everything, and onResume uses it to
     * decide whether to refetch history. It stays false after a denial, so history is then never
     * requested on resume.
     */
    private boolean isThrough = false;

    @Override
    protected ShopSearchPresenter createPresenter() {
        // The result of bulider is cast back to ShopSearchPresenter to match the fragment's
        // presenter type.
        return (ShopSearchPresenter) new ShopSearchPresenter(this).bulider(getActivity());
    }

    @Override
    protected void initData(Bundle savedInstanceState) throws RuntimeException {
        mPresenter.onSubscibe();
        // Hot terms are requested before the permission prompt, so they load whatever the user
        // answers.
        mPresenter.getHotGoodsSearch();
        EsayPermissions.with(getActivity()).permission(Manifest.permission.READ_PHONE_STATE).request(new OnPermission() {
            @Override
            public void hasPermission(List<String> granted, boolean isAll) {
                // Only a full grant (isAll) enables history loading, both now and on later
                // resumes.
                isThrough = isAll;
                if (isAll) {
                    mPresenter.getHisGoodsSearch();
                }
            }

            // On denial no history request is made and isThrough stays false.
            @Override
            public void noPermission(List<String> denied, boolean quick) {

            }
        });
    }

    @Override
    protected void onClickDoubleListener(View v) throws RuntimeException {
        switch (v.getId()) {
            case R.id.iv_delete_his_shop:
                // Permission is asked again at click time, so clearing runs only with a full grant
                // then.
                EsayPermissions.with(getActivity()).permission(Manifest.permission.READ_PHONE_STATE).request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean isAll) {
                        if(isAll){
                            mPresenter.delSearchRecord();
                        }
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean quick) {

                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    protected TitleBuilder initBuilerTitle(View view) throws RuntimeException {
        return null;
    }

    @Override
    protected void setListener() throws RuntimeException {
        // Clicks on the delete icon go straight to onClickDoubleListener, which acts only on that
        // id.
        ivDeleteHisShop.setOnClickListener(this::onClickDoubleListener);
    }

    @Override
    public void setPresenter(ShopSearchContract.Presenter presenter) {
        mPresenter = (ShopSearchPresenter) checkNotNull(presenter);
    }

    @Override
    public void showErrorMessage(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    protected int loadViewLayout() {
        return R.layout.fragment_shop_search;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes history each time the fragment resumes, for example after a search started
        // from a tag, but only once permission was fully granted.
        if(isThrough){
            mPresenter.getHisGoodsSearch();
        }
    }

    @Override
    public void showHotSearchList(List<HotSearchBean> list) {
        mPresenter.settingHotSearchList(list, hotFlowShop, getActivity());
    }

    @Override
    public void showHistorySearchList(List<HistorySearchBean> list) {
        mPresenter.settingHistorySearchList(list, histFlowShop, getActivity());
    }

    @Override
    public void showDelSearchRecord() {
        Toast.makeText(getContext(), "清除成功！", Toast.LENGTH_SHORT).show();
        // Refetching replaces the tags with whatever history the server now returns.
        mPresenter.getHisGoodsSearch();
    }
}
