/*
 * Login callback used after registration: it hides the wait indicator, parses the response with
 * Gson into UserInfoResponse, stores the returned user fields on the activity and starts the chat
 * login; status 2 and any other status show toasts instead.
 */
package com.bririlin.jianzhidaren;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.bririlin.callback.RequestCallback;
import com.bririlin.helper.PrefsUtils;
import com.bririlin.model2.UserInfo2;
import com.bririlin.model2.UserInfoResponse;

class RegisterLoginResponseCallback implements RequestCallback {
	final RegisterInfoOneActivity activity;

	RegisterLoginResponseCallback(RegisterInfoOneActivity activity) {
		this.activity = activity;
	}

	@Override
	public void requestSuccess(String response) {
		this.activity.showWait(false);
		try {
			Gson gson = new Gson();
			UserInfoResponse loginResponse = gson.fromJson(response,
					UserInfoResponse.class);
			// A body Gson cannot map, or one that yields null, raises an exception here that the
			// catch only logs, with no message shown.
			if (loginResponse.getStatus() == 1) {
				UserInfo2 userInfo = loginResponse.getData();
				// With status 1 but no data, nothing further happens and no message is shown.
				if (userInfo != null) {
					this.activity.pendingUser = userInfo.getLOGIN_TOKEN();
					this.activity.pendingState = userInfo.getUSER_ID();
					int earnest_money = userInfo.getEarnest_money();
					// The key is the user id in pendingState followed by earnest_money, so each
					// user gets a separate entry in the jrdr.setting preferences.
					PrefsUtils.putInt(
							"jrdr.setting",
							this.activity.pendingState + "earnest_money",
							earnest_money, this.activity);
					this.activity.pendingToken = userInfo.getIM_PASSWORD();
					this.activity.pendingPhone = userInfo.getIM_USERID();
					this.activity.pendingPassword = userInfo.getIM_AVATAR();
					this.activity.username = userInfo.getIM_NIKENAME();
					// pendingPhone and pendingToken hold the IM user id and IM password assigned
					// just above.
					this.activity.loginChat(this.activity.pendingPhone,
							this.activity.pendingToken);
				}
			} else if (loginResponse.getStatus() == 2) {
				this.activity.showToast(this.activity.getResources().getString(R.string.username_or_password_error));
			} else {
				this.activity.showToast(loginResponse.getMsg());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void requestError(VolleyError error) {
		this.activity.showWait(false);
		this.activity.showToast(this.activity.getResources().getString(
				R.string.error_not_good_network));
	}
}
