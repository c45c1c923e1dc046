/*
 * Pairs the screen's View and Presenter roles: the activity implements View and calls the
 * presenter, and the presenter reports results back through the View methods. BaseView supplies
 * setPresenter and showErrorMessage, which the activity implements.
 */
package com.lanlatix.app.activity.alipayattestation;

import android.widget.EditText;

import com.lanlatix.app.base.BasePresenter;
import com.lanlatix.app.base.BaseView;
import com.lanlatix.app.model.IdentityResultModel;
import com.lanlatix.app.model.IdentityServiceModel;
import com.lanlatix.app.ui.deposit.bean.CertInitBean;

interface AlipayAttestationConstract {

    interface View extends BaseView<Presenter> {

        //展示初始化芝麻认证
        void showCertInitBean(CertInitBean certInitBean);

        //展示认证的结果
        void showCertificationResult(Integer integer);

        //展示初始化支付宝跳转信息
        void showIdentityServiceModel(IdentityServiceModel model);

        //展示认证查询结果
        void showIdentityReslut(IdentityResultModel model);
    }

    /**
     * All methods except submitAttestationInfo take plain strings; that one takes the EditText
     * widgets and reads and trims their text itself.
     */
    interface Presenter extends BasePresenter {
        //提交芝麻认证信息
        void submitAttestationInfo(EditText name, EditText cardNunmber);

        //芝麻认证的结果
        void onZMCertifocationFinish(boolean cancelled, boolean passed, int code, String name, String card);

        //初始化支付宝实名认证
        void initIdentitySerivce(String name, String number);

        //查询支付宝实名认证结果
        void queryIdentityResult();
    }
}
