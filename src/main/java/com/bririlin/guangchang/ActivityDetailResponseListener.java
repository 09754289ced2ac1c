/*
 * Turns the server's reply for one activity into the detail screen's model. onResponse casts the
 * reply to a String and passes it to parseDetailResponse. That method hides the waiting indicator
 * and reads the JSON. Only when status is 1 does it map the activityDetail object into the
 * screen's detail field and call showDetail.
 */
package com.bririlin.guangchang;

import com.bririlin.model.AllJianzhiDetail;
import com.bririlin.util.JsonMapper;

import org.json.JSONException;
import org.json.JSONObject;

class ActivityDetailResponseListener implements
		com.android.volley.Response.Listener {
    final ActivityDetailActivity activity;

	ActivityDetailResponseListener(ActivityDetailActivity activity) {
		super();
		this.activity = activity;
	}


	@Override
	public void onResponse(Object response) {
		String s = (String) response;
		parseDetailResponse(s);
	}
	
	public void parseDetailResponse(String s) {
		// The indicator is hidden before parsing, so it goes away even when the JSON is bad or
		// status is not 1.
		activity.showWait(false);
		try {
			JSONObject jo = new JSONObject(s);
			if(jo.getInt("status") == 1){
				JSONObject jo2 = jo.getJSONObject("activityDetail");
				activity.detail = (AllJianzhiDetail) JsonMapper.toBean(jo2,
						AllJianzhiDetail.class);
				activity.showDetail();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}
};
