/*
 * Connects the view fields of CreateInvoiceActivity to widgets in its layout and later releases
 * them. The constructor looks up 22 views by resource id, checks each against its declared widget
 * type and stores it straight into the activity's fields. unbind sets those same fields back to
 * null. The activity is held in target between the two steps, so binding must come first and
 * unbind may run only once.
 */
package com.lanlatix.app.activity.createinvoice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatCheckedTextView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatix.app.R;

public class CreateInvoiceActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It is non-null from construction until unbind and null
   * afterwards, which is how a repeated unbind is detected.
   */
  private CreateInvoiceActivity target;

  @UiThread
  public CreateInvoiceActivity_ViewBinding(CreateInvoiceActivity target) {
    // Uses the window's decor view as the search root, so every id below is looked up across the
    // whole window content. The content view must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateInvoiceActivity_ViewBinding(CreateInvoiceActivity target, View source) {
    this.target = target;

    // Each lookup is required. If an id is absent from source, or the view is not of the given
    // class, the call fails with an IllegalStateException whose message includes the quoted field
    // description. A layout change that drops or retypes a view therefore surfaces here at bind
    // time rather than as a null later.
    target.activityCreateInvoiceCkEnterprise = Utils.findRequiredViewAsType(source, R.id.activity_create_invoice_ck_enterprise, "field 'activityCreateInvoiceCkEnterprise'", AppCompatCheckedTextView.class);
    target.activityCreateInvoiceCkPersonage = Utils.findRequiredViewAsType(source, R.id.activity_create_invoice_ck_personage, "field 'activityCreateInvoiceCkPersonage'", AppCompatCheckedTextView.class);
    target.activityCreateInvoiceEdtTitle = Utils.findRequiredViewAsType(source, R.id.activity_create_invoice_edt_title, "field 'activityCreateInvoiceEdtTitle'", EditText.class);
    target.activityCreateInvoiceEdtTaxNumber = Utils.findRequiredViewAsType(source, R.id.activity_create_invoice_edt_tax_number, "field 'activityCreateInvoiceEdtTaxNumber'", EditText.class);
    target.activityCreateInvoiceEdtAddress = Utils.findRequiredViewAsType(source, R.id.activity_create_invoice_edt_address, "field 'activityCreateInvoiceEdtAddress'", EditText.class);
    target.activityCreateInvoiceEdtPhone = Utils.findRequiredViewAsType(source, R.id.activity_create_invoice_edt_phone, "field 'activityCreateInvoiceEdtPhone'", EditText.class);
    target.activityCreateInvoiceEdtOpenBank = Utils.findRequiredViewAsType(source, R.id.activity_create_invoice_edt_open_bank, "field 'activityCreateInvoiceEdtOpenBank'", EditText.class);
    target.activityCreateInvoiceEdtBankAccount = Utils.findRequiredViewAsType(source, R.id.activity_create_invoice_edt_bank_account, "field 'activityCreateInvoiceEdtBankAccount'", EditText.class);
    target.activityCreateInvoiceTvAmount = Utils.findRequiredViewAsType(source, R.id.activity_create_invoice_tv_amount, "field 'activityCreateInvoiceTvAmount'", TextView.class);
    target.activityCreateInvoiceCkPick = Utils.findRequiredViewAsType(source, R.id.activity_create_invoice_ck_pick, "field 'activityCreateInvoiceCkPick'", AppCompatCheckedTextView.class);
    target.activityCreateInvoiceCkExpressage = Utils.findRequiredViewAsType(source, R.id.activity_create_invoice_ck_expressage, "field 'activityCreateInvoiceCkExpressage'", AppCompatCheckedTextView.class);
    target.activityCreateInvoiceTvHint = Utils.findRequiredViewAsType(source, R.id.activity_create_invoice_tv_hint, "field 'activityCreateInvoiceTvHint'", TextView.class);
    target.activityCreateInvoiceTvConsignee = Utils.findRequiredViewAsType(source, R.id.activity_create_invoice_tv_consignee, "field 'activityCreateInvoiceTvConsignee'", TextView.class);
    target.activityCreateInvoiceTvConsigneeAddress = Utils.findRequiredViewAsType(source, R.id.activity_create_invoice_tv_consignee_address, "field 'activityCreateInvoiceTvConsigneeAddress'", TextView.class);
    target.activityCreateInvoiceTvConsigneePhone = Utils.findRequiredViewAsType(source, R.id.activity_create_invoice_tv_consignee_phone, "field 'activityCreateInvoiceTvConsigneePhone'", TextView.class);
    // The two RelativeLayout rows are bound as containers, not inputs. The presenter's
    // settingInvoiceDetails shows or hides the address row by shipping type.
    target.activityCreateInvoiceRelAddress = Utils.findRequiredViewAsType(source, R.id.activity_create_invoice_rel_address, "field 'activityCreateInvoiceRelAddress'", RelativeLayout.class);
    target.activityCreateInvoiceRelTaxNumber = Utils.findRequiredViewAsType(source, R.id.activity_create_invoice_rel_tax_number, "field 'activityCreateInvoiceRelTaxNumber'", RelativeLayout.class);
    target.activityCreateInvoiceBtnSubmit = Utils.findRequiredViewAsType(source, R.id.activity_create_invoice_btn_submit, "field 'activityCreateInvoiceBtnSubmit'", Button.class);
    target.activityCreateInvoiceTvConsigneeHint = Utils.findRequiredViewAsType(source, R.id.activity_create_invoice_tv_consignee_hint, "field 'activityCreateInvoiceTvConsigneeHint'", TextView.class);
    target.activityCreateInvoiceTvConsigneeAddressHint = Utils.findRequiredViewAsType(source, R.id.activity_create_invoice_tv_consignee_address_hint, "field 'activityCreateInvoiceTvConsigneeAddressHint'", TextView.class);
    target.activityCreateInvoiceTvReminder = Utils.findRequiredViewAsType(source, R.id.activity_create_invoice_tv_reminder, "field 'activityCreateInvoiceTvReminder'", TextView.class);
    target.activityCreateInvoiceEdtRemark = Utils.findRequiredViewAsType(source, R.id.activity_create_invoice_edt_remark, "field 'activityCreateInvoiceEdtRemark'", EditText.class);
  }

  /**
   * Overriders must call this method, since only it releases the bound fields and resets target.
   */
  @Override
  @CallSuper
  public void unbind() {
    CreateInvoiceActivity target = this.target;
    // A second call finds target already null and throws rather than doing nothing, so the owner
    // must call unbind exactly once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binding no longer references the activity, which can then
    // be collected once it is gone.
    this.target = null;

    // Each field nulled here matches one assigned in the constructor. A new binding needs its
    // reset added here too, or the activity keeps a view reference after unbind.
    target.activityCreateInvoiceCkEnterprise = null;
    target.activityCreateInvoiceCkPersonage = null;
    target.activityCreateInvoiceEdtTitle = null;
    target.activityCreateInvoiceEdtTaxNumber = null;
    target.activityCreateInvoiceEdtAddress = null;
    target.activityCreateInvoiceEdtPhone = null;
    target.activityCreateInvoiceEdtOpenBank = null;
    target.activityCreateInvoiceEdtBankAccount = null;
    target.activityCreateInvoiceTvAmount = null;
    target.activityCreateInvoiceCkPick = null;
    target.activityCreateInvoiceCkExpressage = null;
    target.activityCreateInvoiceTvHint = null;
    target.activityCreateInvoiceTvConsignee = null;
    target.activityCreateInvoiceTvConsigneeAddress = null;
    target.activityCreateInvoiceTvConsigneePhone = null;
    target.activityCreateInvoiceRelAddress = null;
    target.activityCreateInvoiceRelTaxNumber = null;
    target.activityCreateInvoiceBtnSubmit = null;
    target.activityCreateInvoiceTvConsigneeHint = null;
    target.activityCreateInvoiceTvConsigneeAddressHint = null;
    target.activityCreateInvoiceTvReminder = null;
    target.activityCreateInvoiceEdtRemark = null;
  }
}
