/*
 * Parses the login reply for FindPJLoginActivity with org.json and either reports failure, opens
 * FeiJiPageActivity, or stores the session and hands over to chat login. Failure paths re-enable
 * loginButton and show a toast. On status 1 the user id, token, deposit flag and IM credentials
 * are written to the activity before im_login is called with them.
 */
package com.bririlin.jianzhidaren;

import android.content.Intent;
import android.content.SharedPreferences;

import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

import com.bririlin.callback.RequestCallback;

class FindPJLoginCallback implements RequestCallback {
	final FindPJLoginActivity activity;

	FindPJLoginCallback(FindPJLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void requestSuccess(String json) {
		try {
			JSONObject obj = new JSONObject(json);
			int status = obj.getInt("status");
			// msg is read before any branch, so a reply without msg goes to the catch block even
			// when status is 1.
			String msg = obj.getString("msg");

			// On status 1 the wait indicator is left showing while im_login continues the login.
			if (status != 1) {
				activity.showWait(false);
			}

			if (status == 2) {
				activity.loginButton.setClickable(true);
				activity.showToast(msg);
			} else if (status == 4) {
				// 切换到飞机页面!
				String fejiMsg = obj.getString("run_over_activity_title");
				Intent intent = new Intent();
				intent.setClass(activity, FeiJiPageActivity.class);
				intent.putExtra("title", new StringBuilder(String.valueOf(fejiMsg)).toString());
				activity.startActivity(intent);
				activity.finish();
			} else if (status == 3) {
				activity.loginButton.setClickable(true);
				activity.showToast(msg);
			} else if (status == 1) {
				JSONObject data = obj.getJSONObject("data");
				activity.loginToken = data.getString("LOGIN_TOKEN");
				activity.userId = data.getInt("USER_ID");

				int earnest_money = data.getInt("earnest_money");
				SharedPreferences.Editor editor = activity.settings.edit();
				// The key is the user id followed by haschengyijin, e.g. user 42 gets
				// 42haschengyijin, set true only when earnest_money is 1.
				if (earnest_money == 1) {// 1已付收 0 未付费
					editor.putBoolean(
							new StringBuilder(String.valueOf(activity.userId))
									.append("haschengyijin").toString(),
							true);

				} else {
					editor.putBoolean(
							new StringBuilder(String.valueOf(activity.userId))
									.append("haschengyijin").toString(), false);

				}
				// commit() writes synchronously, so the flag is stored before chat login starts.
				editor.commit();

				activity.imPassword = data.getString("IM_PASSWORD");
				activity.imUserId = data.getString("IM_USERID");
				activity.imAvatar = data.getString("IM_AVATAR");
				activity.imNickname = data.getString("IM_NIKENAME");

				activity.im_login(activity.imUserId, activity.imPassword);
			} else {
				activity.showToast("登录失败");
				activity.loginButton.setClickable(true);
			}
		} catch (JSONException e) {
			// A missing or mistyped field in any branch lands here; the wait indicator is hidden
			// again because status 1 had left it showing.
			e.printStackTrace();
			activity.showToast("登录失败");
			activity.loginButton.setClickable(true);
			activity.showWait(false);
		}
	}

	@Override
	public void requestError(VolleyError error) {
		activity.showWait(false);
		activity.showToast("请求服务器失败");
		activity.loginButton.setClickable(true);
	}

}
