package com.lanlatix.app.activity.alipayattestation;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lanlatix.app.R;
import com.lanlatix.app.base.BaseActivity;
import com.lanlatix.app.model.IdentityResultModel;
import com.lanlatix.app.model.IdentityServiceModel;
import com.lanlatix.app.ui.deposit.bean.CertInitBean;
import com.lanlatix.app.utils.TitleBuilder;
import com.zmxy.ZMCertification;
import com.zmxy.ZMCertificationListener;

import java.net.URLEncoder;

/**
 * 支付宝认证
 */

public class AlipayAttestationActivity extends BaseActivity<AlipayAttestationPresenter> implements AlipayAttestationConstract.View, ZMCertificationListener {
    /**
     * Filled in by the generated view binding, and read both when next is clicked and in onFinish,
     * so the presenter always receives the text as it stands at that moment.
     */
    @BindView(R.id.activity_alipay_attestation_edt_name)
    EditText activityAlipayAttestationEdtName;
    @BindView(R.id.activity_alipay_attestation_edt_cartnumber)
    EditText activityAlipayAttestationEdtCartnumber;
    @BindView(R.id.activity_alipay_attestation_tv_next)
    TextView activityAlipayAttestationTvNext;

    @Override
    protected int getLayout() throws RuntimeException {
        return R.layout.activity_alipay_attestation;
    }

    @Override
    protected void initData(Bundle savedInstanceState) throws RuntimeException {

    }


    @Override
    protected TitleBuilder initBuilerTitle() throws RuntimeException {
        // The activity itself is passed as the listener for the title bar's left area.
        TitleBuilder titleBuilder = new TitleBuilder(this).setMiddleTitleBgRes("芝麻认证").setLeftImageRes(R.drawable.nav_fanhui_hei).setLeftRelativeLayoutListener(this);
        return titleBuilder;
    }

    @Override
    protected AlipayAttestationPresenter createPresenter() throws RuntimeException {
        // The cast narrows the value bulider returns to the concrete presenter type this method
        // declares.
        return (AlipayAttestationPresenter) new AlipayAttestationPresenter(this).bulider(this);
    }

    @Override
    protected void addListener() throws RuntimeException {
        // Only the next button is wired, so it is the only case onClickDoubleListener acts on.
        activityAlipayAttestationTvNext.setOnClickListener(this::onClickDoubleListener);
    }

    @Override
    protected void onClickDoubleListener(View v) throws RuntimeException {
        switch (v.getId()) {
            case R.id.activity_alipay_attestation_tv_next:// 下一步
                // Inputs are trimmed here, and the presenter checks for empty values and ID
                // format, so bad input ends in a toast and sends no request.
                mPresenter.initIdentitySerivce(activityAlipayAttestationEdtName.getText().toString().trim(), activityAlipayAttestationEdtCartnumber.getText().toString().trim());
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroys() throws RuntimeException {

    }

    @Override
    public void setPresenter(AlipayAttestationConstract.Presenter presenter) {
        mPresenter = (AlipayAttestationPresenter) checkNotNull(presenter);
    }

    @Override
    public void showErrorMessage(String message) {
        ToastUtils.showShort(message);
    }

    @Override
    public void showCertInitBean(CertInitBean certInitBean) {
        //支付宝芝麻认证初始化
        ZMCertification zmCertification = ZMCertification.getInstance();
        // The listener is set before starting, so the SDK's result arrives in onFinish on this
        // activity.
        zmCertification.setZMCertificationListener(this);
        //调用SDK启动
        String bizno = certInitBean.getZhima_customer_certification_initialize_response().getBiz_no();
        //执行认证
        zmCertification.startCertification(this, bizno, "YOUR_MERCHANT_ID", null);
    }

    @Override
    @SuppressLint("DefaultLocale")
    public void showCertificationResult(Integer integer) {
        ToastUtils.showShort(String.format("芝麻认证成功,已为您增加%d信用额度", integer));
        finish();
    }

    @Override
    public void showIdentityServiceModel(IdentityServiceModel model) {
        // open_url is URL-encoded so its own ? and & characters stay inside the url parameter
        // instead of splitting the outer link; the view intent is handled by whichever app claims
        // the alipays scheme.
        String uri1 = "alipays://platformapi/startapp?appId=20000067&url=" + URLEncoder.encode(model.getOpen_url());
        LogUtils.d(uri1);
        Uri uri = Uri.parse(uri1);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(uri);
        startActivity(intent);
    }

    @Override
    public void showIdentityReslut(IdentityResultModel model) {
        // Status 1 closes the screen and 0 shows a failure toast; any other value gives no
        // feedback and leaves the screen open.
        switch (model.getIdentity_status()) {
            case 0:
                ToastUtils.showShort("支付宝认证失败");
                break;
            case 1:
                finish();
                break;
            default:
                break;
        }

    }

    //芝麻认证回调结果
    @Override
    public void onFinish(boolean cancelled, boolean passed, int code) {
        // The fields are read again at callback time, and the presenter passes these values
        // unchanged to the upload when certification passes.
        mPresenter.onZMCertifocationFinish(cancelled, passed, code, activityAlipayAttestationEdtName.getText().toString().trim(), activityAlipayAttestationEdtCartnumber.getText().toString().trim());

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onRestart runs whenever the activity comes back from being stopped, for example after
        // the Alipay app; the query therefore runs on every such return, not only after
        // verification.
        mPresenter.queryIdentityResult();

    }
}
