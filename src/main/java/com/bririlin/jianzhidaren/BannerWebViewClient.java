/*
 * Keeps each link clicked in the banner WebView inside that same WebView.
 */
package com.bririlin.jianzhidaren;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class BannerWebViewClient extends WebViewClient {

    final BannerWebviewActivity activity;

    BannerWebViewClient(BannerWebviewActivity activity) {
        this.activity = activity;
    }

    /**
     * Loading the URL here and returning true tells the system the app handled it, so it is not
     * passed elsewhere.
     */
    public boolean shouldOverrideUrlLoading(WebView webView, String s) {
        webView.loadUrl(s);
        return true;
    }

}
