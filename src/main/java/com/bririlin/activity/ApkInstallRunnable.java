/*
 * Runs on the UI thread: closes the download progress dialog, then installs the APK that
 * ApkDownloadThread saved under the same file name.
 */
package com.bririlin.activity;

import com.bririlin.helper.AppUtil;

class ApkInstallRunnable implements Runnable {
	final Set settings;

	ApkInstallRunnable(Set settings) {
		this.settings = settings;
	}

	public void run() {
		settings.downloadDialog.cancel();
		AppUtil.installApkFromPath(settings, "/JinPaizhuli.apk");
	}
}
