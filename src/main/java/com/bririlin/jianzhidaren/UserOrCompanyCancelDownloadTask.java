/*
 * Closes the download progress dialog and then asks the activity to install the downloaded
 * package.
 */
package com.bririlin.jianzhidaren;

class UserOrCompanyCancelDownloadTask implements Runnable{
	final UserOrCompanyActivity activity;
	
	UserOrCompanyCancelDownloadTask(UserOrCompanyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.progressDialog.cancel();
		activity.installApk();
	}
}
