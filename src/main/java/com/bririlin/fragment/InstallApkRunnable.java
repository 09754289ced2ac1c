/*
 * Posted to the settings screen's handler after a download finishes; it closes the progress
 * dialog, then launches the installer on the saved APK.
 */
package com.bririlin.fragment;

class InstallApkRunnable implements Runnable {

	final MySettingActivity activity;
	
	InstallApkRunnable(MySettingActivity parentActivity) {
		activity = parentActivity;
	}
	
	@Override
	public void run() {
		activity.progressDialog.cancel();
		activity.installApk();
	}

}
