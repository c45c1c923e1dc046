/*
 * Shows a goods description, given as HTML markup, in a WebView. The markup goes from the
 * constructor into the fragment arguments, and initData reads it back, adds an inline style to
 * each image tag and loads it as page content. The WebView field must already be bound when
 * initData runs, since it is used there directly. The listener, title and double-click hooks are
 * left empty, and the presenter does no work.
 */
package com.lanlatix.app.fragment.goodsintroduce;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.lanlatix.app.R;
import com.lanlatix.app.base.BaseFragment;
import com.lanlatix.app.utils.JavaMyWebViewClient;
import com.lanlatix.app.utils.TitleBuilder;

@SuppressLint("ValidFragment")
public class GoodsIntroduceFragment extends BaseFragment<GoodsIntroducePresenter> implements GoodsIntroduceConstract.View {

    @BindView(R.id.fragment_goods_introduce)
    WebView fragmentGoodsIntroduce;

    /**
     * The argument is HTML markup, which initData passes to loadDataWithBaseURL as page
     * content. A null value fails in initData at the replace call.
     * It is kept in the arguments, so the system can recreate the fragment through the empty
     * constructor.
     */
    public GoodsIntroduceFragment() {
    }

    /**
     * Stores the markup under the "html" key, the same key initData reads; the class annotation
     * suppresses the lint check on this non-default constructor.
     */
    public GoodsIntroduceFragment(String html) {
        Bundle arguments = new Bundle();
        arguments.putString("html", html);
        setArguments(arguments);
    }

    @Override
    protected TitleBuilder initBuilerTitle(View view) throws RuntimeException {
        return null;
    }

    @Override
    protected int loadViewLayout() {
        return R.layout.goods_introduce;
    }

    @Override
    protected GoodsIntroducePresenter createPresenter() {
        // The cast assumes bulider returns a GoodsIntroducePresenter; any other type throws
        // ClassCastException here.
        return (GoodsIntroducePresenter) new GoodsIntroducePresenter(this).bulider(getActivity());
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initData(Bundle savedInstanceState) throws RuntimeException {
        // The client and settings are set before loading so they apply to this page.
        fragmentGoodsIntroduce.setWebViewClient(new JavaMyWebViewClient());
        fragmentGoodsIntroduce.getSettings().setJavaScriptEnabled(true);
        fragmentGoodsIntroduce.getSettings().setDefaultTextEncodingName("utf-8");
        // Every "<img" gets a style that caps width at the WebView, so "<img src='a.png'>" becomes
        // "<img style='max-width:100%;height:auto;' src='a.png'>" and wide images shrink while
        // keeping their aspect ratio.
        String data = getArguments().getString("html").replace("<img", "<img style='max-width:100%;height:auto;'");
        // With a null base URL, relative links and image paths in the markup have no base to
        // resolve against.
        fragmentGoodsIntroduce.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null);
    }

    @Override
    protected void onClickDoubleListener(View v) throws RuntimeException {

    }

    @Override
    protected void setListener() throws RuntimeException {

    }

    @Override
    public void setPresenter(GoodsIntroduceConstract.Presenter presenter) {
        // Keeps the given presenter only if it is a GoodsIntroducePresenter; otherwise the cast
        // throws.
        mPresenter = (GoodsIntroducePresenter) checkNotNull(presenter);
    }

    @Override
    public void showErrorMessage(String msg) {
        ToastUtils.showShort(msg);
    }

}
