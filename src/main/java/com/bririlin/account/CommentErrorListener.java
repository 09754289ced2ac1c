package com.bririlin.account;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Network failure: hides the wait indicator and lets the user submit again.
 */
class CommentErrorListener implements Response.ErrorListener {

	/**
	 * Kept so the handler can reach the screen's wait indicator, submit button and toast.
	 */
	final MyCommentActivity activity;

	CommentErrorListener(MyCommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		error.printStackTrace();
		activity.showWait(false);
		// The submit button is enabled again, so a failed comment can be sent again.
		activity.submitButton.setClickable(true);
		activity.showToast("\u901a\u8baf\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc");
	}
}
