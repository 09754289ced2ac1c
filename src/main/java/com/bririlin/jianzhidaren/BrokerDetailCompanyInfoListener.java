/*
 * Handles the company info reply. It first passes false to showWait, then on status 1 maps the
 * companyInfo object into a CompanyInfo. That object is stored as activity.broker before the
 * activity is asked to bind it.
 */
package com.bririlin.jianzhidaren;

import com.android.volley.Response.Listener;

import org.json.JSONException;
import org.json.JSONObject;

import com.bririlin.util.JsonMapper;
import com.bririlin.model.CompanyInfo;

class BrokerDetailCompanyInfoListener implements Listener<String> {
	final BrokerDetailActivity activity;
	
	BrokerDetailCompanyInfoListener(BrokerDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String raw) {
		parseCompanyInfo(raw);
	}

	public void parseCompanyInfo(String data) {
		// Done first so that this call runs even when the status is not 1 or parsing throws.
		activity.showWait(false);
		JSONObject jobja = null;
		try {
			jobja = new JSONObject(data);
			int req_status = jobja.getInt("status");
			if (req_status == 1) {
				JSONObject subjobja = jobja.getJSONObject("companyInfo");
				// Assigned before bindBroker so the binding sees the new value. The attention
				// listeners also read this field.
				activity.broker = JsonMapper.fromJsonObject(subjobja, CompanyInfo.class);
				activity.bindBroker();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
