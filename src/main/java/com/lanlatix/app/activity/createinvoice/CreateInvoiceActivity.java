/*
 * Fills in and submits an invoice request, either a new invoice covering one or more selected
 * records or an edit of an existing invoice record. One static starter puts a list of records and
 * a nonzero invoice_type into the Intent; the other puts one record-details object and
 * invoice_type 0. initData reads that flag and either sums the records' amounts or passes the
 * record and the form views to the presenter. Taps on the title and delivery toggles update
 * titleType and shippingType, the address row opens the address list, and showUserAddress stores
 * the picked address. Submit calls updateInvoiceInfo or submitInvoiceInfo, and
 * showSubmitInvoiceInfo broadcasts a refresh and closes.
 */
package com.lanlatix.app.activity.createinvoice;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatCheckedTextView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.lanlatix.app.R;
import com.lanlatix.app.activity.shippingaddress.ShippingAddressActivity;
import com.lanlatix.app.base.BaseActivity;
import com.lanlatix.app.model.InvoiceRecordDetailsModel;
import com.lanlatix.app.model.UserAddressModel;
import com.lanlatix.app.model.UserInvoiceModel;
import com.lanlatix.app.rxbus.RxBus;
import com.lanlatix.app.utils.TitleBuilder;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * @info : 创建发票
 */
@SuppressWarnings("all")
public class CreateInvoiceActivity extends BaseActivity<CreateInvoicePresenter> implements CreateInvoiceConstract.View {


    @BindView(R.id.activity_create_invoice_ck_enterprise)
    AppCompatCheckedTextView activityCreateInvoiceCkEnterprise;
    @BindView(R.id.activity_create_invoice_ck_personage)
    AppCompatCheckedTextView activityCreateInvoiceCkPersonage;
    @BindView(R.id.activity_create_invoice_ck_expressage)
    AppCompatCheckedTextView activityCreateInvoiceCkExpressage;
    @BindView(R.id.activity_create_invoice_ck_pick)
    AppCompatCheckedTextView activityCreateInvoiceCkPick;
    @BindView(R.id.activity_create_invoice_tv_amount)
    TextView activityCreateInvoiceTvAmount;
    @BindView(R.id.activity_create_invoice_edt_title)
    EditText activityCreateInvoiceEdtTitle;
    @BindView(R.id.activity_create_invoice_rel_tax_number)
    RelativeLayout activityCreateInvoiceRelTaxNumber;
    @BindView(R.id.activity_create_invoice_edt_tax_number)
    EditText activityCreateInvoiceEdtTaxNumber;
    @BindView(R.id.activity_create_invoice_edt_address)
    EditText activityCreateInvoiceEdtAddress;
    @BindView(R.id.activity_create_invoice_edt_phone)
    EditText activityCreateInvoiceEdtPhone;
    @BindView(R.id.activity_create_invoice_edt_open_bank)
    EditText activityCreateInvoiceEdtOpenBank;
    @BindView(R.id.activity_create_invoice_edt_bank_account)
    EditText activityCreateInvoiceEdtBankAccount;
    @BindView(R.id.activity_create_invoice_tv_consignee)
    TextView activityCreateInvoiceTvConsignee;
    @BindView(R.id.activity_create_invoice_tv_consignee_phone)
    TextView activityCreateInvoiceTvConsigneePhone;
    @BindView(R.id.activity_create_invoice_tv_consignee_address)
    TextView activityCreateInvoiceTvConsigneeAddress;
    @BindView(R.id.activity_create_invoice_btn_submit)
    Button activityCreateInvoiceBtnSubmit;
    @BindView(R.id.activity_create_invoice_rel_address)
    RelativeLayout activityCreateInvoiceRelAddress;
    @BindView(R.id.activity_create_invoice_tv_hint)
    TextView activityCreateInvoiceTvHint;
    @BindView(R.id.activity_create_invoice_tv_consignee_hint)
    TextView activityCreateInvoiceTvConsigneeHint;
    @BindView(R.id.activity_create_invoice_tv_consignee_address_hint)
    TextView activityCreateInvoiceTvConsigneeAddressHint;
    @BindView(R.id.activity_create_invoice_edt_remark)
    EditText activityCreateInvoiceEdtRemark;
    @BindView(R.id.activity_create_invoice_tv_reminder)
    TextView activityCreateInvoiceTvReminder;
    /**
     * Records passed in for a new invoice. Only the create path reads them, and they stay null
     * when editing.
     */
    private List<UserInvoiceModel> userInvoiceModelList;
    /**
     * Sum of those records' invoice amounts, also sent as the amount string on submit. It stays 0
     * when editing.
     */
    private double ammout = 0;
    /**
     * 0 means edit an existing record. Any other value means create, and that value is forwarded
     * to submitInvoiceInfo.
     */
    private int invoiceType;
    /**
     * 1 is a unit title with the tax-number row visible, 2 a personal title with that row hidden.
     */
    private int titleType = 1;
    /**
     * 1 is on-site pickup and 2 is express delivery; express needs userAddressModel set before
     * submit.
     */
    private int shippingType = 1;
    /**
     * Chosen delivery address. It is null until showUserAddress runs, or, when editing an express
     * record, a stub holding only the stored address id.
     */
    private UserAddressModel userAddressModel;
    /**
     * Record being edited. It is set only on the edit path and read again on submit for its
     * invoice type, amount and id.
     */
    private InvoiceRecordDetailsModel invoiceRecordDetailsModel;

