/*
 * Shows an HTML string supplied by the caller in an ItemWebView with JavaScript enabled. The text
 * travels in the fragment arguments under the key "commonProblem" and is read back in initData,
 * not kept in a field. The presenter's onSubscibe is empty and is not called here.
 */
package com.lanlatix.app.fragment.goodsIssue;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.lanlatix.app.R;
import com.lanlatix.app.base.BaseFragment;
import com.lanlatix.app.utils.JavaMyWebViewClient;
import com.lanlatix.app.utils.TitleBuilder;
import com.lanlatix.app.view.slide.ItemWebView;

/**
 * 常见问题
 */
@SuppressLint("ValidFragment")
public class GoodsIssueFragment extends BaseFragment<GoodsIssuePresenter>
        implements GoodsIssueConstract.View {
    @BindView(R.id.fragment_goods_issue)
    ItemWebView fragmentGoodsIssue;

    /**
     * The system recreates the fragment through this constructor; the HTML is kept in the
     * arguments, so it is there again.
     */
    public GoodsIssueFragment() {
    }

    /**
     * Stores the HTML in the arguments under "commonProblem", the key initData reads back.
     */
    public GoodsIssueFragment(String commonProblem) {
        Bundle arguments = new Bundle();
        arguments.putString("commonProblem", commonProblem);
        setArguments(arguments);
    }

    @Override
    protected TitleBuilder initBuilerTitle(View root) throws RuntimeException {
        return null;
    }

    @Override
    protected int loadViewLayout() {
        return R.layout.fragment_goods_issue;
    }

    @Override
    protected GoodsIssuePresenter createPresenter() {
        return (GoodsIssuePresenter) new GoodsIssuePresenter(this).bulider(getActivity());
    }

    /**
     * The lint suppression covers the setJavaScriptEnabled(true) call below.
     */
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initData(Bundle savedInstanceState) throws RuntimeException {

        fragmentGoodsIssue.setWebViewClient(new JavaMyWebViewClient());
        fragmentGoodsIssue.getSettings().setJavaScriptEnabled(true);
        fragmentGoodsIssue.getSettings().setDefaultTextEncodingName("utf-8");
        // loadDataWithBaseURL gets the HTML text itself rather than a URL; the charset in the MIME
        // type keeps non-ASCII text readable.
        String commonProblem = getArguments().getString("commonProblem");
        fragmentGoodsIssue.loadDataWithBaseURL(null, commonProblem, "text/html; charset=utf-8", "UTF-8", null);
        // This client replaces the one set above. Because shouldOverrideUrlLoading returns true,
        // link taps are consumed and the WebView stays on the loaded HTML.
        fragmentGoodsIssue.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return true;
            }
        });
    }

    @Override
    protected void setListener() throws RuntimeException {


    }

    @Override
    protected void onClickDoubleListener(View v) throws RuntimeException {

    }

    @Override
    public void setPresenter(GoodsIssueConstract.Presenter presenter) {
        mPresenter = (GoodsIssuePresenter) checkNotNull(presenter);
    }

    @Override
    public void showErrorMessage(String msg) {
        ToastUtils.showShort(msg);
    }
}
