/*
 * Handles the user-info request result: the wait indicator is hidden on both paths, a status of 1
 * binds the parsed profile, other statuses toast the server message, and network errors toast a
 * fixed notice.
 */
package com.bririlin.quanzi;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.bririlin.callback.RequestCallback;
import com.bririlin.model.UserInfoResponse;

class UserInfoLoadCallback implements RequestCallback {
	final UserInfoActivity activity;

	UserInfoLoadCallback(UserInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void requestSuccess(String response) {
		activity.showWait(false);
		try {
			UserInfoResponse uResponse = new Gson().fromJson(response,
					UserInfoResponse.class);
			if (uResponse.getStatus() == 1) {
				activity.bindUserInfo(uResponse.getUserInfo());
			} else {
				activity.showToast(uResponse.getMsg());
			}
		} catch (Exception e) {
			// Malformed JSON is only logged, leaving the profile views unbound.
			e.printStackTrace();
		}
		
	}

	@Override
	public void requestError(VolleyError e) {
		activity.showToast("通讯失败，请检查网络");
		e.printStackTrace();
		activity.showWait(false);
	}
}
