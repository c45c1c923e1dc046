/*
 * Carries the invoice requests through a lazily created singleton: listing invoices by status,
 * applying, history, record details and updating. Every method puts the current user id and token
 * ahead of its own arguments, calls one method of the shared Retrofit service and applies
 * defaultSchedulers(). The create and update calls take long positional lists of mostly strings.
 * In the update call, the order handed to the service differs from the order of this class's
 * parameters, so match arguments by name, not by position.
 */
package com.lanlatix.app.api;

import com.callezo.framework.account.AccountHelper;
import com.callezo.framework.base.PageBean;
import com.lanlatix.app.base.BaseRetrofitManager;
import com.lanlatix.app.base.BaseTransformerManager;
import com.lanlatix.app.model.InvoiceRecordDetailsModel;
import com.lanlatix.app.model.InvoiceRecordModel;
import com.lanlatix.app.model.UserInvoiceModel;

import java.util.List;

import rx.Observable;

/**
 * 发票管理相关的请求
 */

public class InvoiceManageSingleApi {

    /**
     * Volatile so that the double-checked getInstance never publishes an unfinished object.
     */
    private static volatile InvoiceManageSingleApi instance;

    private InvoiceManageSingleApi() {
    }

    public static InvoiceManageSingleApi getInstance() {
        if (instance == null) {
            synchronized (InvoiceManageSingleApi.class) {
                if (instance == null) {
                    instance = new InvoiceManageSingleApi();
                }
            }
        }
        return instance;
    }

    /**
     * 获取用户的发票列表
     *
     * @param status 发票状态
     */
    public Observable<List<UserInvoiceModel>> getUserInvoiceList(int status) {
        // status is sent unchanged as an int; its value is not checked here.
        return BaseRetrofitManager.getInstance().baseService()
                .getUserInvoiceList(AccountHelper.getUserId(), AccountHelper.getToken(), status)
                .compose(BaseTransformerManager.defaultSchedulers());
    }


    /**
     * 用户申请发票
     *
     * @param type        类型
     * @param liftIds     月付单ids
     * @param title       发票抬头
     * @param content     开票内容
     * @param bank        开户行
     * @param accountNum  开户行账号
     * @param registerPho 注册电话
     * @param registerAdd 注册地址
     * @param email       收取邮箱
     * @param remark      备注
     */
    public Observable<Object> createInvoiceInfo(int type, List<Integer> liftIds, int title, int content,
                                                String bank, String accountNum, String registerPho, String registerAdd,
                                                String email, String remark, String bankname, String taxpayerNum,
                                                String name) {
        // createUserInvoice receives the parameters in the same order as this method declares
        // them, and liftIds is passed on as the List itself.
        return BaseRetrofitManager.getInstance().baseService()
                .createUserInvoice(AccountHelper.getUserId(), AccountHelper.getToken(), type, liftIds, title,
                        content, bank, accountNum, registerPho, registerAdd, email, remark, bankname, taxpayerNum,
                        name)
                .compose(BaseTransformerManager.defaultSchedulers());
    }

    /**
     * 历史申请发票
     */
    public Observable<PageBean<InvoiceRecordModel>> getUserHistoryInvoice(int page, int pageSize) {
        // page is passed before pageSize, the same order as this method's parameters.
        return BaseRetrofitManager.getInstance().baseService()
                .getUserHistoryInvoice(AccountHelper.getUserId(), AccountHelper.getToken(), page, pageSize)
                .compose(BaseTransformerManager.defaultSchedulers());
    }

    /**
     * 用户开票记录详情
     *
     * @param invoiceId 发票id
     */
    public Observable<InvoiceRecordDetailsModel> getInvoiceRecordDetails(int invoiceId) {
        return BaseRetrofitManager.getInstance().baseService()
                .getUserInvoiceDetails(AccountHelper.getUserId(), AccountHelper.getToken(), invoiceId)
                .compose(BaseTransformerManager.defaultSchedulers());
    }

    /**
     * 重新修改发票信息
     * type 发票类型 1,2 title 发票抬头 1。个人 2.企业 content 开票内容 1.明细 2.办公用品  3.数码配件
     * bank 开户行 register_phone 注册电话 register_address 注册地址 email 收取邮箱 remark 备注 invoice_id 发票id
     */
    public Observable<Object> updateInvoiceInfo(int id, int title, int content, String bank, String accountNum,
                                                String registerPho, String registerAdd, String email, String remark,
                                                String bankname, String taxpayerNum, int type, String name) {
        // Here the service takes type, taxpayerNum and accountNum first and content near the end.
        // Swapping two String arguments would still compile, so check each position against the
        // service signature when editing.
        return BaseRetrofitManager.getInstance().baseService()
                .updateInvoiceInfo(AccountHelper.getUserId(), AccountHelper.getToken(), type, taxpayerNum,
                        accountNum, title, registerPho, bank, registerAdd, email, remark, bankname, content, name)
                .compose(BaseTransformerManager.defaultSchedulers());
    }
}
