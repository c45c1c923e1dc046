/*
 * Shows the rental agreement. On start it asks its presenter for the "rental_agreement" document.
 * The presenter then calls back with a DocumentBean, whose HTML content is rendered in a WebView,
 * or with an error message, which is shown as a short toast.
 */
package com.lanlatix.app.activity.rentdocument;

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

public class RentDocumentActivity extends BaseActivity<RentDocumentPresenter> implements RentDocumentConstract.View {

    @BindView(R.id.activity_rent_document_web)
    WebView activityRentDocumentWeb;

    @Override
    protected TitleBuilder initBuilerTitle() throws RuntimeException {
        // The title bar gets a fixed middle title and a back-arrow image, and this activity is
        // registered as the listener for the left area.
        return new TitleBuilder(this)
                .setMiddleTitleBgRes("租赁协议")
                .setLeftImageRes(R.drawable.nav_fanhui_hei)
                .setLeftRelativeLayoutListener(this);
    }

    @Override
    protected RentDocumentPresenter createPresenter() throws RuntimeException {
        return (RentDocumentPresenter) new RentDocumentPresenter(this).bulider(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) throws RuntimeException {
        // onSubscibe runs first, but this presenter's version is empty, so the request below is
        // what fetches the document.
        mPresenter.onSubscibe();
        // The type key selects which document the API returns. The answer arrives later through
        // showDocumentModel or showErrorMessage.
        mPresenter.getDocument("rental_agreement");
    }

    @Override
    protected void addListener() throws RuntimeException {

    }

    @Override
    protected void onClickDoubleListener(View view) throws RuntimeException {

    }

    @Override
    protected int getLayout() throws RuntimeException {
        return R.layout.activity_rent_document;
    }

    @Override
    public void setPresenter(RentDocumentConstract.Presenter presenter) {
        // The cast throws ClassCastException if any other Presenter implementation is passed in.
        mPresenter = (RentDocumentPresenter) checkNotNull(presenter);
    }

    @Override
    public void showErrorMessage(String errorMessage) {
        ToastUtils.showShort(errorMessage);
    }

    @Override
    protected void onDestroys() throws RuntimeException {

    }

    @Override
    public void showDocumentModel(DocumentBean documentBean) {
        // Called from the presenter's onNextListener. A null bean throws NullPointerException
        // here.
        String content = documentBean.getContent();

        activityRentDocumentWeb.setWebViewClient(new WebViewClient(){
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        activityRentDocumentWeb.setWebViewClient(new JavaMyWebViewClient());
        // JavaScript is enabled so scripts inside the agreement HTML can run. The default encoding
        // applies to text whose encoding the page does not declare.
        activityRentDocumentWeb.getSettings().setJavaScriptEnabled(true);
        // The load below passes a null base URL, so relative links in the HTML resolve against
        // about:blank.
        activityRentDocumentWeb.getSettings().setDefaultTextEncodingName("utf-8");
        // The HTML comes straight from the document bean; a null content reaches
        // loadDataWithBaseURL as it is.
        activityRentDocumentWeb.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
    }
}
