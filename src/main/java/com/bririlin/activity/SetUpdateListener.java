/*
 * Receives the results of the update check registered in Set.checkUmengUpdate and rewrites Set's
 * version label. Status 0 shows the new-version marker in red, status 1 restores V plus the
 * installed version name in green, and other statuses leave the label unchanged.
 */
package com.bririlin.activity;

import android.content.pm.PackageManager;

import com.bririlin.jianzhidaren.R;
import com.umeng.update.l;
import com.umeng.update.p;

class SetUpdateListener implements l {
	final Set settings;

	SetUpdateListener(Set settings) {
		this.settings = settings;
	}

	@Override
	public void a(int updateStatus, p response) {
		String mVersionName;
		switch (updateStatus) {
		case 0: // has update
			// Set.onClick compares the label against this exact text for the update entry, so the
			// two strings must stay equal.
			settings.versionText.setText("发现新版本");
			settings.versionText.setTextColor(settings.getResources().getColor(
					R.color.settings_red_text));
			break;
		case 1: // has no update
			mVersionName = null;

			try {
				// Same lookup as in Set.initData; if the name is missing or empty, the label keeps
				// whatever text it had.
				mVersionName = settings.getPackageManager().getPackageInfo("com.bririlin.jianzhidaren", 0).versionName;
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}

			if (mVersionName != null && !"".equals(mVersionName)) {
				settings.versionText.setText("V" + mVersionName);
				settings.versionText.setTextColor(settings.getResources().getColor(R.color.settings_green_text));
			}
			break;
		default:
		}

	}
}
