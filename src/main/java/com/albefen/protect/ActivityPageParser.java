/*
 * Turns the JSON of a paged activity list into a ProtectPage and hands it to a DefaultCallback.
 * ProtectApi.fetchActivityPage creates one per request. ProtectResponseListener calls success only
 * for responses whose status is 1. Every failure, including a JSONException thrown here, reaches
 * failed, which passes it to the same callback.
 */
package com.albefen.protect;

import java.util.ArrayList;
import java.util.List;

import com.albefen.protect.model.ProtectItem;
import com.albefen.protect.model.ProtectPage;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ActivityPageParser implements ProtectCallback {
	final ProtectApi owner;
	private final DefaultCallback callback;

	ActivityPageParser(ProtectApi paramApi,
			DefaultCallback paramDefaultCallback) {
		this.owner = paramApi;
		this.callback = paramDefaultCallback;
	}

	/**
	 * Reads the four paging counters from activityPage, then maps each list entry in order to a
	 * ProtectItem. A missing key or wrong type throws JSONException before the callback is
	 * reached.
	 */
	public void success(Object paramObject) throws JSONException {
		JSONObject localJSONObject2 = ((JSONObject) paramObject)
				.getJSONObject("activityPage");
		ProtectPage localProtectPage = new ProtectPage();
		localProtectPage.pageNumber = localJSONObject2.getInt("pageNumber");
		localProtectPage.pageSize = localJSONObject2.getInt("pageSize");
		localProtectPage.totalPage = localJSONObject2.getInt("totalPage");
		localProtectPage.totalRow = localJSONObject2.getInt("totalRow");
		JSONArray localJSONArray = localJSONObject2.getJSONArray("list");
		List<ProtectItem> localArrayList = new ArrayList<ProtectItem>();
		if (localJSONArray != null) {
			for (int i = 0; i < localJSONArray.length(); i++) {
				JSONObject localJSONObject1 = localJSONArray.getJSONObject(i);
				ProtectItem localProtectItem = new ProtectItem();
				localProtectItem.id = localJSONObject1.getInt("activity_id");
				localProtectItem.count = localJSONObject1.getInt("insured_count");
				localProtectItem.title = localJSONObject1
						.getString("activity_title");
				localArrayList.add(localProtectItem);
			}
		}
		localProtectPage.list = localArrayList;
		this.callback.success(localProtectPage);
	}

	@Override
	public void failed(Object error) {
		this.callback.failed(error);
	}
}
