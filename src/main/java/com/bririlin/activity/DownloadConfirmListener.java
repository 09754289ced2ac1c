/*
 * Confirm button of the download prompt: records an analytics event, closes the prompt, opens the
 * progress dialog and starts the download from the URL stored under agent_update_url.
 * showDownloadProgress must run before downloadApk, because the download thread uses
 * downloadDialog at once.
 */
package com.bririlin.activity;

import android.content.DialogInterface;

import com.tendcloud.tenddata.TCAgent;

class DownloadConfirmListener implements DialogInterface.OnClickListener {
	final Set settings;

	DownloadConfirmListener(Set settings) {
		this.settings = settings;
	}

	public void onClick(DialogInterface dialog, int which) {
		TCAgent.onEvent(settings,
				"android我——设置——下载商家版点击次数",
				"android我——设置——下载商家版点击次数");
		dialog.dismiss();
		settings.showDownloadProgress();
		settings.downloadApk(settings.prefs.getString("agent_update_url",
				"http://www.downloads.example"));
	}
}
