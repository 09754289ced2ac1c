/*
 * Success callback that reads the msm field from the JSON reply and stores it as the activity's
 * smsMessage. It then opens an SMS composer addressed to the model's telephone, with that text as
 * sms_body.
 */
package com.bririlin.guangchang;

import android.content.Intent;
import android.net.Uri;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

class SmsSendResponseListener implements Response.Listener<String> {
	final ActivityDetailActivity activity;
	
	SmsSendResponseListener(ActivityDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onResponse(String response) {
		sendSmsMessage(response);
	}
	
	public void sendSmsMessage(String response) {
		activity.showWait(false);
		JSONObject jsonObject;
		try {
			jsonObject = new JSONObject(response);
			activity.smsMessage = jsonObject.getString("msm");
			Uri uri = Uri.parse("smsto:" + activity.activityModel.getTelephone());
			Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
			intent.putExtra("sms_body", activity.smsMessage);
			activity.startActivity(intent);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
}
