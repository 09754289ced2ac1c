/*
 * Handles the reply to a verification-code send on ForgetPwdActivity. Both outcomes hide the wait
 * indicator and clear requesting; a success starts the resend countdown, while any other status or
 * error shows a toast.
 */
package com.bririlin.jianzhidaren;

import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

import com.bririlin.callback.RequestCallback;

class SendCodeCallback implements RequestCallback {
	final ForgetPwdActivity activity;

	SendCodeCallback(ForgetPwdActivity activity) {
		this.activity = activity;
	}

	@Override
	public void requestSuccess(String json) {
		activity.showWait(false);
		try {
			activity.requesting = false;
			JSONObject obj;

			obj = new JSONObject(json);
			int status = obj.getInt("status");

			// msg is read before the status check, so a reply without msg falls into the catch
			// block even when status is 1.
			String msg = obj.getString("msg");
			if (status == 1) {
				activity.showToast("请求发送成功，请稍候...");
				// disabled guards the countdown: only a success while it is false posts
				// countdownTask after 500 ms, and CountdownRunnable clears it at the end, so
				// repeated successes never start a second chain.
				if(!activity.disabled){
					activity.disabled = true;
					activity.handler.postDelayed(activity.countdownTask, 500);
				}
			} else {
				activity.showToast(msg);
			}
		} catch (JSONException e) {
			activity.showToast("获取验证码失败");
			e.printStackTrace();
		}

	}

	@Override
	public void requestError(VolleyError error) {
		activity.showWait(false);
		error.printStackTrace();
		activity.requesting = false;
		activity.showToast("获取验证码失败,请检查网络环境");
	}

}
