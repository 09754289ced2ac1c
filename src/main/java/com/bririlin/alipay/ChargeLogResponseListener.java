/*
 * Volley success callback for the charge-log request: it hides the wait indicator, then appends
 * each entry's text to the activity's list and asks the activity to show it.
 */
package com.bririlin.alipay;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ChargeLogResponseListener implements Response.Listener<String>{
	
	final RechargeActivity activity;
	
	ChargeLogResponseListener(RechargeActivity activity){
		this.activity = activity;
	}

	@Override
	public void onResponse(String response) {
		parseChargeLog(response);
	}
	
	public void parseChargeLog(String response){
		activity.showWait(false);
		
    	try {
    		JSONObject jo = new JSONObject(response);
    		JSONArray ja = jo.getJSONArray("chargeLog");
    		for(int i=0;i<ja.length();i++){
    			JSONObject joItem = ja.getJSONObject(i);
    			// Entries are appended, not replaced, so repeated responses add to what the list
    			// already holds.
    			activity.chargeLogs.add(joItem.getString("info"));
    		}
    		activity.showChargeLogs();
		} catch (JSONException e) {
			// On a malformed response the exception is only printed, so showChargeLogs is not
			// called and any entries added before the failure stay in the list.
			e.printStackTrace();
		}
    	
	}
}
