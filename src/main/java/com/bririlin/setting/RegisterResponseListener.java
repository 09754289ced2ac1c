/*
 * Handles the feedback answer: hides the wait indicator, then shows thanks, the server's msg, or a
 * retry message.
 */
package com.bririlin.setting;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Tells the result of sending feedback; status 1 shows "发送成功", whose button closes the screen.
 */
class RegisterResponseListener implements Response.Listener<String> {
	final SuggestActivity activity;

	RegisterResponseListener(SuggestActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String response) {
		activity.showWait(false);
		try {
			JSONObject json = new JSONObject(response);
			// getInt throws when status is missing or not a number, which lands in the catch.
			if (json.getInt("status") == 1) {
				activity.showAlertDialog("感谢您的宝贵意见，我们会尽快处理", "发送成功");
			} else {
				// optString gives an empty message when msg is absent.
				activity.showAlertDialog(json.optString("msg"), "提交失败");
			}
		} catch (JSONException e) {
			e.printStackTrace();
			activity.showAlertDialog("提交异常，请重试", "提交失败");
		}
	}
}
