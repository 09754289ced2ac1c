/*
 * Receives the update check result and updates the settings screen's version label. Code 0 shows
 * HAS_NEW_VERSION in orange, and code 1 shows the installed version name prefixed with "V". Any
 * other code leaves the label unchanged.
 */
package com.bririlin.fragment;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.bririlin.jianzhidaren.R;

class UpdateCheckListener implements com.umeng.update.l {

	final MySettingActivity activity;

	/**
	 * MySettingActivity.onClick compares this against the label text to choose the update branch,
	 * so the two must match exactly.
	 */
	final static String HAS_NEW_VERSION = "发现新版本";
	
	UpdateCheckListener(MySettingActivity parentActivity) {
		activity = parentActivity;
	}
	
	@Override
	public void a(int code, com.umeng.update.p response) {
		switch (code) {
		case 0:
			// a newer version is available
			activity.versionText.setText(HAS_NEW_VERSION);
			activity.versionText.setTextColor(
					activity.getResources().getColor(R.color.logo_orange));
			break;
		case 1:
			// already up to date: show the installed version
			String versionNumber = null;
			try {
				PackageManager manager = activity.getPackageManager();
				PackageInfo info = manager.getPackageInfo(
						"com.bririlin.jianzhidaren", 0);
				versionNumber = info.versionName;
			} catch (PackageManager.NameNotFoundException nameNotFound) {
				nameNotFound.printStackTrace();
			}
			// A missing or empty version name leaves the label as it was.
			if (versionNumber != null && !"".equals(versionNumber)) {
				activity.versionText.setText("V" + versionNumber);
				activity.versionText.setTextColor(activity.getResources().getColor(
						R.color.label_uncheck));
			}
			break;
		default:
			break;
		}
	}

}
