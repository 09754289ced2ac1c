/*
 * Parses a profile response. Status 1 replaces info.userInfo with the mapped "userInfo" object,
 * and any other status shows a no-such-user toast; in both cases the screen is rebound.
 */
package com.bririlin.quanzi;

import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;
import com.bririlin.util.JsonMapper;
import com.bririlin.model.HuanxingUserInfo;

import org.json.JSONException;
import org.json.JSONObject;

class UserInfoResponseListener implements Response.Listener<Object> {

	final UserInfo info;

	UserInfoResponseListener(UserInfo info) {
		this.info = info;
	}

	@Override
	public void onResponse(Object response) {
		handleUserInfoResponse((String) response);
	}

	public void handleUserInfoResponse(String response) {
		Log.e("response", response);

		info.showWait(false);
		JSONObject json;
		try {
			json = new JSONObject(response);
			if (json.getInt("status") == 1) {
				JSONObject userInfoObject = json.getJSONObject("userInfo");
				info.userInfo = (HuanxingUserInfo) JsonMapper.fromJson(
						userInfoObject, HuanxingUserInfo.class);

			} else {
				Toast.makeText(info.getApplicationContext(), "无此用户", 0).show();
			}
			// On a status other than 1, bindUserInfo runs with whatever userInfo was already set.
			info.bindUserInfo();
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}
}
