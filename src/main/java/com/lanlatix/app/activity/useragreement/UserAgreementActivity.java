/*
 * Shows one text document in a WebView, chosen by a key that the caller passes in. The static
 * startActivity stores the key in the intent under "doc_key", and initData reads it back and asks
 * the presenter for the document. The presenter calls back either showDocUmentModel, which loads
 * the returned content as HTML into the bound WebView, or showErrorMessage, which shows a short
 * toast. The WebView field is filled by the generated binding before initData can use it.
 */
package com.lanlatix.app.activity.useragreement;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.lanlatix.app.R;
import com.lanlatix.app.base.BaseActivity;
import com.lanlatix.app.ui.common.bean.DocumentBean;
import com.lanlatix.app.utils.JavaMyWebViewClient;
import com.lanlatix.app.utils.TitleBuilder;

public class UserAgreementActivity extends BaseActivity<UserAgreementPresenter> implements UserAgreementConstract.View {

    @Override
    protected void addListener() throws RuntimeException {

    }

    @Override
    protected void onDestroys() throws RuntimeException {

    }

    @Override
    protected int getLayout() throws RuntimeException {
        return R.layout.activity_user_agreement;
    }

    @Override
    protected TitleBuilder initBuilerTitle() throws RuntimeException {
        // The title bar has a back icon on the left, and taps on it go to this activity as the
        // listener.
        return new TitleBuilder(this).setMiddleTitleBgRes("协议内容")
                .setLeftImageRes(R.drawable.nav_fanhui_hei).setLeftRelativeLayoutListener(this);
    }

    @Override
    protected void onClickDoubleListener(View v) throws RuntimeException {

    }

    @Override
    protected UserAgreementPresenter createPresenter() throws RuntimeException {
        // bulider is given the same activity again, so the presenter it returns is tied to this
        // screen.
        return (UserAgreementPresenter) new UserAgreementPresenter(this).bulider(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) throws RuntimeException {
        mPresenter.onSubscibe();
        // getStringExtra returns null when the extra is absent, and that null goes to the request
        // unchanged.
        mPresenter.getDocAgreement(getIntent().getStringExtra("doc_key"));
    }

    @Override
    public void setPresenter(UserAgreementConstract.Presenter presenter) {
        mPresenter = (UserAgreementPresenter) checkNotNull(presenter);
    }

    @Override
    public void showErrorMessage(String errorMessage) {
        ToastUtils.showShort(errorMessage);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void showDocUmentModel(DocumentBean model) {
        // The content string is loaded below with a text/html MIME type, so any markup in it is
        // rendered.
        String mWebContent = model.getContent();
        activityUserAgreementWeb.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        activityUserAgreementWeb.setWebViewClient(new JavaMyWebViewClient());
        // With JavaScript on, scripts embedded in the document content run inside the WebView.
        activityUserAgreementWeb.getSettings().setJavaScriptEnabled(true);
        activityUserAgreementWeb.getSettings().setDefaultTextEncodingName("utf-8");
        // The encoding argument names the charset so that the Chinese text in the content decodes
        // as UTF-8.
        activityUserAgreementWeb.loadDataWithBaseURL(null, mWebContent, "text/html", "UTF-8", null);
    }

    /**
     * Set by UserAgreementActivity_ViewBinding from the layout and set back to null on unbind, so
     * it is only usable while bound.
     */
    @BindView(R.id.activity_user_agreement_web)
    WebView activityUserAgreementWeb;

    /**
     * The key is stored under "doc_key", the same name initData reads, so the two strings must
     * stay identical.
     */
    public static void startActivity(Context context, Class<UserAgreementActivity> activity, String key){
        Intent intent = new Intent(context,activity);
        intent.putExtra("doc_key",key);
        context.startActivity(intent);
    }
}
