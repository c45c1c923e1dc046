/*
 * Fetches paged lists for the dynamic-tab fragments through the release API singleton and hands
 * each result to the view. The refresh flag picks a replace callback or an append callback, so one
 * call serves first load, pull-to-refresh and load-more alike. Between onSubscibe and onDestroy it
 * listens on RxBus under the "auto_refresh" and "refresh_praise" tags and forwards each event's
 * arguments to the view. It also adjusts praise and comment counters in a PlazaAdapter's own data,
 * builds the four-page ViewPager, and routes education item clicks to a web page or a details
 * screen.
 */
package com.lanlatix.app.fragment.dynamic;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callezo.framework.base.PageBean;
import com.lanlatix.app.activity.educationdetails.EducationDetailsActivity;
import com.lanlatix.app.activity.web.WebActivity;
import com.lanlatix.app.adapter.PlazaAdapter;
import com.lanlatix.app.api.ReleaseDynamicSingleApi;
import com.lanlatix.app.base.BaseExceptionManager;
import com.lanlatix.app.base.BasePageAdapter;
import com.lanlatix.app.base.BaseRequestResult;
import com.lanlatix.app.base.BaseSubscription;
import com.lanlatix.app.model.DynamicModel;
import com.lanlatix.app.model.EducationModel;
import com.lanlatix.app.model.OrganizationModel;
import com.lanlatix.app.rxbus.Event;
import com.lanlatix.app.rxbus.EventSubscriber;
import com.lanlatix.app.rxbus.RxBus;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

class DynamicPresenter extends BaseSubscription<DynamicConstract.View> implements DynamicConstract.Presenter {

    /**
     * Obtained once in the constructor; every network call in this presenter goes through this
     * instance.
     */
    private ReleaseDynamicSingleApi releaseDynamicSingleApi;

    /**
     * Kept so that onDestroy can unregister the same instances that RxBus returned when they were
     * registered.
     */
    private Observable<Event> registerComment;
    private Observable<Event> registerPraise;

    DynamicPresenter(DynamicConstract.View view) {
        super(view);
        releaseDynamicSingleApi = ReleaseDynamicSingleApi.getInstance();
    }

    @Override
    public void onSubscibe() {
        // Each "auto_refresh" event passes its arg1 straight to showRefreshComment.
        registerComment = RxBus.get().register("auto_refresh", new EventSubscriber<Event>() {
            @Override
            public void onEvent(Event o) {
                view.showRefreshComment(o.arg1);
            }
        });

        // Each "refresh_praise" event passes arg1 and arg2 to showRefreshPraise as id and type.
        registerPraise = RxBus.get().register("refresh_praise", new EventSubscriber<Event>() {
            @Override
            public void onEvent(Event o) {
                view.showRefreshPraise(o.arg1, o.arg2);
            }
        });
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first, and then both tags are unregistered with the observables
        // stored by onSubscibe.
        super.onDestroy();
        RxBus.get().unregister("refresh_praise", registerPraise);
        RxBus.get().unregister("auto_refresh", registerComment);
    }

    /**
     * parms[0] selects the list, and at least one argument is required. EducationFragment passes
     * "0" and gets the education list; OrganizationFragment passes "1" and gets the organization
     * list. A true refrshType goes to the replace callbacks and a false one to the append
     * callbacks; errors of either kind go to showErrorMessage.
     */
    @Override
    public void getNetworkListData(int page, boolean refrshType, Object... parms) {
        // The equality check is called on the literal, so a null parms[0] takes the organization
        // branch. An Integer 0 does too, because only the String "0" matches.
        if ("0".equals(parms[0])) {
            releaseDynamicSingleApi.getEducationList(page)
                    .subscribe(new BaseRequestResult<PageBean<EducationModel>>() {
                        @Override
                        protected void onErrorListener(BaseExceptionManager.ApiException e) {
                            view.showErrorMessage(e.getErrorMessage());
                        }

                        @Override
                        protected void onNextListener(PageBean<EducationModel> result) {
                            if (refrshType) {
                                view.showEducationList(result);
                            } else {
                                view.showEducationLoadList(result);
                            }
                        }

                        // Completion needs no work, because results and errors are fully handled
                        // by the other two callbacks.
                        @Override
                        protected void onCompletedListener() {

                        }
                    });
        } else {
            releaseDynamicSingleApi.getOrganizationList(page)
                    .subscribe(new BaseRequestResult<PageBean<OrganizationModel>>() {
                        @Override
                        protected void onErrorListener(BaseExceptionManager.ApiException e) {
                            view.showErrorMessage(e.getErrorMessage());
                        }

                        @Override
                        protected void onNextListener(PageBean<OrganizationModel> result) {
                            if (refrshType) {
                                view.showOrganizationModel(result);
                            } else {
                                view.showOrganizationModelLoad(result);
                            }
                        }

                        @Override
                        protected void onCompletedListener() {

                        }
                    });
        }
    }