    /**
     * -------------------------------- 创建发票 --------- 开票详情 --------------------------------
     */
    public static void startActivity(Context context,
                                     Class<CreateInvoiceActivity> invoiceListActivityClass,
                                     Map<Integer, UserInvoiceModel> map,
                                     int invoiceType) {
        // The map's values are copied in its key iteration order, which becomes the order of the
        // record ids sent on submit.
        List<UserInvoiceModel> list = new ArrayList<>();
        for (Integer key : map.keySet()) {
            list.add(map.get(key));
        }
        Intent intent = new Intent(context, invoiceListActivityClass);
        intent.putExtra("integer_list", (Serializable) list);
        intent.putExtra("invoice_type", invoiceType);//非0为创建发票
        context.startActivity(intent);
    }

    /**
     * --------------------------------- 2 | 修改过的 ------------------------------------------
     */
    public static void startActivity(Context context,
                                     Class<CreateInvoiceActivity> createInvoiceActivityClass,
                                     InvoiceRecordDetailsModel model,
                                     int invoiceType) {

        // initData treats an invoice_type of 0 as editing, so callers of this overload pass 0 for
        // the record to be loaded. The record is read back with getSerializableExtra.
        Intent intent = new Intent(context, createInvoiceActivityClass);
        intent.putExtra("invoice_type", invoiceType);//0为修改开票记录
        intent.putExtra("invoice_record_details", model);
        context.startActivity(intent);
    }


    @Override
    protected TitleBuilder initBuilerTitle() throws RuntimeException {
        return new TitleBuilder(this)
                .setMiddleTitleBgRes("创建发票")
                .setLeftImageRes(R.drawable.nav_fanhui_hei)
                .setLeftRelativeLayoutListener(this);
    }

    @Override
    protected CreateInvoicePresenter createPresenter() throws RuntimeException {
        return (CreateInvoicePresenter) new CreateInvoicePresenter(this).bulider(this);
    }

