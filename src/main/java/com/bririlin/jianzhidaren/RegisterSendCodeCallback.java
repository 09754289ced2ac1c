/*
 * Send-code callback for RegisterActivity2: status 1 starts the countdown if none is running and
 * toasts a wait message, other statuses toast the server message, and request errors toast a
 * failure.
 */
package com.bririlin.jianzhidaren;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.bririlin.callback.RequestCallback;
import com.bririlin.model2.SendCodeResponse;

class  RegisterSendCodeCallback implements RequestCallback{
	final RegisterActivity2 activity;
	
	 RegisterSendCodeCallback(RegisterActivity2 activity) {
		this.activity = activity;
	}

	@Override
	public void requestSuccess(String response) {
		try {
			this.activity.showWait(false);
			Gson gson= new Gson();
			SendCodeResponse res=gson.fromJson(response,SendCodeResponse.class);
			if (res.getStatus()==1) {
				// codeSending stops a repeated success from posting countdownRunnable twice; the
				// countdown task clears it at zero.
				if (!activity.codeSending) {
					activity.codeSending = true;
					activity.handler.postDelayed(activity.countdownRunnable, 500);
				}
				activity.showToast("请求发送成功，请稍等...");
			} else {
				activity.showToast(res.getMsg());
			}
		} catch (Exception e) {
			activity.showToast(activity.getResources().getString(R.string.error_send_fail));
			e.printStackTrace();
		}
	}
	
	@Override
	public void requestError(VolleyError error) {
		activity.showWait(false);
		activity.showToast("获取验证码失败,请检查网络环境");
		// Setting countdown to 0 makes a running countdown end on its next tick.
		activity.countdown = 0;
	}
}
