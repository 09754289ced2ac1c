/*
 * Parses a nearby list page reply into the activity's items, replacing them for page 1 and
 * appending for later pages. It records the page's entry count in firstPage and the page number in
 * loadedPage. The redraw message 1 then goes to the activity's handler, which clears loading.
 */
package com.bririlin.guangchang;

import com.android.volley.Response.Listener;
import com.bririlin.util.JsonMapper;
import com.bririlin.model.GuangchangModle;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class NearActivityListener implements Listener<Object> {

	final GuangChangNearActivity activity;

	NearActivityListener(GuangChangNearActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onResponse(Object response) {
		handleNearActivities((String) response);
	}
	 
    public void handleNearActivities(String response) {
		try {
			
			JSONObject object = new JSONObject(response);
			if (object.getInt("status") == 1) {
				JSONObject activityObj = object.getJSONObject("activityPage");
				JSONArray arr = activityObj.getJSONArray("list");
				// A reload at page 1 with 8 old items and 10 new entries leaves 10, while page 3
				// adds to what is already there.
				if (activity.page == 1) {
					activity.items.clear();
				}
				if (arr.length() > 0)
					for (int i = 0; i < arr.length(); i++) {
						GuangchangModle modle = new GuangchangModle();
						modle = (GuangchangModle) JsonMapper.parseObject(arr.getJSONObject(i), GuangchangModle.class);
						activity.items.add(modle);
					}
				// firstPage is the size of this reply only; a 4-entry page sets it to 4 whatever
				// the total.
				activity.firstPage = arr.length();
				activity.loadedPage = activity.page;
			}
			// Sent for any status, so loading is cleared.
			activity.handler.sendEmptyMessage(1);
		} catch (JSONException e) {
			// A JSON failure skips the message, so the handler does not run for that reply.
			e.printStackTrace();
		}
	}
}
