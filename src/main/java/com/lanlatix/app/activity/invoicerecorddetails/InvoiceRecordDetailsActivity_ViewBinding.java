/*
 * Binds the invoice record details screen's views to fields of InvoiceRecordDetailsActivity and
 * releases them again. The source constructor looks up each view by id and assigns it straight
 * into a package-visible field of the activity. unbind drops the activity reference and nulls the
 * same fields so the views can be freed. The two constructors differ only in which root view is
 * searched.
 */
package com.lanlatix.app.activity.invoicerecorddetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatix.app.R;

public class InvoiceRecordDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; a null value afterwards marks the bindings as cleared.
   */
  private InvoiceRecordDetailsActivity target;

  @UiThread
  public InvoiceRecordDetailsActivity_ViewBinding(InvoiceRecordDetailsActivity target) {
    // Uses the window's decor view as the root, so every id below must be somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvoiceRecordDetailsActivity_ViewBinding(InvoiceRecordDetailsActivity target, View source) {
    this.target = target;

    // Each call finds the view by id under source and casts it to the given class. A missing id,
    // or a view of another type, throws IllegalStateException whose text quotes the field name, so
    // the screen fails at bind time rather than at first use.
    target.activityInvoiceRecordDetailsTvType = Utils.findRequiredViewAsType(source, R.id.activity_invoice_record_details_tv_type, "field 'activityInvoiceRecordDetailsTvType'", TextView.class);
    // The type, title, tax number, address, phone, bank and amount fields are all plain TextViews
    // looked up the same way. Their order here affects only which missing id is reported first.
    target.activityInvoiceRecordDetailsTvTitle = Utils.findRequiredViewAsType(source, R.id.activity_invoice_record_details_tv_title, "field 'activityInvoiceRecordDetailsTvTitle'", TextView.class);
    target.activityInvoiceRecordDetailsTvTaxNumber = Utils.findRequiredViewAsType(source, R.id.activity_invoice_record_details_tv_tax_number, "field 'activityInvoiceRecordDetailsTvTaxNumber'", TextView.class);
    target.activityInvoiceRecordDetailsTvAddress = Utils.findRequiredViewAsType(source, R.id.activity_invoice_record_details_tv_address, "field 'activityInvoiceRecordDetailsTvAddress'", TextView.class);
    target.activityInvoiceRecordDetailsTvPhone = Utils.findRequiredViewAsType(source, R.id.activity_invoice_record_details_tv_phone, "field 'activityInvoiceRecordDetailsTvPhone'", TextView.class);
    target.activityInvoiceRecordDetailsTvOpenBank = Utils.findRequiredViewAsType(source, R.id.activity_invoice_record_details_tv_open_bank, "field 'activityInvoiceRecordDetailsTvOpenBank'", TextView.class);
    target.activityInvoiceRecordDetailsTvBankAccount = Utils.findRequiredViewAsType(source, R.id.activity_invoice_record_details_tv_bank_account, "field 'activityInvoiceRecordDetailsTvBankAccount'", TextView.class);
    target.activityInvoiceRecordDetailsTvAmmount = Utils.findRequiredViewAsType(source, R.id.activity_invoice_record_details_tv_ammount, "field 'activityInvoiceRecordDetailsTvAmmount'", TextView.class);
    // The consignee name, phone and address views are bound along with their hint labels further
    // down. All of them are required, whatever visibility the layout gives them.
    target.activityInvoiceRecordDetailsTvConsignee = Utils.findRequiredViewAsType(source, R.id.activity_invoice_record_details_tv_consignee, "field 'activityInvoiceRecordDetailsTvConsignee'", TextView.class);
    target.activityInvoiceRecordDetailsTvConsigneePhone = Utils.findRequiredViewAsType(source, R.id.activity_invoice_record_details_tv_consignee_phone, "field 'activityInvoiceRecordDetailsTvConsigneePhone'", TextView.class);
    target.activityInvoiceRecordDetailsTvConsigneeAddress = Utils.findRequiredViewAsType(source, R.id.activity_invoice_record_details_tv_consignee_address, "field 'activityInvoiceRecordDetailsTvConsigneeAddress'", TextView.class);
    target.activityInvoiceRecordDetailsTvStatus = Utils.findRequiredViewAsType(source, R.id.activity_invoice_record_details_tv_status, "field 'activityInvoiceRecordDetailsTvStatus'", TextView.class);
    // These three containers are bound as RelativeLayout, so changing their layout tag to another
    // ViewGroup type breaks the cast here.
    target.activityInvoiceRecordDetailsRelAddress = Utils.findRequiredViewAsType(source, R.id.activity_invoice_record_details_rel_address, "field 'activityInvoiceRecordDetailsRelAddress'", RelativeLayout.class);
    target.activityInvoiceRecordDetailsRelExpress = Utils.findRequiredViewAsType(source, R.id.activity_invoice_record_details_rel_express, "field 'activityInvoiceRecordDetailsRelExpress'", RelativeLayout.class);
    // The submit control is bound as a Button; a plain TextView in its place would fail the type
    // check.
    target.activityInvoiceRecordDetailsBtnSubmit = Utils.findRequiredViewAsType(source, R.id.activity_invoice_record_details_btn_submit, "field 'activityInvoiceRecordDetailsBtnSubmit'", Button.class);
    target.activityInvoiceRecordDetailsRelRefuseCause = Utils.findRequiredViewAsType(source, R.id.activity_invoice_record_details_rel_refuse_cause, "field 'activityInvoiceRecordDetailsRelRefuseCause'", RelativeLayout.class);
    target.activityInvoiceRecordDetailsTvConsigneeHint = Utils.findRequiredViewAsType(source, R.id.activity_invoice_record_details_tv_consignee_hint, "field 'activityInvoiceRecordDetailsTvConsigneeHint'", TextView.class);
    target.activityInvoiceRecordDetailsTvConsigneeAddressHint = Utils.findRequiredViewAsType(source, R.id.activity_invoice_record_details_tv_consignee_address_hint, "field 'activityInvoiceRecordDetailsTvConsigneeAddressHint'", TextView.class);
    target.activityInvoiceRecordDetailsTvShippingType = Utils.findRequiredViewAsType(source, R.id.activity_invoice_record_details_tv_shipping_type, "field 'activityInvoiceRecordDetailsTvShippingType'", TextView.class);
    // These two fields and their ids use the activity_create_invoice prefix, so the layout must
    // contain views with exactly those ids.
    target.activityCreateInvoiceTvExpressCompany = Utils.findRequiredViewAsType(source, R.id.activity_create_invoice_tv_express_company, "field 'activityCreateInvoiceTvExpressCompany'", TextView.class);
    target.activityCreateInvoiceTvExpressNumber = Utils.findRequiredViewAsType(source, R.id.activity_create_invoice_tv_express_number, "field 'activityCreateInvoiceTvExpressNumber'", TextView.class);
    target.activityInvoiceRecordDetailsTvRefuseCause = Utils.findRequiredViewAsType(source, R.id.activity_invoice_record_details_tv_refuse_cause, "field 'activityInvoiceRecordDetailsTvRefuseCause'", TextView.class);
    target.activityInvoiceRecordDetailsTvRemark = Utils.findRequiredViewAsType(source, R.id.activity_invoice_record_details_tv_remark, "field 'activityInvoiceRecordDetailsTvRemark'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the target into a local first, so the field can be nulled before the views are
    // released.
    InvoiceRecordDetailsActivity target = this.target;
    // Calling unbind twice throws here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each of the twenty-three fields set in the constructor is nulled here. A field added above
    // needs a matching line here, or the activity keeps that view after unbind.
    target.activityInvoiceRecordDetailsTvType = null;
    target.activityInvoiceRecordDetailsTvTitle = null;
    target.activityInvoiceRecordDetailsTvTaxNumber = null;
    target.activityInvoiceRecordDetailsTvAddress = null;
    target.activityInvoiceRecordDetailsTvPhone = null;
    target.activityInvoiceRecordDetailsTvOpenBank = null;
    target.activityInvoiceRecordDetailsTvBankAccount = null;
    target.activityInvoiceRecordDetailsTvAmmount = null;
    target.activityInvoiceRecordDetailsTvConsignee = null;
    target.activityInvoiceRecordDetailsTvConsigneePhone = null;
    target.activityInvoiceRecordDetailsTvConsigneeAddress = null;
    target.activityInvoiceRecordDetailsTvStatus = null;
    // The layout containers and the Button are cleared the same way as the TextViews.
    target.activityInvoiceRecordDetailsRelAddress = null;
    target.activityInvoiceRecordDetailsRelExpress = null;
    target.activityInvoiceRecordDetailsBtnSubmit = null;
    target.activityInvoiceRecordDetailsRelRefuseCause = null;
    target.activityInvoiceRecordDetailsTvConsigneeHint = null;
    target.activityInvoiceRecordDetailsTvConsigneeAddressHint = null;
    target.activityInvoiceRecordDetailsTvShippingType = null;
    target.activityCreateInvoiceTvExpressCompany = null;
    target.activityCreateInvoiceTvExpressNumber = null;
    target.activityInvoiceRecordDetailsTvRefuseCause = null;
    target.activityInvoiceRecordDetailsTvRemark = null;
  }
}
