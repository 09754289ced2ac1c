/*
 * Volley callback that turns an achievements reply into handler messages instead of touching
 * views. A status other than 1 sends code 2 with msg. Otherwise it stores pageCount, parses list
 * with Gson when present and sends code 1. Malformed JSON and request errors both send code 3.
 */
package com.bririlin.account;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rallano.model.AchievementItem;
import com.bririlin.callback.RequestCallback;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * Reads one page of achievements ({status, msg, total, pageCount, list}) and passes it to the
 * screen's handler: 1 with the page, 2 with the server message, 3 on a network failure.
 */
class AchievementResponseListener implements RequestCallback {

	final MyAchieveActivity2 activity;

	AchievementResponseListener(MyAchieveActivity2 activity) {
		this.activity = activity;
	}

	@Override
	public void requestSuccess(String body) {
		try {
			JSONObject jb = new JSONObject(body);
			if (jb.optInt("status") != 1) {
				activity.handler.sendMessage(activity.handler.obtainMessage(2, jb.optString("msg", "")));
				return;
			}
			activity.pageCount = jb.optInt("pageCount", 1);
			List<AchievementItem> list = null;
			if (jb.has("list")) {
				list = new Gson().fromJson(jb.getJSONArray("list").toString(),
						new TypeToken<List<AchievementItem>>() {
						}.getType());
			}
			// Marks the last page once the activity's page reaches pageCount: page 3 of 3 sends 1,
			// page 2 sends 0; a missing pageCount counts as 1.
			int isOver = activity.page >= activity.pageCount ? 1 : 0;
			activity.handler.sendMessage(activity.handler.obtainMessage(1, jb.optInt("total"), isOver, list));
		} catch (JSONException e) {
			e.printStackTrace();
			activity.handler.sendEmptyMessage(3);
		}
	}

	@Override
	public void requestError(VolleyError error) {
		error.printStackTrace();
		activity.handler.sendEmptyMessage(3);
	}
}
