/*
 * Builds the city picker and sends the chosen city to the server. settingCityData sets up a linear
 * list with a wrapper adapter that can hold headers, a sticky-title decoration and a divider, and
 * it links the side IndexBar to the same layout manager. It then fills the rows from the provinces
 * string array and sorts them through the index bar's data helper. The same data goes to the
 * adapter, the index bar and the decoration. Tapping a row calls updateCity, whose result reaches
 * the view either as showUpdateCity or as an error message.
 */
package com.lanlatix.app.activity.updatecity;

import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.lanlatix.app.R;
import com.lanlatix.app.api.UserInfoSingleApi;
import com.lanlatix.app.base.BaseExceptionManager;
import com.lanlatix.app.base.BaseRequestResult;
import com.lanlatix.app.base.BaseSubscription;
import com.lanlatix.app.ui.mine.activity.userinfo.indexbarutils.adapter.IndexBarAdapter;
import com.lanlatix.app.ui.mine.activity.userinfo.indexbarutils.bean.IndexBarBean;
import com.lanlatix.app.ui.mine.activity.userinfo.indexbarutils.bean.MeituanHeaderBean;
import com.lanlatix.app.ui.mine.activity.userinfo.indexbarutils.bean.MeituanTopHeaderBean;
import com.lanlatix.app.ui.mine.activity.userinfo.indexbarutils.decoration.DividerItemDecoration;
import com.lanlatix.app.ui.mine.activity.userinfo.indexbarutils.indexlib.SuspensionDecoration;
import com.lanlatix.app.ui.mine.activity.userinfo.indexbarutils.util.CommonAdapter;
import com.lanlatix.app.ui.mine.activity.userinfo.indexbarutils.util.HeaderRecyclerAndFooterWrapperAdapter;
import com.lanlatix.app.ui.mine.activity.userinfo.indexbarutils.util.OnItemClickListener;
import com.lanlatix.app.ui.mine.activity.userinfo.indexbarutils.util.ViewHolder;
import com.lanlatix.app.utils.widget.BaseIndexPinyinBean;
import com.lanlatix.app.utils.widget.IndexBar;

import java.util.ArrayList;
import java.util.List;

class UpdateCityPresenter extends BaseSubscription<UpdateCityConstract.View> implements UpdateCityConstract.Presenter {

    /**
     * The combined list that the index bar and the title decoration read: header beans are added
     * first and body rows after them.
     */
    private List<BaseIndexPinyinBean> mSourceDatas = new ArrayList<>();
    /**
     * Header beans; their count is subtracted from the header offset given to the decoration and
     * the index bar.
     */
    private List<MeituanHeaderBean> mHeaderDatas = new ArrayList<>();
    /**
     * Holds one row per provinces string. It is filled and sorted in settingCityData and read by
     * position in the click handler.
     */
    private List<IndexBarBean> mBodyDatas = new ArrayList<>();

    private UserInfoSingleApi userInfoSingleApi;
    UpdateCityPresenter(UpdateCityConstract.View view) {
        super(view);
        userInfoSingleApi = UserInfoSingleApi.getInstance();
    }


