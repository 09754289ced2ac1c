/*
 * Handles the code-verification reply on ForgetPwdActivity. Both paths clear requesting and hide
 * the wait indicator first; status 1 moves on through openNextStep, any other status toasts the
 * server message, and a network error toasts a generic failure.
 */
package com.bririlin.jianzhidaren;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.bririlin.callback.RequestCallback;
import com.bririlin.model2.SendCodeResponse;

class VerifyCodeCallback implements RequestCallback {
	final ForgetPwdActivity activity;
	VerifyCodeCallback(ForgetPwdActivity owner) {
		activity=owner;
	}

	@Override
	public void requestSuccess(String json) {
        activity.requesting = false;
		activity.showWait(false);
		Gson gson = new Gson();
		SendCodeResponse res = gson.fromJson(json, SendCodeResponse.class);
		int status = res.getStatus();
		if (status == 1) {
			// 验证通过
			activity.openNextStep();
		} else {
			activity.showToast(res.getMsg());
		}
	}

	@Override
	public void requestError(VolleyError error) {
        activity.requesting = false;
		activity.showWait(false);
		error.printStackTrace();
		activity.showToast("通讯失败，请检查网络");
	}
}
