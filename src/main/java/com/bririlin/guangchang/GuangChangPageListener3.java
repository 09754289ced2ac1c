/*
 * Turns a square list page reply into list items. Status 1 clears the list on page 1, appends each
 * parsed entry, and records the page's entry count and number. Message 1 then goes to the refresh
 * handler whatever the status, which clears loading.
 */
package com.bririlin.guangchang;

import com.android.volley.Response.Listener;
import com.bririlin.util.JsonMapper;
import com.bririlin.model.GuangchangModle;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class GuangChangPageListener3 implements Listener<Object> {

	final GuangChangActivity activity;
	GuangChangPageListener3(GuangChangActivity activity) {
		this.activity = activity;
	}
	   
    public void onResponse(Object response) {
    	loadActivityPage((String)response);	
    }
	  
    public void loadActivityPage(String response) {
		
		activity.showWait(false);
		try {
			JSONObject object = new JSONObject(response);
			if (object.getInt("status") == 1) {
				JSONObject activityObj = object.getJSONObject("activityPage");
				JSONArray arr = activityObj.getJSONArray("list");
				// Later pages append, so page 2 of 10 after page 1 of 10 leaves 20 items.
				if (activity.pageNo == 1) {
					activity.items.clear();
				}
				if (arr.length() > 0)
				for (int i = 0; i < arr.length(); i++){
					GuangchangModle modle = new GuangchangModle();
					modle = (GuangchangModle) JsonMapper.parseObject(arr.getJSONObject(i), GuangchangModle.class);
					activity.items.add(modle);
				}
				// Set from arr.length() only, so with 7 entries pageIndex is 7 even if items holds
				// 17.
				activity.pageIndex = arr.length();
				activity.loadedPageNo = activity.pageNo;
			}
			activity.refreshHandler.sendEmptyMessage(1);
		} catch (JSONException e) {
			// A JSON error ends the method before the message is sent.
			e.printStackTrace();
		}
	  }
  
}
