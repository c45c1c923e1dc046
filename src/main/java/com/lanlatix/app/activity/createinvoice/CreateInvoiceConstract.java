/*
 * Declares what the create-invoice screen and its presenter call on each other. The presenter
 * creates or updates an invoice from the form's values and fills the form from an existing
 * record's details. The view is told which address was picked and when a submit has finished.
 */
package com.lanlatix.app.activity.createinvoice;

import android.support.v7.widget.AppCompatCheckedTextView;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanlatix.app.base.BasePresenter;
import com.lanlatix.app.base.BaseView;
import com.lanlatix.app.model.InvoiceRecordDetailsModel;
import com.lanlatix.app.model.UserAddressModel;

import java.util.List;

/**
 * Contract between the create-invoice screen and its presenter.
 */
interface CreateInvoiceConstract {
    /**
     * Adds two screen callbacks to those BaseView already declares.
     */
    interface View extends BaseView<Presenter> {
        /**
         * The address picked on the address screen, for express delivery.
         */
        void showUserAddress(UserAddressModel userAddressModel);

        /**
         * The invoice was created or updated.
         */
        void showSubmitInvoiceInfo();
    }

    interface Presenter extends BasePresenter {
        /**
         * Creates an invoice for the orders in orderIds. titleType, shippingType and invoiceType
         * are passed as plain ints whose codes the caller and the server must agree on.
         */
        void submitInvoiceInfo(int titleType, List<Integer> orderIds, int shippingType, int invoiceType,
                               String invoiceTitle, String taxNumber, String address, String phone,
                               String openBank, String bankAccount, String consignee,
                               String consigneeAddress, String consigneePhone);

        /**
         * Takes an existing record's details together with the screen's widgets: the title-type
         * and shipping checks, the title, tax, address, phone, bank and remark fields, the amount,
         * the consignee lines with their hints, the reminder and hint texts, and the address row.
         */
        void settingInvoiceDetails(InvoiceRecordDetailsModel invoiceRecordDetailsModel,
                                   AppCompatCheckedTextView activityCreateInvoiceCkEnterprise,
                                   EditText activityCreateInvoiceEdtTitle,
                                   EditText activityCreateInvoiceEdtTaxNumber,
                                   EditText activityCreateInvoiceEdtAddress,
                                   EditText activityCreateInvoiceEdtPhone,
                                   EditText activityCreateInvoiceEdtOpenBank,
                                   EditText activityCreateInvoiceEdtBankAccount,
                                   TextView activityCreateInvoiceTvAmount,
                                   AppCompatCheckedTextView activityCreateInvoiceCkExpressage,
                                   AppCompatCheckedTextView activityCreateInvoiceCkPick,
                                   TextView activityCreateInvoiceTvConsignee,
                                   TextView activityCreateInvoiceTvConsigneeHint,
                                   TextView activityCreateInvoiceTvConsigneeAddress,
                                   TextView activityCreateInvoiceTvConsigneeAddressHint,
                                   TextView activityCreateInvoiceTvConsigneePhone,
                                   TextView activityCreateInvoiceTvReminder,
                                   RelativeLayout activityCreateInvoiceRelAddress,
                                   TextView activityCreateInvoiceTvHint,
                                   EditText activityCreateInvoiceEdtRemark);

        /**
         * Updates the invoice invoiceId and takes no order ids. The parameter order differs from
         * submitInvoiceInfo, with invoiceType after consigneeAddress, so match arguments by
         * position with care.
         */
        void updateInvoiceInfo(int invoiceId, int titleType, int shippingType, String invoiceTitle,
                               String taxNumber, String address, String phone, String openBank,
                               String bankAccount, String consignee, String consigneeAddress,
                               int invoiceType, String consigneePhone);
    }
}
