/*
 * Runs the invoice form screen's logic between its view and the invoice service. submitInvoiceInfo
 * and updateInvoiceInfo send the form values through InvoiceManageSingleApi, then report either an
 * error message or success back to the view. settingInvoiceDetails copies a saved invoice record
 * into widgets the caller passes in. While subscribed, an address posted on RxBus under the
 * "seletor_user_address" tag is forwarded to the view; onSubscibe sets up that listener and
 * onDestroy removes it.
 */
package com.lanlatix.app.activity.createinvoice;

import android.support.v7.widget.AppCompatCheckedTextView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanlatix.app.api.InvoiceManageSingleApi;
import com.lanlatix.app.base.BaseExceptionManager;
import com.lanlatix.app.base.BaseRequestResult;
import com.lanlatix.app.base.BaseSubscription;
import com.lanlatix.app.model.InvoiceRecordDetailsModel;
import com.lanlatix.app.model.UserAddressModel;
import com.lanlatix.app.rxbus.Event;
import com.lanlatix.app.rxbus.EventSubscriber;
import com.lanlatix.app.rxbus.RxBus;

import java.util.List;

import rx.Observable;

class CreateInvoicePresenter extends BaseSubscription<CreateInvoiceConstract.View>  implements CreateInvoiceConstract.Presenter{

    /**
     * Singleton obtained once in the constructor and used by both request methods.
     */
    private InvoiceManageSingleApi invoiceManageSingleApi;
    /**
     * Kept so onDestroy unregisters exactly the observable that onSubscibe registered. It is null
     * until onSubscibe runs.
     */
    private Observable<Event> registerAddress;

    CreateInvoicePresenter(CreateInvoiceConstract.View view) {
        super(view);
        invoiceManageSingleApi = InvoiceManageSingleApi.getInstance();
    }

