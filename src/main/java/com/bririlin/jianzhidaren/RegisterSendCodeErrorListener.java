/*
 * Volley error handler for the send-code request that toasts a network failure and zeroes
 * countdown, so a running countdown ends at its next tick.
 */
package com.bririlin.jianzhidaren;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class RegisterSendCodeErrorListener implements Response.ErrorListener{
	final RegisterActivity activity;
	RegisterSendCodeErrorListener(RegisterActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onErrorResponse(VolleyError error) {
		activity.showToast("获取验证码失败,请检查网络环境");
		activity.countdown = 0;
	}
}
