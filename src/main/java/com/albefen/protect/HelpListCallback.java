/*
 * Fills ProtectHelpActivity's help list from the helpList array of a successful response. Each
 * element is turned back into a string and decoded by Gson into a HelpItem, so only the url and
 * title keys are kept. A failure only hides the wait indicator.
 */
package com.albefen.protect;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class HelpListCallback implements ProtectCallback {
	final ProtectHelpActivity activity;

	HelpListCallback(ProtectHelpActivity paramActivity) {
		this.activity = paramActivity;
	}
	
	public void success(Object paramObject) throws JSONException {
		JSONObject localJSONObject = (JSONObject) paramObject;
		JSONArray localJSONArray = localJSONObject.getJSONArray("helpList");
		// An empty array returns early, so the old items stay; the wait indicator is still
		// hidden.
		if ((localJSONArray == null) || localJSONArray.length() <= 0) {
			this.activity.showWait(false);
			return;
		}
		Gson localGson = new Gson();
		List localArrayList = new ArrayList();
		for (int i = 0; i < localJSONArray.length(); i++) {
			String str = localJSONArray.get(i).toString();
			HelpItem localHelpItem = (HelpItem) localGson.fromJson(str,
					HelpItem.class);
			localArrayList.add(localHelpItem);
		}
		// The old items are cleared only after every element has decoded, so a Gson error partway
		// through leaves the current list unchanged.
		this.activity.items.clear();
		this.activity.items.addAll(localArrayList);
		this.activity.adapter.notifyDataSetChanged();
		this.activity.showWait(false);
	}

	@Override
	public void failed(Object error) {
		this.activity.showWait(false);
	}
}
