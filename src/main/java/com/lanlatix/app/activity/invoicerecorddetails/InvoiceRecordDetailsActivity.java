/*
 * Shows one invoice record, looked up by the id passed in the launching intent, and offers a
 * submit button for refused records. initData reads the id and asks the presenter for the record.
 * The presenter answers through showInvoiceRecordDetails, which stores the model and fills the
 * screen. refreshInvoiceRecordDetails repeats the same request with the stored id. The submit
 * button hands the stored model to the invoice creation screen, so it relies on a record having
 * been shown first. The static startActivity helper writes the id under the same key initData
 * reads.
 */
package com.lanlatix.app.activity.invoicerecorddetails;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.lanlatix.app.R;
import com.lanlatix.app.activity.createinvoice.CreateInvoiceActivity;
import com.lanlatix.app.base.BaseActivity;
import com.lanlatix.app.model.InvoiceRecordDetailsModel;
import com.lanlatix.app.utils.TitleBuilder;

public class InvoiceRecordDetailsActivity extends BaseActivity<InvoiceRecordDetailsPresenter> implements InvoiceRecordDetailsConstract.View {


    @BindView(R.id.activity_invoice_record_details_tv_type)
    TextView activityInvoiceRecordDetailsTvType;
    @BindView(R.id.activity_invoice_record_details_tv_title)
    TextView activityInvoiceRecordDetailsTvTitle;
    @BindView(R.id.activity_invoice_record_details_tv_tax_number)
    TextView activityInvoiceRecordDetailsTvTaxNumber;
    @BindView(R.id.activity_invoice_record_details_tv_address)
    TextView activityInvoiceRecordDetailsTvAddress;
    @BindView(R.id.activity_invoice_record_details_tv_phone)
    TextView activityInvoiceRecordDetailsTvPhone;
    @BindView(R.id.activity_invoice_record_details_tv_open_bank)
    TextView activityInvoiceRecordDetailsTvOpenBank;
    @BindView(R.id.activity_invoice_record_details_tv_bank_account)
    TextView activityInvoiceRecordDetailsTvBankAccount;
    @BindView(R.id.activity_invoice_record_details_tv_ammount)
    TextView activityInvoiceRecordDetailsTvAmmount;
    @BindView(R.id.activity_invoice_record_details_tv_consignee)
    TextView activityInvoiceRecordDetailsTvConsignee;
    @BindView(R.id.activity_invoice_record_details_tv_consignee_phone)
    TextView activityInvoiceRecordDetailsTvConsigneePhone;
    @BindView(R.id.activity_invoice_record_details_tv_consignee_address)
    TextView activityInvoiceRecordDetailsTvConsigneeAddress;
    @BindView(R.id.activity_invoice_record_details_tv_status)
    TextView activityInvoiceRecordDetailsTvStatus;
    @BindView(R.id.activity_invoice_record_details_rel_address)
    RelativeLayout activityInvoiceRecordDetailsRelAddress;
    @BindView(R.id.activity_invoice_record_details_rel_express)
    RelativeLayout activityInvoiceRecordDetailsRelExpress;
    @BindView(R.id.activity_invoice_record_details_btn_submit)
    Button activityInvoiceRecordDetailsBtnSubmit;
    @BindView(R.id.activity_invoice_record_details_rel_refuse_cause)
    RelativeLayout activityInvoiceRecordDetailsRelRefuseCause;
    @BindView(R.id.activity_invoice_record_details_tv_consignee_hint)
    TextView activityInvoiceRecordDetailsTvConsigneeHint;
    @BindView(R.id.activity_invoice_record_details_tv_consignee_address_hint)
    TextView activityInvoiceRecordDetailsTvConsigneeAddressHint;
    @BindView(R.id.activity_invoice_record_details_tv_shipping_type)
    TextView activityInvoiceRecordDetailsTvShippingType;
    @BindView(R.id.activity_create_invoice_tv_express_company)
    TextView activityCreateInvoiceTvExpressCompany;
    @BindView(R.id.activity_create_invoice_tv_express_number)
    TextView activityCreateInvoiceTvExpressNumber;
    @BindView(R.id.activity_invoice_record_details_tv_refuse_cause)
    TextView activityInvoiceRecordDetailsTvRefuseCause;
    @BindView(R.id.activity_invoice_record_details_tv_remark)
    TextView activityInvoiceRecordDetailsTvRemark;
    /**
     * Holds the last record received from the presenter. It is null until showInvoiceRecordDetails
     * first runs, and it is the object the submit button passes on.
     */
    private InvoiceRecordDetailsModel invoiceRecordDetailsModel;
    /**
     * The id read from the intent, kept so a refresh can request the same record again.
     */
    private int invoiceId;


