/*
 * Chrome client for WebBrowserActivity that shows JavaScript alerts in the app's own dialog and
 * ignores page titles.
 */
package com.albefen.protect;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.bririlin.ui.widget.DialogBuilder;

class WebBrowserChromeClient extends WebChromeClient {
	final WebBrowserActivity activity;
	
	WebBrowserChromeClient(WebBrowserActivity paramWebBrowserActivity)
	{
		this.activity = paramWebBrowserActivity;
	}
	
	public void onReceivedTitle(WebView view, String title) {
	}

	/**
	 * result.confirm() runs first, so the page's script resumes without waiting for the user.
	 * Returning true suppresses the WebView's default alert. No dialog is shown while the activity
	 * is finishing.
	 */
	public boolean onJsAlert(WebView view, String url, String message,
			JsResult result) {
		result.confirm();
		if (!activity.isFinishing()) {
			new DialogBuilder(view.getContext())
			.setTitle("提示")
			.setMessage(message)
			.setPositiveButton("确定", new AlertOkListener(this)).create().show();
		
		}
		return true;
	}
}
