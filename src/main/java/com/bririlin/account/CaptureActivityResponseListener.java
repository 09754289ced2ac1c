/*
 * Handles the CaptureActivity Volley reply. It hides the wait indicator and reads the nested
 * responseStatus object, storing its status on the activity. It then shows an alert built from
 * that object's msg, title and confirm strings.
 */
package com.bririlin.account;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

class CaptureActivityResponseListener implements Response.Listener<String> {

	final CaptureActivity activity;
	
	CaptureActivityResponseListener(CaptureActivity activity) {
		this.activity = activity;
	}

	/* (non-Javadoc)
	 * @see com.android.volley.Response.Listener#onResponse(java.lang.Object)
	 */
	public void onResponse(String response) {
		handleResponseStatus(response);
	}

	public void handleResponseStatus(String response) {
		activity.showWait(false);
		
		try {
			JSONObject responseStatus = new JSONObject(response).getJSONObject("responseStatus");
			// The status is stored before the strings are read, so a reply missing msg, title or
			// confirm still updates activity.status but shows no dialog.
			activity.status = responseStatus.getInt("status");
			
			String msg = responseStatus.getString("msg");
			String title = responseStatus.getString("title");
			String confirm = responseStatus.getString("confirm");
			activity.showAlertDialog(msg, title, confirm);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
