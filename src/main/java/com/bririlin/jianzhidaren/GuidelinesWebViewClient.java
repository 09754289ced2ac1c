package com.bririlin.jianzhidaren;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps links inside the guide page and ends the wait once a page is loaded.
 */
class GuidelinesWebViewClient extends WebViewClient {
	final NoviceGuidelinesDetailActivity activity;

	GuidelinesWebViewClient(NoviceGuidelinesDetailActivity activity) {
		this.activity = activity;
	}

	/**
	 * Returning true after loadUrl keeps every link in this WebView instead of a browser.
	 */
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		activity.showWait(false);
	}

	/**
	 * A failed load also closes the wait dialog.
	 */
	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		activity.showWait(false);
		activity.showToast("页面加载失败");
	}
}
