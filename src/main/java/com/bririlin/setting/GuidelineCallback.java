/*
 * Parses the guideline list reply with Gson and hands its items to NoviceGuidelineActivity. It
 * hides the wait indicator first, on success and failure alike.
 */
package com.bririlin.setting;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.bririlin.callback.RequestCallback;
import com.bririlin.model2.IntroResponse;

class GuidelineCallback implements RequestCallback{
	
	final NoviceGuidelineActivity activity;
	
	GuidelineCallback(NoviceGuidelineActivity activity){
		this.activity = activity;
	}

	@Override
	public void requestSuccess(String result) {
		activity.showWait(false);
		Gson gson = new Gson();
		IntroResponse mResponse = gson.fromJson(result, IntroResponse.class);
		// A null parse result from an empty reply is ignored.
		if(mResponse == null){
			return;
		}
		// Status 1 with no data object adds nothing; any other status shows the server's message
		// instead.
		if(mResponse.getStatus() == 1){
			if(mResponse.getData() != null){
				activity.addItems(mResponse.getData().getIntroList());
			}
		}else{
			activity.showToast(mResponse.getMsg());
		}
	}

	@Override
	public void requestError(VolleyError error) {
		error.printStackTrace();
		activity.showToast("通讯失败，请检查网络");
		activity.showWait(false);
	}

}
