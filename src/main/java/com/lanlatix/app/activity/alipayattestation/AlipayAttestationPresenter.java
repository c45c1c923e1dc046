/*
 * Validates user input, calls the AlipayAttestationSingleApi singleton, and routes every success
 * or ApiException back to the view. initIdentitySerivce and queryIdentityResult form the jump-out
 * flow, where a service URL is requested and the result is fetched later. submitAttestationInfo,
 * onZMCertifocationFinish and uploadCertificationResult form the SDK flow, where a cert init bean
 * goes to the view and a passed result is uploaded. The submit and upload subscriptions are added
 * to the base class's subscriptions collection.
 */
package com.lanlatix.app.activity.alipayattestation;

import android.text.TextUtils;
import android.widget.EditText;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.lanlatix.app.api.AlipayAttestationSingleApi;
import com.lanlatix.app.base.BaseExceptionManager;
import com.lanlatix.app.base.BaseRequestResult;
import com.lanlatix.app.base.BaseSubscription;
import com.lanlatix.app.model.IdentityResultModel;
import com.lanlatix.app.model.IdentityServiceModel;
import com.lanlatix.app.ui.deposit.bean.CertInitBean;
import com.lanlatix.app.utils.IDCardUtils;

import java.text.ParseException;

import rx.Subscription;

class AlipayAttestationPresenter extends BaseSubscription<AlipayAttestationConstract.View> implements AlipayAttestationConstract.Presenter {
    /**
     * Fetched once in the constructor and used for every request this presenter makes.
     */
    private AlipayAttestationSingleApi alipayAttestationSingleApi;

    AlipayAttestationPresenter(AlipayAttestationConstract.View mView) {
        super(mView);
        alipayAttestationSingleApi = AlipayAttestationSingleApi.getInstance();
    }

    @Override
    public void onSubscibe() {

    }

    @Override
    public void submitAttestationInfo(EditText name, EditText cardNunmber) {
        // The checks run in order (empty name, empty number, then ID format); the first failure
        // shows its message and returns without a request.
        if (TextUtils.isEmpty(name.getText().toString().trim())) {
            view.showErrorMessage("请输入身份证上的姓名");
            return;
        }
        if (TextUtils.isEmpty(cardNunmber.getText().toString().trim())) {
            view.showErrorMessage("请输入正确的身份证号");
            return;
        }
        // Either the 18-character or the 15-character ID form is accepted.
        if (!(RegexUtils.isIDCard18(cardNunmber.getText().toString().trim()) || RegexUtils.isIDCard15(cardNunmber.getText().toString().trim()))) {
            view.showErrorMessage("请输入正确的身份证号");
            return;
        }
        Subscription subscription = alipayAttestationSingleApi.submitAttestation(name.getText().toString().trim(), cardNunmber.getText().toString().trim()).subscribe(new BaseRequestResult<CertInitBean>() {
            @Override
            protected void onErrorListener(BaseExceptionManager.ApiException e) {
                view.showErrorMessage(e.getErrorMessage());
            }

            @Override
            protected void onNextListener(CertInitBean certInitBean) {
                view.showCertInitBean(certInitBean);
            }

            @Override
            protected void onCompletedListener() {

            }
        });
        subscriptions.add(subscription);

    }

    @Override
    public void onZMCertifocationFinish(boolean cancelled, boolean passed, int resultCode, String name, String cardNumber) {

        // cancelled is checked before passed, so a cancelled run never uploads; for example,
        // cancelled=false, passed=false, code=16 skips the code-2 branch and shows the
        // too-many-uses message.
        if (cancelled) {
            view.showErrorMessage("您取消了芝麻认证");
        } else if (passed) {
            // Only a passing run is uploaded, always with status "1".
            uploadCertificationResult("1", name, cardNumber);
        } else if (resultCode == 2) {
            view.showErrorMessage("您的手机不支持芝麻认证");
        } else {
            switch (resultCode) {
                case 15:
                    view.showErrorMessage("身份证号和姓名的格式不正确");
                    break;
                case 16:
                    view.showErrorMessage("身份证号和姓名在一天内使用次数过多");
                    break;
                case 18:
                    view.showErrorMessage("没有写存储空间的权限");
                    break;
                default:
                    view.showErrorMessage("芝麻认证失败");
                    break;
            }
        }
    }

    @Override
    public void queryIdentityResult() {
        alipayAttestationSingleApi.queryIdentityReslut().subscribe(new BaseRequestResult<IdentityResultModel>() {
            @Override
            protected void onErrorListener(BaseExceptionManager.ApiException e) {
                // Code 409 is only logged, so the user sees nothing for it; every other error code
                // shows its message.
                switch (e.getCode()) {
                    case 409:
                        LogUtils.d(e.getErrorMessage());
                        break;
                    default:
                        view.showErrorMessage(e.getErrorMessage());
                        break;
                }

            }

            @Override
            protected void onNextListener(IdentityResultModel identityResultModel) {
                view.showIdentityReslut(identityResultModel);
            }

            @Override
            protected void onCompletedListener() {

            }
        });

    }

    @Override
    public void initIdentitySerivce(String name, String number) {
        // TextUtils.isEmpty is also true for null, so a null name stops here.
        if (TextUtils.isEmpty(name)) {
            view.showErrorMessage("请输入身份证姓名！");
            return;
        }
        if (TextUtils.isEmpty(number)) {
            view.showErrorMessage("请输入身份证号码");
            return;
        }
        try {
            // IDCardValidate can throw ParseException; the catch below only prints it, so the user
            // gets no message and no request is sent.
            if (!IDCardUtils.IDCardValidate(number)) {
                view.showErrorMessage("请输入正确的身份证号码");
                return;
            }
            // Unlike the other requests here, this subscriber is given getContext().
            alipayAttestationSingleApi.initIdentitySerivce(name, number).subscribe(new BaseRequestResult<IdentityServiceModel>(getContext()) {
                @Override
                protected void onErrorListener(BaseExceptionManager.ApiException e) {
                    view.showErrorMessage(e.getErrorMessage());
                }

                @Override
                protected void onNextListener(IdentityServiceModel identityServiceModel) {
                    view.showIdentityServiceModel(identityServiceModel);
                }

                @Override
                protected void onCompletedListener() {

                }
            });
        } catch (ParseException e) {
            e.printStackTrace();
        }

    }

    //上传芝麻认证的结果
    private void uploadCertificationResult(String status, String name, String cardNumber) {
        // The Integer in the response goes to showCertificationResult, which puts it into the
        // credit-increase message.
        Subscription subscription = alipayAttestationSingleApi.updateCertificationResult(status, name, cardNumber).subscribe(new BaseRequestResult<Integer>() {
            @Override
            protected void onErrorListener(BaseExceptionManager.ApiException e) {
                view.showErrorMessage(e.getErrorMessage());
            }

            @Override
            protected void onNextListener(Integer integer) {
                view.showCertificationResult(integer);
            }

            @Override
            protected void onCompletedListener() {

            }
        });
        subscriptions.add(subscription);
    }
}