    @Override
    public void settingCityData(UpdateCityActivity updateCityActivity, RecyclerView recyclerView, IndexBar indexBar, TextView tvSideBar) {
        // Header beans go into the combined list before any body row so that they come first; none
        // of the lists are cleared, only appended to.
        mSourceDatas.addAll(mHeaderDatas);
        LinearLayoutManager mManager = new LinearLayoutManager(updateCityActivity);
        IndexBarAdapter mAdapter = new IndexBarAdapter(updateCityActivity, R.layout.indexbar_item_select_city, mBodyDatas);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object o, int position) {
                // The tapped row's city is read from mBodyDatas, the list the adapter was given,
                // using the position the adapter reports.
                String clickCity = mBodyDatas.get(position).getCity();
                /**
                 * 修改城市
                 */
                updateCity(clickCity);

            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                // Returning false leaves long presses unconsumed.
                return false;
            }
        });
        HeaderRecyclerAndFooterWrapperAdapter mHeaderAdapter = new HeaderRecyclerAndFooterWrapperAdapter(mAdapter) {
            @Override
            protected void onBindHeaderHolder(ViewHolder holder, int headerPos, int layoutId, Object o) {
                // The header's layout id decides how the bound object is cast: either a header
                // holding a grid of cities or a top header showing a single text.
                switch (layoutId) {
                    case R.layout.indexbar_item_header:
                        MeituanHeaderBean h = (MeituanHeaderBean) o;
                        RecyclerView rvCity = holder.getView(R.id.rvCity);
                        // Each name in the header's city list becomes a cell that only shows a
                        // toast with that name when tapped; it does not call updateCity.
                        rvCity.setAdapter(new CommonAdapter<String>(updateCityActivity, R.layout.indexbar_item_header_item, h.getCityList()) {
                            @Override
                            public void convert(ViewHolder holder, final String cityName) {
                                holder.setText(R.id.tvName, cityName);
                                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Toast.makeText(mContext, "cityName:" + cityName, Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }
                        });
                        // The grid has three columns, so for example seven names fill three rows.
                        rvCity.setLayoutManager(new GridLayoutManager(updateCityActivity, 3));
                        break;
                    case R.layout.indexbar_item_header_top:
                        MeituanTopHeaderBean topHeaderBean = (MeituanTopHeaderBean) o;
                        holder.setText(R.id.tvCurrent, topHeaderBean.getTxt());
                    break;
                }
            }
        };
        // 设置 头部布局数量
        SuspensionDecoration mDecoration = new SuspensionDecoration(updateCityActivity, mSourceDatas)
                .setmTitleHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 35, updateCityActivity.getResources().getDisplayMetrics()))
                .setColorTitleBg(Color.parseColor("#F5F5F5"))
                .setTitleFontSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13, updateCityActivity.getResources().getDisplayMetrics()))
                .setColorTitleFont(updateCityActivity.getResources().getColor(R.color.TitleColorFont))
                .setHeaderViewCount(mHeaderAdapter.getHeaderViewCount() - mHeaderDatas.size());

        // The list uses the same LinearLayoutManager instance that is given to the index bar
        // below, so the index bar and the list work on one layout manager.
        recyclerView.setLayoutManager(mManager);
        recyclerView.setAdapter(mHeaderAdapter);
        // The title decoration was sized from dp and sp: 35dp becomes 70px at density 2.0,
        // truncated by the int cast. Its header offset is the wrapper's header count minus the
        // header beans, because those beans already sit in mSourceDatas. With 3 wrapper headers
        // and 2 beans, the offset is 1.
        recyclerView.addItemDecoration(mDecoration);
        recyclerView.addItemDecoration(new DividerItemDecoration(updateCityActivity, LinearLayoutManager.VERTICAL));


        // 右侧 IndexBar 监听
        indexBar.setmPressedShowTextView(tvSideBar)
                .setNeedRealIndex(true)
                .setmLayoutManager(mManager)
                .setHeaderViewCount(mHeaderAdapter.getHeaderViewCount() - mHeaderDatas.size());

        // Every entry of the provinces string array becomes one body row, with its text used as
        // the city.
        for (String province : updateCityActivity.getResources().getStringArray(R.array.provinces)) {
            IndexBarBean item = new IndexBarBean();
            item.setCity(province);
            mBodyDatas.add(item);
        }

        // mBodyDatas is sorted before it is handed to the adapter and the index bar, so that row
        // order matches the index letters.
        indexBar.getDataHelper().sortSourceDatas(mBodyDatas);

        mAdapter.setDatas(mBodyDatas);
        // The wrapper is notified, not the inner adapter, because the wrapper is what the
        // RecyclerView holds.
        mHeaderAdapter.notifyDataSetChanged();

        // Body rows are appended after the header beans, which completes the combined list in
        // display order.
        mSourceDatas.addAll(mBodyDatas);
        indexBar.setmSourceDatas(mSourceDatas)//设置数据
                .invalidate();

        // The decoration was built with this same list while it was still empty, and it receives
        // the list again here now that it is filled.
        mDecoration.setmDatas(mSourceDatas);
    }


    /**
     * Sends the new city through the user-info API. A successful response makes the view finish
     * through showUpdateCity, a failure shows the ApiException's message, and nothing is done on
     * completion.
     */
    private void updateCity(String cityName){
        userInfoSingleApi.updateCity(cityName)
                .subscribe(new BaseRequestResult<Object>(getContext()) {
                    @Override
                    protected void onErrorListener(BaseExceptionManager.ApiException exception) {
                        view.showErrorMessage(exception.getErrorMessage());
                    }

                    @Override
                    protected void onNextListener(Object o) {
                        view.showUpdateCity();
                    }

                    @Override
                    protected void onCompletedListener() {

                    }
                });
    }

    /**
     * No setup is needed at start; all list work happens in settingCityData.
     */
    @Override
    public void onSubscibe() {

    }
}
