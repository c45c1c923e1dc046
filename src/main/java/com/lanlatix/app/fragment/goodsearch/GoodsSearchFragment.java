/*
 * Shows hot search terms as tags, and shows the user's search history once the phone-state
 * permission is granted; the user can also clear that history. initData subscribes the presenter,
 * fetches hot searches and requests the permission. Only a full grant fetches history and sets
 * isThrough, which makes every later onResume fetch it again. Each show callback sends its data
 * straight back to the presenter with the matching TagFlowLayout. Clearing asks for the permission
 * again, and a successful delete shows a toast and reloads the history.
 */
package com.lanlatix.app.fragment.goodsearch;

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

/**
 * 商品搜索
 */
public class GoodsSearchFragment extends BaseFragment<GoodsSearchPresenter> implements GoodsSearchContract.View {

    @BindView(R.id.iv_delete_his_goods)
    ImageView ivDeleteHisGoods;
    @BindView(R.id.hist_flow_goods)
    TagFlowLayout histFlowGoods;
    @BindView(R.id.hot_flow_goods)
    TagFlowLayout hotFlowGoods;

    /**
     * Stays false until the permission request in initData reports every permission granted. While
     * it is false, onResume never fetches history.
     */
    private boolean isThrough=false;


    @Override
    protected TitleBuilder initBuilerTitle(View view) throws RuntimeException {
        return null;
    }

    @Override
    protected int loadViewLayout() {
        return R.layout.fragment_goods_search;
    }

    @Override
    protected GoodsSearchPresenter createPresenter() {
        // The presenter gets this fragment as its view and the activity through bulider, and the
        // result is cast back to GoodsSearchPresenter.
        return (GoodsSearchPresenter) new GoodsSearchPresenter(this).bulider(getActivity());
    }

    @Override
    protected void initData(Bundle savedInstanceState) throws RuntimeException {
        mPresenter.onSubscibe();
        mPresenter.getHotGoodsSearchList();
        // Only isAll being true fetches history; a partial grant sets isThrough to false.
        EsayPermissions.with(getActivity()).permission(Manifest.permission.READ_PHONE_STATE).request(new OnPermission() {
            @Override
            public void hasPermission(List<String> granted, boolean isAll) {
                isThrough = isAll;
                if (isAll) {
                    mPresenter.getUserSearchHistoryList();
                }
            }

            @Override
            public void noPermission(List<String> denied, boolean quick) {

            }
        });
    }

    @Override
    protected void onClickDoubleListener(View v) throws RuntimeException {
        switch (v.getId()) {
            case R.id.iv_delete_his_goods:
                // Deleting also needs the full grant; without it, the tap does nothing.
                EsayPermissions.with(getActivity()).permission(Manifest.permission.READ_PHONE_STATE).request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean isAll) {
                        if (isAll) {
                     mPresenter.delSearchRecord();
                        }
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean quick) {

                    }
                });  break;
        }
    }

    @Override
    protected void setListener() throws RuntimeException {
        ivDeleteHisGoods.setOnClickListener(this::onClickDoubleListener);
    }

    @Override
    public void setPresenter(GoodsSearchContract.Presenter presenter) {
        mPresenter = checkNotNull((GoodsSearchPresenter) presenter);
    }

    @Override
    public void showErrorMessage(String errorMessage) {
        ToastUtils.showShort(errorMessage);
    }

    @Override
    public void showHotSearchList(List<HotSearchBean> HotSearchBean) {
        mPresenter.settingHotSearchList(HotSearchBean, hotFlowGoods, getActivity());
    }

    @Override
    public void showHistorySearchList(List<HistorySearchBean> historySearchBean) {
        mPresenter.settingHistorySearchList(historySearchBean, histFlowGoods, getActivity());

    }

    @Override
    public void showDelSearchRevord() {
        Toast.makeText(getContext(), "清除成功！", Toast.LENGTH_SHORT).show();
    // Reloading after the delete replaces the history tags with the list returned by the server.
    mPresenter.getUserSearchHistoryList();

    }
    @Override
    public void onResume() {
        super.onResume();
        if(isThrough){
            mPresenter.getUserSearchHistoryList();
        }
    }

}
