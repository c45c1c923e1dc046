/*
 * Connects each of the activity's seven view fields to its layout view by id, and clears them
 * again on unbind. The one-argument constructor searches from the window's decor view, so the
 * activity's content must already be in place. The two-argument form searches under whatever view
 * it is given.
 */
package com.lanlatix.app.activity.invoicemanage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatix.app.R;

public class InvoiceManageActivity_ViewBinding implements Unbinder {
    /**
     * Kept only until unbind. A null here marks the binding as already cleared.
     */
    private InvoiceManageActivity target;

    @UiThread
    public InvoiceManageActivity_ViewBinding(InvoiceManageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InvoiceManageActivity_ViewBinding(InvoiceManageActivity target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, when the id is absent under the source view or the
        // view has another type. Layout ids and field types must therefore stay in step.
        target.activityInvoiceManageTvRentService = Utils.findRequiredViewAsType(source, R.id.activity_invoice_manage_tv_rent_service, "field 'activityInvoiceManageTvRentService'", TextView.class);
        target.activityInvoiceManageViewRentService = Utils.findRequiredViewAsType(source, R.id.activity_invoice_manage_view_rent_service, "field 'activityInvoiceManageViewRentService'", ImageView.class);
        target.activityInvoiceManageTvRechargeService = Utils.findRequiredViewAsType(source, R.id.activity_invoice_manage_tv_recharge_service, "field 'activityInvoiceManageTvRechargeService'", TextView.class);
        target.activityInvoiceManageViewRechargeService = Utils.findRequiredViewAsType(source, R.id.activity_invoice_manage_view_recharge_service, "field 'activityInvoiceManageViewRechargeService'", ImageView.class);
        target.activityInvoiceManageTvInvoiceRecord = Utils.findRequiredViewAsType(source, R.id.activity_invoice_manage_tv_invoice_record, "field 'activityInvoiceManageTvInvoiceRecord'", TextView.class);
        target.activityInvoiceManageViewInvoiceRecord = Utils.findRequiredViewAsType(source, R.id.activity_invoice_manage_view_invoice_record, "field 'activityInvoiceManageViewInvoiceRecord'", ImageView.class);
        target.activityInvoiceManageVp = Utils.findRequiredViewAsType(source, R.id.activity_invoice_manage_vp, "field 'activityInvoiceManageVp'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InvoiceManageActivity target = this.target;
        // A second unbind is rejected with an exception instead of quietly running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference first makes any later unbind hit the check above.
        this.target = null;

        // After this, any code reaching the activity's view fields gets null.
        target.activityInvoiceManageTvRentService = null;
        target.activityInvoiceManageViewRentService = null;
        target.activityInvoiceManageTvRechargeService = null;
        target.activityInvoiceManageViewRechargeService = null;
        target.activityInvoiceManageTvInvoiceRecord = null;
        target.activityInvoiceManageViewInvoiceRecord = null;
        target.activityInvoiceManageVp = null;
    }
}
