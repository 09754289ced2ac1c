package com.bririlin.account;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Status 1 closes the comment screen; otherwise the server message is shown and the submit
 * button works again.
 */
class CommentResponseListener implements Response.Listener<String> {

	final MyCommentActivity activity;

	CommentResponseListener(MyCommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String response) {
		activity.showWait(false);
		try {
			JSONObject jb = new JSONObject(response);
			// On success the method returns before the button line, because the screen is closing.
			if (jb.optInt("status") == 1) {
				activity.showToast("\u8bc4\u4ef7\u6210\u529f");
				activity.finish();
				return;
			}
			activity.showToast(jb.optString("msg", "\u63d0\u4ea4\u5931\u8d25"));
		} catch (JSONException e) {
			e.printStackTrace();
			activity.showToast("\u63d0\u4ea4\u5931\u8d25");
		}
		activity.submitButton.setClickable(true);
	}
}
