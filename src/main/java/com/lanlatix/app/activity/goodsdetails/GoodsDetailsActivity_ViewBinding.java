/*
 * Binds the views of the goods details screen to fields of a GoodsDetailsActivity, and later
 * clears those fields. The two-argument constructor does the work: for each field it looks up a
 * view by resource id under a root view, checks the view's type and assigns it to the activity.
 * The one-argument constructor only supplies the activity's window decor view as that root. The
 * instance keeps the activity so that unbind can null the same fields, and unbind may succeed only
 * once.
 */
package com.lanlatix.app.activity.goodsdetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatix.app.R;
import com.lanlatix.app.view.slide.SlideDetailsLayout;
import com.lanlatix.app.widget.SmallNumberActionView;
import com.youth.banner.Banner;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Implements ButterKnife's Unbinder, so whoever holds this object calls unbind when the views must
 * be released.
 */
public class GoodsDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and reset to null by unbind; a null value is how unbind detects that
     * it already ran.
     */
    private GoodsDetailsActivity target;

    /**
     * Searching from the decor view covers the whole window, so setContentView must already have
     * run; otherwise the first required lookup fails and the constructor throws.
     */
    @UiThread
    public GoodsDetailsActivity_ViewBinding(GoodsDetailsActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    /**
     * Each lookup throws an IllegalStateException if the id is not found under view or the found
     * view is not of the requested class. A layout change that drops or retypes any of these ids
     * therefore fails here, on the first mismatch, rather than later where the field is used.
     */
    @UiThread
    public GoodsDetailsActivity_ViewBinding(GoodsDetailsActivity target, View view) {
        // Stored before any lookup, so unbind can later reach the same activity to clear its
        // fields.
        this.target = target;
        // The quoted text is used only in the exception message, to name the field that failed to
        // bind.
        target.banGoodBanners = Utils.findRequiredViewAsType(view, R.id.ban_good_banners, "field 'banGoodBanners'", Banner.class);
        target.tvGoodsDetailsName = Utils.findRequiredViewAsType(view, R.id.tv_goods_details_name, "field 'tvGoodsDetailsName'", TextView.class);
        target.tvGoodsDetailsPrice = Utils.findRequiredViewAsType(view, R.id.tv_goods_details_price, "field 'tvGoodsDetailsPrice'", TextView.class);
        target.tvGoodsDetailManhui = Utils.findRequiredViewAsType(view, R.id.tv_goods_detail_manhui, "field 'tvGoodsDetailManhui'", TextView.class);
        target.tvGoodsDetailShoop = Utils.findRequiredViewAsType(view, R.id.tv_goods_detail_shoop, "field 'tvGoodsDetailShoop'", TextView.class);
        target.llHeight1 = Utils.findRequiredViewAsType(view, R.id.ll_height_1, "field 'llHeight1'", LinearLayout.class);
        target.tvGoodsDetailSelectTime = Utils.findRequiredViewAsType(view, R.id.tv_goods_detail_select_time, "field 'tvGoodsDetailSelectTime'", TextView.class);
        target.tvGoodsDetailTime = Utils.findRequiredViewAsType(view, R.id.tv_goods_detail_time, "field 'tvGoodsDetailTime'", TextView.class);
        target.tvShippingType = Utils.findRequiredViewAsType(view, R.id.tv_shipping_type, "field 'tvShippingType'", TextView.class);
        target.llGoodsDetailsTimeSelect = Utils.findRequiredViewAsType(view, R.id.ll_goods_details_time_select, "field 'llGoodsDetailsTimeSelect'", LinearLayout.class);
        target.tagFlowLabel = Utils.findRequiredViewAsType(view, R.id.tag_flow_label, "field 'tagFlowLabel'", TagFlowLayout.class);
        target.tvGoodsDetailYajin = Utils.findRequiredViewAsType(view, R.id.tv_goods_detail_yajin, "field 'tvGoodsDetailYajin'", TextView.class);
        target.tvGoodsDetailsMianya = Utils.findRequiredViewAsType(view, R.id.tv_goods_details_mianya, "field 'tvGoodsDetailsMianya'", TextView.class);
        // The type check passes only if the view with id sbav_number is a SmallNumberActionView or
        // a subclass of it.
        target.sbavNumber = Utils.findRequiredViewAsType(view, R.id.sbav_number, "field 'sbavNumber'", SmallNumberActionView.class);
        target.llHeight2 = Utils.findRequiredViewAsType(view, R.id.ll_height_2, "field 'llHeight2'", LinearLayout.class);
        target.tvGoodsDetailPeizhi = Utils.findRequiredViewAsType(view, R.id.tv_goods_detail_peizhi, "field 'tvGoodsDetailPeizhi'", TextView.class);
        target.llHeight3 = Utils.findRequiredViewAsType(view, R.id.ll_height_3, "field 'llHeight3'", LinearLayout.class);
        target.tvViewHeight1 = Utils.findRequiredViewAsType(view, R.id.tv_view_height1, "field 'tvViewHeight1'", TextView.class);
        target.tvCommentMore = Utils.findRequiredViewAsType(view, R.id.tv_comment_more, "field 'tvCommentMore'", TextView.class);
        // Ids are matched exactly as declared in R, including case, so this line must change if
        // the layout id changes.
        target.rvCommentGoodsOne = Utils.findRequiredViewAsType(view, R.id.rv_Comment_goods_one, "field 'rvCommentGoodsOne'", RecyclerView.class);
        target.tvViewHeight2 = Utils.findRequiredViewAsType(view, R.id.tv_view_height2, "field 'tvViewHeight2'", TextView.class);
        target.rvCommentGoodsTwo = Utils.findRequiredViewAsType(view, R.id.rv_Comment_goods_two, "field 'rvCommentGoodsTwo'", RecyclerView.class);
        target.nsvGoodsDetails = Utils.findRequiredViewAsType(view, R.id.nsv_goods_details, "field 'nsvGoodsDetails'", NestedScrollView.class);
        target.tvGotoShop = Utils.findRequiredViewAsType(view, R.id.tv_goto_shop, "field 'tvGotoShop'", TextView.class);
        target.tvGotoCustormer = Utils.findRequiredViewAsType(view, R.id.tv_goto_custormer, "field 'tvGotoCustormer'", TextView.class);
        target.tvGoodsDetailCollect = Utils.findRequiredViewAsType(view, R.id.tv_goods_detail_collect, "field 'tvGoodsDetailCollect'", TextView.class);
        target.tvGoodsDetailImmediately = Utils.findRequiredViewAsType(view, R.id.tv_goods_detail_immediately, "field 'tvGoodsDetailImmediately'", TextView.class);
        target.tvGoodsDetailsAdd = Utils.findRequiredViewAsType(view, R.id.tv_goods_details_add, "field 'tvGoodsDetailsAdd'", TextView.class);
        // Binding goes by the R id, not by the field name, so the field and the id can be renamed
        // independently as long as this line follows.
        target.activityGoodsTvSopCartSum = Utils.findRequiredViewAsType(view, R.id.activity_goods_tv_shop_cart_sum, "field 'activityGoodsTvSopCartSum'", TextView.class);
        // This id is requested as a TextView, not an ImageView, so the view in the layout must be
        // a TextView. Changing its type needs the activity field and this cast changed together.
        target.activityGoodsImgShopCart = Utils.findRequiredViewAsType(view, R.id.activity_goods_img_shop_cart, "field 'activityGoodsImgShopCart'", TextView.class);
        target.activityGoodsImgCart = Utils.findRequiredViewAsType(view, R.id.activity_goods_img_cart, "field 'activityGoodsImgCart'", ImageView.class);
        target.activityGoodsDeatilsRelShippingCart = Utils.findRequiredViewAsType(view, R.id.activity_goods_deatils_rel_shipping_cart, "field 'activityGoodsDeatilsRelShippingCart'", RelativeLayout.class);
        target.activityGoodsDetailsTvIntroduce = Utils.findRequiredViewAsType(view, R.id.activity_goods_details_tv_introduce, "field 'activityGoodsDetailsTvIntroduce'", TextView.class);
        target.activityGoodsDetailsTvIssue = Utils.findRequiredViewAsType(view, R.id.activity_goods_details_tv_issue, "field 'activityGoodsDetailsTvIssue'", TextView.class);
        target.activityGoodsDetailsVp = Utils.findRequiredViewAsType(view, R.id.activity_goods_details_vp, "field 'activityGoodsDetailsVp'", ViewPager.class);
        target.activityGoodsDetailsImgShop = Utils.findRequiredViewAsType(view, R.id.activity_goods_details_img_shop, "field 'activityGoodsDetailsImgShop'", ImageView.class);
        target.activityGoodsDetailsImgCustomer = Utils.findRequiredViewAsType(view, R.id.activity_goods_details_img_customer, "field 'activityGoodsDetailsImgCustomer'", ImageView.class);
        // The view must be the project's SlideDetailsLayout or a subclass, or the type check
        // throws.
        target.activityGoodsDetailsSlide = Utils.findRequiredViewAsType(view, R.id.activity_goods_details_slide, "field 'activityGoodsDetailsSlide'", SlideDetailsLayout.class);
        target.activityGoodsDetailsTvPull = Utils.findRequiredViewAsType(view, R.id.activity_goods_details_tv_pull, "field 'activityGoodsDetailsTvPull'", TextView.class);
        target.activityGoodsDetailsRelShop = Utils.findRequiredViewAsType(view, R.id.activity_goods_details_rel_shop, "field 'activityGoodsDetailsRelShop'", RelativeLayout.class);
        target.activityGoodsDetailsRelCustomer = Utils.findRequiredViewAsType(view, R.id.activity_goods_details_rel_customer, "field 'activityGoodsDetailsRelCustomer'", RelativeLayout.class);
    }

    /**
     * The CallSuper annotation means a subclass that overrides unbind must call this method, or
     * the fields stay bound.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Read into a local variable so the fields can still be cleared after the instance
        // reference is dropped.
        GoodsDetailsActivity target = this.target;
        // A second call to unbind throws instead of doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so the binding counts as released from this point on.
        this.target = null;

        // Nulling the fields drops the activity's references to the view tree. Any activity code
        // that touches these fields after unbind gets a NullPointerException.
        target.banGoodBanners = null;
        target.tvGoodsDetailsName = null;
        target.tvGoodsDetailsPrice = null;
        target.tvGoodsDetailManhui = null;
        target.tvGoodsDetailShoop = null;
        target.llHeight1 = null;
        target.tvGoodsDetailSelectTime = null;
        target.tvGoodsDetailTime = null;
        target.tvShippingType = null;
        target.llGoodsDetailsTimeSelect = null;
        target.tagFlowLabel = null;
        target.tvGoodsDetailYajin = null;
        target.tvGoodsDetailsMianya = null;
        target.sbavNumber = null;
        target.llHeight2 = null;
        target.tvGoodsDetailPeizhi = null;
        target.llHeight3 = null;
        target.tvViewHeight1 = null;
        target.tvCommentMore = null;
        target.rvCommentGoodsOne = null;
        target.tvViewHeight2 = null;
        target.rvCommentGoodsTwo = null;
        target.nsvGoodsDetails = null;
        target.tvGotoShop = null;
        target.tvGotoCustormer = null;
        target.tvGoodsDetailCollect = null;
        target.tvGoodsDetailImmediately = null;
        target.tvGoodsDetailsAdd = null;
        target.activityGoodsTvSopCartSum = null;
        target.activityGoodsImgShopCart = null;
        target.activityGoodsImgCart = null;
        target.activityGoodsDeatilsRelShippingCart = null;
        target.activityGoodsDetailsTvIntroduce = null;
        target.activityGoodsDetailsTvIssue = null;
        target.activityGoodsDetailsVp = null;
        target.activityGoodsDetailsImgShop = null;
        target.activityGoodsDetailsImgCustomer = null;
        target.activityGoodsDetailsSlide = null;
        target.activityGoodsDetailsTvPull = null;
        target.activityGoodsDetailsRelShop = null;
        // The fields nulled here mirror the constructor's lookups one for one. A new binding needs
        // both a lookup there and a null here, or its view stays referenced after unbind.
        target.activityGoodsDetailsRelCustomer = null;
    }
}
