/*
 * Shows a claim's effective date on LingquProtectActivity and records its activity insurance id.
 */
package com.albefen.protect;

import org.json.JSONException;
import org.json.JSONObject;

class LingquProtectDateCallback implements ProtectCallback {
	final LingquProtectActivity activity;

	LingquProtectDateCallback(LingquProtectActivity paramActivity) {
		this.activity = paramActivity;
	}

	public void success(Object paramObject) {
		JSONObject localJSONObject = (JSONObject) paramObject;
		try {
			// The date is stored and shown before activity_insurance_id is read. If the id is
			// missing, the date still appears and the id keeps its earlier value.
			this.activity.pendingText = localJSONObject.getString("effective_date");
			this.activity.statusText.setText(this.activity.pendingText);
			this.activity.activityInsuranceId = localJSONObject.getInt("activity_insurance_id");
			return;
		} catch (JSONException localJSONException) {
			localJSONException.printStackTrace();
		}
	}

	/**
	 * Only a server-side ProtectErrorResult switches the status text to a fixed label; an
	 * exception failure leaves the text as it was.
	 */
	public void failed(Object paramObject) {
		if (paramObject instanceof ProtectErrorResult) {
			ProtectErrorResult localProtectErrorResult = (ProtectErrorResult) paramObject;
			this.activity.statusText.setText("未发起");
		}
	}
}
