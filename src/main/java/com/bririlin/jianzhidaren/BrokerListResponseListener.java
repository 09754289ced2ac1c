/*
 * Parses a page of brokers for BrokerListActivity with org.json and appends each entry to the
 * activity's items. On status 1 it posts message 1 to the handler so that ListHandler refreshes
 * the view.
 */
package com.bririlin.jianzhidaren;

import com.android.volley.Response;
import com.bririlin.util.JsonMapper;
import com.bririlin.model.BrokerItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class BrokerListResponseListener implements Response.Listener<String> {

	final BrokerListActivity activity;
	BrokerListResponseListener(BrokerListActivity bla){
		this.activity = bla;
	}
	
	@Override
	public void onResponse(String result) {
		parseBrokerList(result);
	}
	
	public void parseBrokerList(String result) {
		activity.showWait(false);
		// The first page replaces the list; later pages append to it.
		if (activity.page == 1) {
			activity.items.clear();
		}
		try {
			JSONObject object = new JSONObject(result);
			int status = object.getInt("status");
			if (status == 1) {
				JSONObject obj = object.getJSONObject("agentPage");
				JSONArray array = obj.getJSONArray("list");
				if (array.length() > 0) {
					BrokerItem item;
					for (int i = 0; i < array.length(); i++) {
						item = new BrokerItem();
						item = (BrokerItem) JsonMapper.toObject(array.getJSONObject(i), BrokerItem.class);
						activity.items.add(item);
					}
				}
				// initialPage holds this page's row count, which ListHandler passes to setLoadOver
				// together with pageSize, e.g. 7 rows with a page size of 10.
				activity.initialPage = array.length();
				activity.loadedPage = activity.page;
				activity.handler.sendEmptyMessage(1);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
