package com.lanlatix.app.utils;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps links tapped in a page inside the same WebView.
 */
public class JavaMyWebViewClient extends WebViewClient {

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Every URL is loaded here whatever its scheme. Returning true keeps the system from
        // handling it.
        view.loadUrl(url);
        return true;
    }
}
