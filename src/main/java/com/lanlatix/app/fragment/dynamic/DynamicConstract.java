/*
 * Defines the two sides that DemandFragment and DynamicFragment share. The presenter side sets up
 * the pager and handles praise, comments and item clicks, and the view side receives result pages
 * and per-row updates. The outer interface has no modifier, so only this package can use it.
 */
package com.lanlatix.app.fragment.dynamic;

import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callezo.framework.base.PageBean;
import com.lanlatix.app.adapter.PlazaAdapter;
import com.lanlatix.app.base.BasePresenter;
import com.lanlatix.app.base.BaseView;
import com.lanlatix.app.model.DynamicModel;
import com.lanlatix.app.model.EducationModel;
import com.lanlatix.app.model.OrganizationModel;

interface DynamicConstract {
    interface View extends BaseView<Presenter> {
        /**
         * In DemandFragment this replaces the list and clears the end-of-list state.
         */
        void showDynamicModel(PageBean<DynamicModel> dynamicModels);

        /**
         * In DemandFragment this appends a later page, or marks the end when the page is empty.
         */
        void showDynamicModelLoad(PageBean<DynamicModel> dynamicModels);

        void showOrganizationModel(PageBean<OrganizationModel> organizationModel);

        void showOrganizationModelLoad(PageBean<OrganizationModel> organizationModel);

        void showEducationList(PageBean<EducationModel> educationModels);

        void showEducationLoadList(PageBean<EducationModel> educationModels);

        void showRefreshPraise(int clickPosition, int pamiseCount);

        void showRefreshComment(int clickPosition);

        void showReleaseContentClickPraise(int clickPosition, int clickFlag);
    }

    interface Presenter extends BasePresenter {
        void settingViewPager(FragmentActivity activity, ViewPager fragmentDynamicTvVp);

        void settingClickPraise(int adapterPosition, int adapterItemPraise, PlazaAdapter plazaAdapter);

        void settingComment(int adapterPosition, PlazaAdapter plazaAdapter);

        void releaseContentClickPrice(int clickPosition, int clickFlag);

        void onitemClick(BaseQuickAdapter adapter, android.view.View view, int position, FragmentActivity activity);
    }
}
