/*
 * Parses a square list page reply into the activity's items, replacing them on page 1 and
 * appending otherwise. Only on status 1 does it store the page's entry count in pageIndex and the
 * page number in loadedPageNo. It sends message 1 so the handler clears loading and redraws.
 */
package com.bririlin.guangchang;

import com.android.volley.Response.Listener;
import com.bririlin.util.JsonMapper;
import com.bririlin.model.GuangchangModle;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class GuangChangPageListener2 implements Listener<Object> {

	final GuangChangActivity activity;
	GuangChangPageListener2(GuangChangActivity activity) {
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
				// A reload at page 1 drops old rows: 12 old items and a 10-entry reply leave 10.
				if (activity.pageNo == 1) {
					activity.items.clear();
				}
				if (arr.length() > 0)
				for (int i = 0; i < arr.length(); i++){
					GuangchangModle modle = new GuangchangModle();
					modle = (GuangchangModle) JsonMapper.parseObject(arr.getJSONObject(i), GuangchangModle.class);
					activity.items.add(modle);
				}
				// pageIndex counts only this reply's entries; an empty last page sets it to 0.
				activity.pageIndex = arr.length();
				activity.loadedPageNo = activity.pageNo;
			}
			activity.refreshHandler.sendEmptyMessage(1);
		} catch (JSONException e) {
			// A parse failure skips the message, so the handler does not run for this reply.
			e.printStackTrace();
		}
	  }
  
}