    @Override
    public void onSubscibe() {
        // This tag string must match both the event's poster and the tag passed to unregister in
        // onDestroy.
        registerAddress = RxBus.get().register("seletor_user_address", new EventSubscriber<Event>() {
            @Override
            public void onEvent(Event event) {
                // The event's obj is cast without a check, so any event posted under this tag must
                // carry a UserAddressModel or the cast throws.
                UserAddressModel userAddressModel = (UserAddressModel) event.obj;
                view.showUserAddress(userAddressModel);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A pick made after this screen closed must not reach its unbound views.
        RxBus.get().unregister("seletor_user_address", registerAddress);
    }

    /**
     * Sends a new invoice request and ignores the server's reply object. Any successful emission
     * makes the view show its submitted state, while a failure passes the ApiException's message
     * to the view.
     */
    @Override
    public void submitInvoiceInfo(int titleType, List<Integer> orderIds, int shippingType, int invoiceType, String invoiceTitle, String taxNumber, String address, String phone, String openBank, String bankAccount, String consignee, String consigneeAddress, String consigneePhone) {
        invoiceManageSingleApi
                .createInvoiceInfo(titleType,orderIds,shippingType,invoiceType,invoiceTitle,
                        taxNumber,address,phone,openBank,bankAccount,consignee,consigneeAddress,consigneePhone)
                .subscribe(new BaseRequestResult<Object>() {
                    @Override
                    protected void onErrorListener(BaseExceptionManager.ApiException e) {
                        view.showErrorMessage(e.getErrorMessage());
                    }

                    @Override
                    protected void onNextListener(Object o) {
                        view.showSubmitInvoiceInfo();
                    }

                    @Override
                    protected void onCompletedListener() {

                    }
                });
    }



    /**
     * Fills the form from a stored record. Shipping type 1 means pickup and 2 means delivery. For
     * 2, the address row stays visible, the delivery box is checked and the hint shows the
     * delivery note. Any other value, such as 0, checks neither box but still shows the row and
     * that same note.
     */
    @Override
    public void settingInvoiceDetails(InvoiceRecordDetailsModel invoiceRecordDetailsModel, AppCompatCheckedTextView activityCreateInvoiceCkEnterprise, EditText activityCreateInvoiceEdtTitle, EditText activityCreateInvoiceEdtTaxNumber, EditText activityCreateInvoiceEdtAddress, EditText activityCreateInvoiceEdtPhone, EditText activityCreateInvoiceEdtOpenBank, EditText activityCreateInvoiceEdtBankAccount, TextView activityCreateInvoiceTvAmount, AppCompatCheckedTextView activityCreateInvoiceCkExpressage, AppCompatCheckedTextView activityCreateInvoiceCkPick, TextView activityCreateInvoiceTvConsignee, TextView activityCreateInvoiceTvConsigneeHint, TextView activityCreateInvoiceTvConsigneeAddress, TextView activityCreateInvoiceTvConsigneeAddressHint, TextView activityCreateInvoiceTvConsigneePhone, TextView activityCreateInvoiceTvReminder, RelativeLayout activityCreateInvoiceRelAddress, TextView activityCreateInvoiceTvHint, EditText activityCreateInvoiceEdtRemark) {
        activityCreateInvoiceRelAddress.setVisibility(invoiceRecordDetailsModel.getShipping_type() == 1 ? View.GONE : View.VISIBLE);//自提时隐藏地址栏

        // Only title type 1 checks the enterprise box. The personage box is not among the
        // parameters, so its state is left as it was.
        if (invoiceRecordDetailsModel.getTitle_type() == 1){
            activityCreateInvoiceCkEnterprise.setChecked(true);
        }else {
            activityCreateInvoiceCkEnterprise.setChecked(false);
        }
        activityCreateInvoiceEdtTitle.setText(invoiceRecordDetailsModel.getInvoice_title());
        activityCreateInvoiceEdtTaxNumber.setText(invoiceRecordDetailsModel.getTax_number());
        activityCreateInvoiceEdtAddress.setText(invoiceRecordDetailsModel.getAddress());
        activityCreateInvoiceEdtPhone.setText(invoiceRecordDetailsModel.getPhone());
        activityCreateInvoiceEdtOpenBank.setText(invoiceRecordDetailsModel.getOpen_bank());
        activityCreateInvoiceEdtBankAccount.setText(invoiceRecordDetailsModel.getBank_account());

        activityCreateInvoiceTvAmount.setText(invoiceRecordDetailsModel.getInvoice_amount());
        activityCreateInvoiceCkPick.setChecked(invoiceRecordDetailsModel.getShipping_type() == 1);
        activityCreateInvoiceCkExpressage.setChecked(invoiceRecordDetailsModel.getShipping_type() == 2);

        // Same shipping-type split as above: 1 shows a fixed pickup address, and anything else
        // shows a note on the free-shipping threshold.
        activityCreateInvoiceTvHint.setText(1 == invoiceRecordDetailsModel.getShipping_type() ? "自提地址：示例市示例区示例路示例大厦101室" : "发票总金额满500元包邮，不满500则货到付款");

        activityCreateInvoiceEdtRemark.setText(invoiceRecordDetailsModel.getRemark_explain());

        // With no address_details, the consignee views and the reminder keep whatever visibility
        // and text they had. With one, the consignee rows are shown and the reminder is hidden;
        // only the phone view's text is set, not its visibility.
        if (invoiceRecordDetailsModel.getAddress_details()!=null){

            activityCreateInvoiceTvConsigneeHint.setVisibility(View.VISIBLE);
            activityCreateInvoiceTvConsignee.setVisibility(View.VISIBLE);
            activityCreateInvoiceTvConsigneeAddress.setVisibility(View.VISIBLE);
            activityCreateInvoiceTvConsigneeAddressHint.setVisibility(View.VISIBLE);
            activityCreateInvoiceTvReminder.setVisibility(View.GONE);
            activityCreateInvoiceTvConsignee.setText(invoiceRecordDetailsModel.getAddress_details().getConsignee());
            activityCreateInvoiceTvConsigneePhone.setText(invoiceRecordDetailsModel.getAddress_details().getMobile());
            activityCreateInvoiceTvConsigneeAddress.setText(invoiceRecordDetailsModel.getAddress_details().getAddress_details());
        }
    }

    /**
     * Sends an edit of the invoice identified by invoiceId. The argument order differs from
     * submitInvoiceInfo: there are no order ids, and invoiceType comes after consigneeAddress, so
     * positional arguments must follow this order. Success and failure reach the view the same way
     * as for a new submission.
     */
    @Override
    public void updateInvoiceInfo(int invoiceId , int titleType, int shippingType, String invoiceTitle, String taxNumber, String address, String phone, String openBank, String bankAccount, String consignee, String consigneeAddress, int invoiceType, String consigneePhone) {
        invoiceManageSingleApi.updateInvoiceInfo(invoiceId,titleType,shippingType,invoiceTitle,taxNumber,address,phone,openBank,bankAccount,consignee, consigneeAddress,invoiceType, consigneePhone)
                .subscribe(new BaseRequestResult<Object>() {
                    @Override
                    protected void onErrorListener(BaseExceptionManager.ApiException e) {
                        view.showErrorMessage(e.getErrorMessage());
                    }

                    @Override
                    protected void onNextListener(Object o) {
                        view.showSubmitInvoiceInfo();
                    }

                    @Override
                    protected void onCompletedListener() {

                    }
                });
    }
}
