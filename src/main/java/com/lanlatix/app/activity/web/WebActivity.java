/*
 * Opens a WebView screen driven only by intent extras. startActivity packs the values,
 * initBuilerTitle reads the title and the back flag, and initData configures the WebView and loads
 * the url. BaseActivity runs the title step before initData, and both read the same intent.
 */
package com.lanlatix.app.activity.web;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import butterknife.BindView;

import com.lanlatix.app.R;
import com.lanlatix.app.base.BaseActivity;
import com.lanlatix.app.base.BasePresenter;
import com.lanlatix.app.utils.Constant;
import com.lanlatix.app.utils.JavaMyWebViewClient;
import com.lanlatix.app.utils.TitleBuilder;

/**
 * Shows a web page under a title. The extras (Constant.Web) carry the url, the title, a short
 * content text and a cover picture for sharing, and whether sharing and the back button are
 * offered. It makes no requests of its own, so it has no presenter.
 */
public class WebActivity extends BaseActivity<BasePresenter> {

    @BindView(R.id.activity_web_web)
    WebView activityWebWeb;

    /**
     * Each argument becomes an extra under its Constant.Web key, and cls is the Intent's target
     * class.
     */
    public static void startActivity(Context context, Class<WebActivity> cls, String url, String content, String title,
                                     String cover, boolean isShare, boolean isBack) {
        Intent intent = new Intent(context, cls);
        intent.putExtra(Constant.Web.URL, url);
        intent.putExtra(Constant.Web.CONTENT, content);
        intent.putExtra(Constant.Web.TITLE, title);
        intent.putExtra(Constant.Web.COVER, cover);
        intent.putExtra(Constant.Web.IS_SHARE, isShare);
        intent.putExtra(Constant.Web.IS_BACK, isBack);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() throws RuntimeException {
        return R.layout.activity_web;
    }

    @Override
    protected BasePresenter createPresenter() throws RuntimeException {
        // Null is accepted because BaseActivity cancels requests only for a BaseSubscription
        // presenter, and null fails that instanceof check.
        return null;
    }

    @Override
    protected TitleBuilder initBuilerTitle() throws RuntimeException {
        TitleBuilder builder = new TitleBuilder(this).setMiddleTitleBgRes(getIntent().getStringExtra(Constant.Web.TITLE));
        // When IS_BACK is missing it defaults to true, so the back arrow shows unless a caller
        // passed false. A tap on title_rel_left is finished by BaseActivity.onClick before the
        // debounce.
        if (getIntent().getBooleanExtra(Constant.Web.IS_BACK, true)) {
            builder.setLeftImageRes(R.drawable.nav_fanhui_hei).setLeftRelativeLayoutListener(this);
        }
        // BaseActivity.onCreate does not use the returned builder.
        return builder;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initData(Bundle savedInstanceState) throws RuntimeException {
        // The client is set before loadUrl so it already applies to the first page load.
        activityWebWeb.setWebViewClient(new JavaMyWebViewClient());
        // JavaScript and DOM storage are switched on before the load for the same reason: the
        // first page needs them.
        activityWebWeb.getSettings().setJavaScriptEnabled(true);
        activityWebWeb.getSettings().setDomStorageEnabled(true);
        activityWebWeb.loadUrl(getIntent().getStringExtra(Constant.Web.URL));
    }

    @Override
    protected void addListener() throws RuntimeException {

    }

    @Override
    protected void onClickDoubleListener(View v) throws RuntimeException {

    }

    @Override
    protected void onDestroys() throws RuntimeException {

    }
}
