/*
 * Handles the reply to the new-password request on ForgetPwdNextActivity. Status 1 returns
 * RESULT_OK, saves the phone number as remember_tele with an emptied remember_pwd, and finishes;
 * other statuses toast the server message and keep the screen open.
 */
package com.bririlin.jianzhidaren;

import android.app.Activity;
import android.content.SharedPreferences;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.bririlin.callback.RequestCallback;
import com.bririlin.model2.SendCodeResponse;

class SetPasswordCallback implements RequestCallback {
	final ForgetPwdNextActivity activity;
	SetPasswordCallback(ForgetPwdNextActivity owner) {
		activity=owner;
	}

	@Override
	public void requestSuccess(String json) {
		activity.showWait(false);
		// Any exception here, including a null parse result from an empty body, is only printed,
		// leaving the screen as it is.
		try {
			Gson gson = new Gson();
			SendCodeResponse res = gson.fromJson(json, SendCodeResponse.class);
			int status = res.getStatus();
			if (status == 1) {
                activity.showToast("密码设置成功!");
				// setResult runs before finish so the caller receives RESULT_OK.
				activity.setResult(Activity.RESULT_OK);
				SharedPreferences.Editor editor = activity.settings.edit();
				editor.putString("remember_tele", activity.phone);
				editor.putString("remember_pwd", "");
				editor.commit();
				activity.finish();
			} else {
				activity.showToast(res.getMsg());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void requestError(VolleyError error) {
		error.printStackTrace();
		activity.showWait(false);
        activity.showToast("你的网络不够给力");
	}
}