    /**
     * parms[0] is cast to Integer, so passing a String such as "0" here throws ClassCastException.
     * typeLabel and that value go to the API unchanged.
     */
    @Override
    public void getNetworkListData(int page, int typeLabel, boolean refrshType, Object... parms) {
        releaseDynamicSingleApi.getUserReleaseList(page, typeLabel, (Integer) parms[0])
                .subscribe(new BaseRequestResult<PageBean<DynamicModel>>() {
                    @Override
                    protected void onErrorListener(BaseExceptionManager.ApiException e) {
                        view.showErrorMessage(e.getErrorMessage());
                    }

                    @Override
                    protected void onNextListener(PageBean<DynamicModel> result) {
                        if (refrshType) {
                            view.showDynamicModel(result);
                        } else {
                            view.showDynamicModelLoad(result);
                        }
                    }

                    @Override
                    protected void onCompletedListener() {

                    }
                });
    }

    /**
     * The order is fixed, so pager index 0 is Plaza, 1 Demand, 2 Education and 3 Organization. The
     * pages are held by the activity's support fragment manager.
     */
    @Override
    public void settingViewPager(FragmentActivity activity, ViewPager viewPager) {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new PlazaFragment());
        fragments.add(new DemandFragment());
        fragments.add(new EducationFragment());
        fragments.add(new OrganizationFragment());
        viewPager.setAdapter(new BasePageAdapter(activity.getSupportFragmentManager(), fragments, activity));
    }

    /**
     * Nothing changes locally here; only after the server accepts the request are id and type
     * echoed to the view.
     */
    @Override
    public void releaseContentClickPrice(int id, int type) {
        releaseDynamicSingleApi.releaseContentClickPraise(id, type)
                .subscribe(new BaseRequestResult<Object>() {
                    @Override
                    protected void onErrorListener(BaseExceptionManager.ApiException e) {
                        view.showErrorMessage(e.getErrorMessage());
                    }

                    @Override
                    protected void onNextListener(Object result) {
                        view.showReleaseContentClickPraise(id, type);
                    }

                    @Override
                    protected void onCompletedListener() {

                    }
                });
    }

    /**
     * Every item whose id matches is updated, so duplicate ids each change. A type of 1 adds one
     * and marks the item praised; any other type subtracts one and clears the mark. For example, a
     * volume of 5 becomes 6 with type 1 and 4 with type 0. The whole list is redrawn even when no
     * id matches.
     */
    @Override
    public void settingClickPraise(int id, int type, PlazaAdapter plazaAdapter) {
        List<DynamicModel> data = plazaAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            if (id == data.get(i).getId()) {
                if (1 == type) {
                    data.get(i).setPraise_volume(data.get(i).getPraise_volume() + 1);
                    data.get(i).setPraise_status(true);
                } else {
                    data.get(i).setPraise_volume(data.get(i).getPraise_volume() - 1);
                    data.get(i).setPraise_status(false);
                }
            }
        }

        plazaAdapter.notifyDataSetChanged();
    }

    /**
     * Adds one to the comment count of every item with a matching id, then redraws the whole list.
     */
    @Override
    public void settingComment(int id, PlazaAdapter plazaAdapter) {
        List<DynamicModel> data = plazaAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            if (id == data.get(i).getId()) {
                data.get(i).setComment_volume(data.get(i).getComment_volume() + 1);
            }
        }
        plazaAdapter.notifyDataSetChanged();
    }

    /**
     * The adapter's items must be EducationModel, or the cast throws. A type of 1 opens a web page
     * built from the item id, passing the category name, title and cover. A type of 2 goes on to
     * check video_type: 1 opens EducationDetailsActivity with the id, and 2 opens the same web
     * page. Any other value does nothing.
     */
    @Override
    public void onitemClick(BaseQuickAdapter baseQuickAdapter, View view, int i, FragmentActivity activity) {
        EducationModel educationModel = (EducationModel) baseQuickAdapter.getItem(i);
        switch (educationModel.getType()) {
            case 1:
                WebActivity.startActivity(getContext(), WebActivity.class,
                        "https://m.shop.example/#/education?id=" + educationModel.getId(),
                        educationModel.getCategory_info().getName(), educationModel.getTitle(),
                        educationModel.getCover(), true, true);
                break;
            case 2:
                switch (educationModel.getVideo_type()) {
                    case 1:
                        EducationDetailsActivity.startActivity(activity, EducationDetailsActivity.class, educationModel.getId());
                        break;
                    case 2:
                        WebActivity.startActivity(getContext(), WebActivity.class,
                                "https://m.shop.example/#/education?id=" + educationModel.getId(),
                                educationModel.getCategory_info().getName(), educationModel.getTitle(),
                                educationModel.getCover(), true, true);
                        break;
                }
                break;
        }
    }
}
