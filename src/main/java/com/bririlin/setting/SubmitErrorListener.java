/*
 * On a network error for the suggestion post, hides the wait indicator and shows a failure dialog
 * whose button re-enables submit.
 */
package com.bririlin.setting;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class SubmitErrorListener implements Response.ErrorListener{

	final SuggestActivity activity;
	
	SubmitErrorListener(SuggestActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onErrorResponse(VolleyError error) {
		activity.showWait(false);
		activity.showAlertDialog("您的网络不够给力，再试一次吧！", "提交失败");
	}

}