    @Override
    protected TitleBuilder initBuilerTitle() throws RuntimeException {
        return new TitleBuilder(this)
                .setMiddleTitleBgRes("发票详情")
                .setLeftImageRes(R.drawable.nav_fanhui_hei)
                .setLeftRelativeLayoutListener(this);
    }

    @Override
    protected void addListener() throws RuntimeException {
        activityInvoiceRecordDetailsBtnSubmit.setOnClickListener(this::onClickDoubleListener);
    }

    @Override
    protected InvoiceRecordDetailsPresenter createPresenter() throws RuntimeException {
        return (InvoiceRecordDetailsPresenter) new InvoiceRecordDetailsPresenter(this).bulider(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) throws RuntimeException {
        mPresenter.onSubscibe();
        // A missing extra yields 0, and that 0 is still sent to the presenter as the id.
        invoiceId = getIntent().getIntExtra("invoice_id", 0);
        mPresenter.getInvoiceRecordDetails(invoiceId);
    }

    @Override
    protected void onDestroys() throws RuntimeException {

    }

    @Override
    protected void onClickDoubleListener(View view) throws RuntimeException {
        switch (view.getId()) {
            case R.id.activity_invoice_record_details_btn_submit:
                // Sends the record currently shown to the creation screen. Once a record is
                // displayed, the button is visible only for status 3.
                CreateInvoiceActivity.startActivity(this, CreateInvoiceActivity.class, invoiceRecordDetailsModel, 0);
                break;
        }
    }

    @Override
    protected int getLayout() throws RuntimeException {
        return R.layout.activity_invoice_record_details;
    }

    @Override
    public void setPresenter(InvoiceRecordDetailsConstract.Presenter presenter) {
        mPresenter = (InvoiceRecordDetailsPresenter) checkNotNull(presenter);
    }

    @Override
    public void showErrorMessage(String message) {
        ToastUtils.showShort(message);
    }


    @Override
    public void showInvoiceRecordDetails(InvoiceRecordDetailsModel invoiceRecordDetailsModel) {
        this.invoiceRecordDetailsModel = invoiceRecordDetailsModel;
        // Shipping type 1 (self pickup) hides both the address row and the express row. Any other
        // value shows them; type 2, for example, shows both with the express company and number
        // filled in below.
        activityInvoiceRecordDetailsRelAddress.setVisibility(invoiceRecordDetailsModel.getShipping_type() == 1 ? View.GONE : View.VISIBLE);
        activityInvoiceRecordDetailsRelExpress.setVisibility(invoiceRecordDetailsModel.getShipping_type() == 1 ? View.GONE : View.VISIBLE);
        // Only status 3 (refused) reveals the submit button and the refusal reason row. Every
        // other status hides both.
        activityInvoiceRecordDetailsBtnSubmit.setVisibility(invoiceRecordDetailsModel.getInvoice_status() == 3 ? View.VISIBLE : View.GONE);
        activityInvoiceRecordDetailsRelRefuseCause.setVisibility(invoiceRecordDetailsModel.getInvoice_status() == 3 ? View.VISIBLE : View.GONE);
        // Title type 1 shows the enterprise label. Every other value, including 0, falls to the
        // individual and public institution label.
        activityInvoiceRecordDetailsTvType.setText(invoiceRecordDetailsModel.getTitle_type() == 1 ? "企业" : "个人及事业单位");
        activityInvoiceRecordDetailsTvTitle.setText(invoiceRecordDetailsModel.getInvoice_title());
        activityInvoiceRecordDetailsTvTaxNumber.setText(invoiceRecordDetailsModel.getTax_number());
        activityInvoiceRecordDetailsTvAddress.setText(invoiceRecordDetailsModel.getAddress());
        activityInvoiceRecordDetailsTvPhone.setText(invoiceRecordDetailsModel.getPhone());
        activityInvoiceRecordDetailsTvOpenBank.setText(invoiceRecordDetailsModel.getOpen_bank());
        activityInvoiceRecordDetailsTvBankAccount.setText(invoiceRecordDetailsModel.getBank_account());
        activityInvoiceRecordDetailsTvAmmount.setText(invoiceRecordDetailsModel.getInvoice_amount());
        activityInvoiceRecordDetailsTvShippingType.setText(invoiceRecordDetailsModel.getShipping_type() == 1 ? "自提" : "快递");
        // This uses the same shipping rule as the rows above. For self pickup the express fields
        // are set to empty text rather than kept, so a refresh never leaves the previous record's
        // courier data on screen.
        activityCreateInvoiceTvExpressCompany.setText(invoiceRecordDetailsModel.getShipping_type() == 1 ? "" : invoiceRecordDetailsModel.getExpress_company());
        activityCreateInvoiceTvExpressNumber.setText(invoiceRecordDetailsModel.getShipping_type() == 1 ? "" : invoiceRecordDetailsModel.getExpress_number());
        activityInvoiceRecordDetailsTvRefuseCause.setText(invoiceRecordDetailsModel.getRefuse_cause());
        activityInvoiceRecordDetailsTvRemark.setText(invoiceRecordDetailsModel.getRemark_explain());
        // Without address details the consignee fields are left untouched, so after a refresh they
        // keep whatever the previous record set.
        if (invoiceRecordDetailsModel.getAddress_details() != null) {
            activityInvoiceRecordDetailsTvConsignee.setText(invoiceRecordDetailsModel.getAddress_details().getConsignee());
            activityInvoiceRecordDetailsTvConsigneePhone.setText(invoiceRecordDetailsModel.getAddress_details().getMobile());
            activityInvoiceRecordDetailsTvConsigneeAddress.setText(invoiceRecordDetailsModel.getAddress_details().getAddress_details());
        }
        // Each known status sets the label's text and colour together. A status outside 1 to 3
        // leaves both as they were from the layout or the previous call.
        switch (invoiceRecordDetailsModel.getInvoice_status()) {
            case 1:
                activityInvoiceRecordDetailsTvStatus.setText("出票中");
                activityInvoiceRecordDetailsTvStatus.setTextColor(getResources().getColor(R.color.color_057dff));
                break;
            case 2:
                activityInvoiceRecordDetailsTvStatus.setText("已出票");
                activityInvoiceRecordDetailsTvStatus.setTextColor(getResources().getColor(R.color.color_00DD2C));
                break;
            case 3:
                activityInvoiceRecordDetailsTvStatus.setText("拒绝开票");
                activityInvoiceRecordDetailsTvStatus.setTextColor(getResources().getColor(R.color.color_eb2525));
                break;
        }
    }

    @Override
    public void refreshInvoiceRecordDetails() {
        // Reuses the id captured in initData, so the presenter reloads the same record and answers
        // through showInvoiceRecordDetails again.
        mPresenter.getInvoiceRecordDetails(invoiceId);
    }

    /**
     * The extra key written here must match the one initData reads, or the screen falls back to id
     * 0.
     */
    public static void startActivity(Context context, Class<InvoiceRecordDetailsActivity> activityName, int invoiceId) {
        Intent intent = new Intent(context, activityName);
        intent.putExtra("invoice_id", invoiceId);
        context.startActivity(intent);
    }
}