    @Override
    protected int getLayout() throws RuntimeException {
        return R.layout.activity_create_invoice;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initData(Bundle savedInstanceState) throws RuntimeException {
        mPresenter.onSubscibe();

        // A missing extra defaults to 0, which takes the edit path and then needs
        // invoice_record_details to be present.
        invoiceType = getIntent().getIntExtra("invoice_type", 0);

        if (invoiceType == 0) {//开票记录

            invoiceRecordDetailsModel = (InvoiceRecordDetailsModel) getIntent().getSerializableExtra("invoice_record_details");

            // In edit mode the delivery type starts from the record. The submit check and the
            // address id follow that stored choice until a delivery toggle is tapped.
            shippingType = invoiceRecordDetailsModel.getShipping_type();
            // The title toggles start from the record's title type and may change it.
            titleType = invoiceRecordDetailsModel.getTitle_type();
            activityCreateInvoiceCkPersonage.setChecked(titleType == 2);
            activityCreateInvoiceRelTaxNumber.setVisibility(titleType == 2 ? View.GONE : View.VISIBLE);

            // An express record gets a stub address holding only its stored id. Submitting without
            // picking again passes the null check and sends that same id.
            if (2 == shippingType) {
                userAddressModel = new UserAddressModel();
                userAddressModel.setId(invoiceRecordDetailsModel.getAddress_id());
            }

            // titleType, shippingType and userAddressModel are set before this call, and the form
            // views are handed over with the record for the presenter to fill.
            mPresenter.settingInvoiceDetails(invoiceRecordDetailsModel,
                    activityCreateInvoiceCkEnterprise,
                    activityCreateInvoiceEdtTitle,
                    activityCreateInvoiceEdtTaxNumber,
                    activityCreateInvoiceEdtAddress,
                    activityCreateInvoiceEdtPhone,
                    activityCreateInvoiceEdtOpenBank,
                    activityCreateInvoiceEdtBankAccount,
                    activityCreateInvoiceTvAmount,
                    activityCreateInvoiceCkExpressage,
                    activityCreateInvoiceCkPick,
                    activityCreateInvoiceTvConsignee,
                    activityCreateInvoiceTvConsigneeHint,
                    activityCreateInvoiceTvConsigneeAddress,
                    activityCreateInvoiceTvConsigneeAddressHint,
                    activityCreateInvoiceTvConsigneePhone,
                    activityCreateInvoiceTvHint,
                    activityCreateInvoiceRelAddress,
                    activityCreateInvoiceTvReminder,
                    activityCreateInvoiceEdtRemark);

        } else {

            // Reads the list built by the first startActivity. An empty list leaves the amount at
            // 0 and the label shows "0.0元".
            userInvoiceModelList = (List<UserInvoiceModel>) getIntent().getSerializableExtra("integer_list");
            for (int i = 0; i < userInvoiceModelList.size(); i++) {
                // Summed in decimal, so 0.1 and 0.2 give 0.3, not 0.30000000000000004.
                ammout = new BigDecimal(String.valueOf(ammout)).add(new BigDecimal(userInvoiceModelList.get(i).getInvoice_amount())).doubleValue();
            }

            // The double's own string form is shown, so records of 120.5 and 30 display "150.5元"
            // and a whole sum of 150 displays "150.0元".
            activityCreateInvoiceTvAmount.setText(ammout + "元");
            // New invoices start with a unit title and pickup, matching the initial values
            // titleType 1 and shippingType 1.
            activityCreateInvoiceCkEnterprise.setChecked(true);
            activityCreateInvoiceCkPick.setChecked(true);
            activityCreateInvoiceTvReminder.setText("自提地址：示例市示例区示例路示例楼101室");
        }


    }

    @Override
    protected void addListener() throws RuntimeException {
        // Every control routes to onClickDoubleListener, which picks its action by view id.
        activityCreateInvoiceCkEnterprise.setOnClickListener(this::onClickDoubleListener);
        activityCreateInvoiceCkExpressage.setOnClickListener(this::onClickDoubleListener);
        activityCreateInvoiceCkPick.setOnClickListener(this::onClickDoubleListener);
        activityCreateInvoiceCkPersonage.setOnClickListener(this::onClickDoubleListener);
        activityCreateInvoiceRelAddress.setOnClickListener(this::onClickDoubleListener);
        activityCreateInvoiceBtnSubmit.setOnClickListener(this::onClickDoubleListener);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onClickDoubleListener(View v) throws RuntimeException {
        // Each toggle pair keeps exactly one side checked. The matching field changes together
        // with the check marks, so the values submitted match what is shown.
        switch (v.getId()) {
            case R.id.activity_create_invoice_ck_enterprise://单位
                titleType = 1;
                activityCreateInvoiceCkEnterprise.setChecked(true);
                activityCreateInvoiceCkPersonage.setChecked(false);
                activityCreateInvoiceRelTaxNumber.setVisibility(View.VISIBLE);
                break;
            case R.id.activity_create_invoice_ck_personage://个人
                titleType = 2;
                activityCreateInvoiceCkEnterprise.setChecked(false);
                activityCreateInvoiceCkPersonage.setChecked(true);
                activityCreateInvoiceRelTaxNumber.setVisibility(View.GONE);
                break;
            case R.id.activity_create_invoice_ck_expressage://快递邮寄
                shippingType = 2;
                activityCreateInvoiceCkPick.setChecked(false);
                activityCreateInvoiceCkExpressage.setChecked(true);
                activityCreateInvoiceRelAddress.setVisibility(View.VISIBLE);
                activityCreateInvoiceTvReminder.setText("发票总金额满500元包邮，不满500则货到付款");
                break;
            case R.id.activity_create_invoice_ck_pick://现场自提
                shippingType = 1;
                activityCreateInvoiceCkPick.setChecked(true);
                activityCreateInvoiceCkExpressage.setChecked(false);
                activityCreateInvoiceRelAddress.setVisibility(View.GONE);

                // Switching to pickup blanks the consignee text and brings back the placeholder
                // hint. userAddressModel itself is kept, but pickup submits an empty address id.
                activityCreateInvoiceTvConsigneeAddress.setText("");
                activityCreateInvoiceTvConsignee.setText("");
                activityCreateInvoiceTvConsigneePhone.setText("");

                activityCreateInvoiceTvHint.setVisibility(View.VISIBLE);
                activityCreateInvoiceTvConsigneeHint.setVisibility(View.GONE);
                activityCreateInvoiceTvConsigneeAddressHint.setVisibility(View.GONE);
                activityCreateInvoiceTvReminder.setText("自提地址：示例市示例区示例路示例楼101室");
                break;
            case R.id.activity_create_invoice_rel_address://地址
                // Opens the address list. This class receives a chosen address in showUserAddress.
                ShippingAddressActivity.startActivity(this, ShippingAddressActivity.class);
                break;
            case R.id.activity_create_invoice_btn_submit://提交
                // Express delivery requires an address. The same check keeps the
                // userAddressModel.getId() calls below from running on null.
                if (2 == shippingType) {

                    if (userAddressModel == null) {
                        ToastUtils.showShort("请选择地址");
                        return;
                    }
                }

                // Editing keeps the record's own invoice type and amount; the title type,
                // delivery and the text fields come from the form.
                if (invoiceType == 0) {

                    mPresenter.updateInvoiceInfo(invoiceRecordDetailsModel.getInvoice_type(),
                            titleType,
                            shippingType,
                            invoiceRecordDetailsModel.getInvoice_amount(),
                            activityCreateInvoiceEdtTitle.getText().toString().trim(),
                            activityCreateInvoiceEdtTaxNumber.getText().toString().trim(),
                            activityCreateInvoiceEdtAddress.getText().toString().trim(),
                            activityCreateInvoiceEdtPhone.getText().toString().trim(),
                            activityCreateInvoiceEdtOpenBank.getText().toString().trim(),
                            activityCreateInvoiceEdtBankAccount.getText().toString().trim(),
                            (1 == shippingType ? "" : String.valueOf(userAddressModel.getId())),
                            invoiceRecordDetailsModel.getId(),
                            activityCreateInvoiceEdtRemark.getText().toString().trim()
                    );
                } else {

                    // Sends the ids of the selected records in list order, together with the
                    // summed amount as a string such as "150.5".
                    List<Integer> list = new ArrayList<>();
                    for (int i = 0; i < userInvoiceModelList.size(); i++) {
                        list.add(userInvoiceModelList.get(i).getId());
                    }
                    mPresenter.submitInvoiceInfo(invoiceType, list,
                            titleType,
                            shippingType,
                            String.valueOf(ammout),
                            activityCreateInvoiceEdtTitle.getText().toString().trim(),
                            activityCreateInvoiceEdtTaxNumber.getText().toString().trim(),
                            activityCreateInvoiceEdtAddress.getText().toString().trim(),
                            activityCreateInvoiceEdtPhone.getText().toString().trim(),
                            activityCreateInvoiceEdtOpenBank.getText().toString().trim(),
                            activityCreateInvoiceEdtBankAccount.getText().toString().trim(),
                            (1 == shippingType ? "" : String.valueOf(userAddressModel.getId())),
                            activityCreateInvoiceEdtRemark.getText().toString().trim()
                    );
                }
                break;
        }
    }

    @Override
    public void setPresenter(CreateInvoiceConstract.Presenter presenter) {
        mPresenter = (CreateInvoicePresenter) checkNotNull(presenter);
    }

    @Override
    public void showErrorMessage(String message) {
        ToastUtils.showShort(message);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showUserAddress(UserAddressModel userAddressModel) {
        // Storing the model here is what lets the express-delivery check on submit pass.
        this.userAddressModel = userAddressModel;
        activityCreateInvoiceTvConsigneeHint.setVisibility(View.VISIBLE);
        activityCreateInvoiceTvConsigneeAddressHint.setVisibility(View.VISIBLE);
        activityCreateInvoiceTvHint.setVisibility(View.GONE);
        activityCreateInvoiceTvConsignee.setText(userAddressModel.getConsignee());
        activityCreateInvoiceTvConsigneePhone.setText(userAddressModel.getMobile());
        // Beijing, Shanghai, Tianjin and Chongqing are province-level cities, so their address
        // leaves out the province: city + "市" + district + address. Any other province reads
        // province + "省" + city + "市" + district + address. A null province name throws
        // NullPointerException at the switch.
        switch (userAddressModel.getProvince_name()) {
            case "北京":
                activityCreateInvoiceTvConsigneeAddress.setText(userAddressModel.getCity_name() + "市" + userAddressModel.getDistrict_name() + userAddressModel.getAddress());
                break;
            case "上海":
                activityCreateInvoiceTvConsigneeAddress.setText(userAddressModel.getCity_name() + "市" + userAddressModel.getDistrict_name() + userAddressModel.getAddress());
                break;
            case "天津":
                activityCreateInvoiceTvConsigneeAddress.setText(userAddressModel.getCity_name() + "市" + userAddressModel.getDistrict_name() + userAddressModel.getAddress());
                break;
            case "重庆":
                activityCreateInvoiceTvConsigneeAddress.setText(userAddressModel.getCity_name() + "市" + userAddressModel.getDistrict_name() + userAddressModel.getAddress());
                break;
            default:
                activityCreateInvoiceTvConsigneeAddress.setText(userAddressModel.getProvince_name() + "省" + userAddressModel.getCity_name() + "市" + userAddressModel.getDistrict_name() + userAddressModel.getAddress());
                break;
        }
    }

    @Override
    public void showSubmitInvoiceInfo() {
        // Posts the "invoice_refresh" tag on RxBus before closing, so any subscriber to that tag
        // can react. The toast then says edit or create, depending on invoiceType.
        RxBus.get().post("invoice_refresh");

        if (invoiceType == 0) {
            ToastUtils.showShort("修改成功");
        } else {
            ToastUtils.showShort("发票创建成功");
        }

        finish();
    }

    @Override
    protected void onDestroys() throws RuntimeException {

    }
}
