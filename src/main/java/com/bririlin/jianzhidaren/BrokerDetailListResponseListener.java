/*
 * Volley success listener for the broker's job list: it parses one page into the screen's items,
 * then wakes the screen's handler with message 1 whether the answer was good, failed or
 * unparseable.
 */
package com.bririlin.jianzhidaren;

import com.android.volley.Response.Listener;
import com.bririlin.model.GuangchangModle;
import com.bririlin.util.JsonMapper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adds one page of the broker's jobs to the list; initialPage gets the size of that page.
 */
class BrokerDetailListResponseListener implements Listener<String> {
	final BrokerDetailActivity activity;

	BrokerDetailListResponseListener(BrokerDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String response) {
		try {
			JSONObject object = new JSONObject(response);
			if (object.getInt("status") == 1) {
				// Page 1 is a refresh, so the old rows are cleared first; later pages append.
				if (activity.page == 1) {
					activity.items.clear();
				}
				JSONArray arr = object.getJSONObject("activityPage").getJSONArray("list");
				for (int i = 0; i < arr.length(); i++) {
					activity.items.add((GuangchangModle) JsonMapper.parseObject(arr.getJSONObject(i), GuangchangModle.class));
				}
				// The row count of this page, for example 10, is left for the screen to read.
				activity.initialPage = arr.length();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		activity.handler.sendEmptyMessage(1);
	}
}
