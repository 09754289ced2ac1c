package com.bririlin.jianzhidaren;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * A download link in the banner page is handed to the system, which opens it in a browser.
 */
class AppDownloadListener implements DownloadListener {
	final BannerWebviewActivity activity;

	AppDownloadListener(BannerWebviewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
			long contentLength) {
		// If no app can open the link, startActivity throws. The user gets a toast instead of a
		// crash.
		try {
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
		} catch (ActivityNotFoundException e) {
			activity.showToast("没有可以下载的应用");
		}
	}
}
