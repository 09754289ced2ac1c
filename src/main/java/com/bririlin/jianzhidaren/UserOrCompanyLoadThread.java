/*
 * Background thread that sends a request to the activity's API URL with postRequest. It passes the
 * reply to parseVersionInfo unless the reply equals the string connect_fail.
 */
package com.bririlin.jianzhidaren;

class UserOrCompanyLoadThread extends Thread {
	final UserOrCompanyActivity activity;
	
	UserOrCompanyLoadThread(UserOrCompanyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		String result = activity.postRequest(activity.apiUrl);
		if (!"connect_fail".equals(result))
			activity.parseVersionInfo(result);
	}
}
