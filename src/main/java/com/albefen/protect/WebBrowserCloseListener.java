/*
 * Click handler on the browser's title bar that finishes WebBrowserActivity without stepping back
 * through the page history.
 */
package com.albefen.protect;

import android.view.View;

class WebBrowserCloseListener implements View.OnClickListener {
	final WebBrowserActivity activity;

	WebBrowserCloseListener(WebBrowserActivity paramWebBrowserActivity) {
		this.activity = paramWebBrowserActivity;
	}
	
	@Override
	public void onClick(View v) {
		this.activity.finish();

	}
}
