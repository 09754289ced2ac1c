/*
 * Volley success handler for the send-code request: any status other than 1 toasts the server msg
 * and zeroes the countdown, while status 1 changes nothing.
 */
package com.bririlin.jianzhidaren;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

class  RegisterSendCodeSuccessListener implements Response.Listener<String>{
	final RegisterActivity activity;
	
	RegisterSendCodeSuccessListener(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String response) {
		handleSendCodeResponse(response);			
	}
	
	public void handleSendCodeResponse(String response) {
		try {
			JSONObject json = new JSONObject(response);
			int status = json.getInt("status");
			// msg is read before the status test, so a body without msg goes to the catch even
			// when status is 1.
			String msg = json.getString("msg");
			if (status != 1) {
				activity.showToast(msg);
				activity.countdown = 0;
			}
		} catch (JSONException e) {
			activity.showToast(activity.getResources().getString(R.string.error_send_fail));
			e.printStackTrace();
		}
	}
}
