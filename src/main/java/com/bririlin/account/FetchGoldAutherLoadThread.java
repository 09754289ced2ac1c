package com.bririlin.account;

import com.albefen.http.HttpUtil;
import com.bririlin.api.ApiUrls;
import com.bririlin.helper.AppUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/**
 * Asks the server to return the earnest money to the wallet (type "2" on the earnest-money
 * address). Reports to the handler: 0 wait, 1 returned, 2 network error, 3 refused with a message.
 */
class FetchGoldAutherLoadThread extends Thread {

	final FetchGoldAutherActivity activity;

	FetchGoldAutherLoadThread(FetchGoldAutherActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// An empty user id returns before code 0, so no wait indicator or message appears.
		if ("".equals(activity.userId)) {
			return;
		}
		// This runs off the UI thread because HttpUtil.post blocks, and every result goes through
		// the handler.
		activity.handler.sendEmptyMessage(0);
		try {
			List<BasicNameValuePair> nvps = new ArrayList<BasicNameValuePair>();
			nvps.add(new BasicNameValuePair("type", "2"));
			nvps.add(new BasicNameValuePair("LOGIN_TOKEN", AppUtil.getToken(activity.getApplicationContext())));
			nvps.add(new BasicNameValuePair("USER_ID", AppUtil.getUserId(activity.getApplicationContext())));
			JSONObject obj = new JSONObject(HttpUtil.post(ApiUrls.EARNEST_MONEY_URL, nvps));
			// getInt throws when status is missing, which lands in the catch as a network error.
			if (obj.getInt("status") == 1) {
				activity.handler.sendMessage(activity.handler.obtainMessage(1, obj.optString("msg", "")));
			} else {
				activity.handler.sendMessage(activity.handler.obtainMessage(3, obj.optString("msg", "")));
			}
		} catch (Exception e) {
			e.printStackTrace();
			activity.handler.sendEmptyMessage(2);
		}
	}
}
