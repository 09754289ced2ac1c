/*
 * Receives the job list reply for SalayByDayActivity. Both outcomes first stop list loading, clear
 * the loading flag and pass false to showWait. A reply with status 1 hands the parsed activity
 * list to onPageLoaded, and any other status shows the server's msg.
 */
package com.bririlin.jianzhidaren;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.bririlin.callback.RequestCallback;
import com.bririlin.model2.ActivityListResponse;

class SalayByDayResponseListener implements RequestCallback {
	final SalayByDayActivity activity;
	
	SalayByDayResponseListener(SalayByDayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void requestSuccess(String raw) {			
		// Reset before parsing, so a reply that Gson cannot parse still leaves the screen out of
		// its loading state.
		activity.stopListLoading();
		activity.loading = false;
		activity.showWait(false);
		ActivityListResponse activityListR = new Gson().fromJson(raw,ActivityListResponse.class);
		if(activityListR.getStatus() == 1){
			activity.onPageLoaded(activityListR.getData().getActivityList());
		}else{
			activity.showToast(activityListR.getMsg());
		}
	}

	@Override
	public void requestError(VolleyError error) {
		error.printStackTrace();
		activity.loading = false;
		activity.showWait(false);
		activity.stopListLoading();
	}	
	
}
