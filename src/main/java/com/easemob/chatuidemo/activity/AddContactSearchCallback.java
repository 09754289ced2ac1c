/*
 * Handles the search response for AddContactActivity2, updating its rows and its load-more state.
 */
package com.easemob.chatuidemo.activity;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.bririlin.callback.RequestCallback;
import com.bririlin.model.SearchResponse;

class AddContactSearchCallback implements RequestCallback {
	final AddContactActivity2 activity;

	AddContactSearchCallback(AddContactActivity2 activity) {
		this.activity = activity;
	}

	@Override
	public void requestSuccess(String data) {
		activity.showWait(false);
		try {
			// The list's loading indicators are stopped before parsing, so they end even if the
			// JSON cannot be read.
			activity.onLoad();
			Gson gson = new Gson();
			SearchResponse sr = gson.fromJson(data, SearchResponse.class);
			// Status 1 is the success case; on the last page the list is marked over and load-more
			// is turned off.
			if (sr.getStatus() == 1) {
				activity.listView.setOver(sr.getUserList().isLastPage());
				activity.listView.setPullLoadEnable(!sr.getUserList().isLastPage());
				activity.parseData(sr.getUserList().getList());
			} else {
				activity.showToast(sr.getMsg());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void requestError(VolleyError error) {
		error.printStackTrace();
		// The rows and loadedPn are left unchanged, so a later load-more asks for the same page
		// again.
		activity.showWait(false);
		activity.onLoad();
	}
}
