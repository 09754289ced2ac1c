/*
 * Parses a square list page reply and merges it into the activity's items: page 1 replaces the
 * list and later pages append. It records this page's entry count in pageIndex and the page number
 * in loadedPageNo. It then sends message 1 to the refresh handler, which redraws the list.
 */
package com.bririlin.guangchang;

import com.android.volley.Response.Listener;
import com.bririlin.util.JsonMapper;
import com.bririlin.model.GuangchangModle;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class GuangChangPageListener implements Listener<Object> {

	final GuangChangActivity activity;
	GuangChangPageListener(GuangChangActivity activity) {
		this.activity = activity;
	}
	   
    public void onResponse(Object response) {
    	loadActivityPage((String)response);	
    }
	  
    public void loadActivityPage(String response) {
		
		activity.showWait(false);
		try {
			JSONObject object = new JSONObject(response);
			// A status other than 1 leaves items untouched; the redraw message, which clears
			// loading, is sent either way.
			if (object.getInt("status") == 1) {
				JSONObject activityObj = object.getJSONObject("activityPage");
				JSONArray arr = activityObj.getJSONArray("list");
				// Clearing only on page 1 keeps earlier pages when more are loaded: 10 items plus
				// a 5-entry page 2 gives 15.
				if (activity.pageNo == 1) {
					activity.items.clear();
				}
				if (arr.length() > 0)
				for (int i = 0; i < arr.length(); i++){
					GuangchangModle modle = new GuangchangModle();
					modle = (GuangchangModle) JsonMapper.parseObject(arr.getJSONObject(i), GuangchangModle.class);
					activity.items.add(modle);
				}
				// This is the size of this page alone, not the total; a page 2 of 5 entries sets
				// it to 5.
				activity.pageIndex = arr.length();
				activity.loadedPageNo = activity.pageNo;
			}
			activity.refreshHandler.sendEmptyMessage(1);
		} catch (JSONException e) {
			// On a JSON parse failure no redraw message is sent, so this method leaves loading as
			// it was.
			e.printStackTrace();
		}
	  }
  
}
