/*
 * Volley string request whose form body comes from the comment screen's fields, read when Volley
 * asks for the parameters, so the scores and text sent are those at send time.
 */
package com.bririlin.account;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Posts the user's comment on a job: the three star scores and the text.
 */
class CommentRequest extends StringRequest {

	final MyCommentActivity activity;

	CommentRequest(MyCommentActivity activity, int method, String url,
			Response.Listener<String> listener, Response.ErrorListener errorListener) {
		super(method, url, listener, errorListener);
		this.activity = activity;
	}

	@Override
	protected Map<String, String> getParams() {
		// A new map on each call; the three scores are sent as decimal strings.
		Map<String, String> params = new HashMap<String, String>();
		params.put("user_id", activity.userId);
		params.put("activity_id", activity.activityId);
		params.put("accord_point", String.valueOf(activity.score1));
		params.put("response_point", String.valueOf(activity.score2));
		params.put("satisfaction_point", String.valueOf(activity.score3));
		// Surrounding whitespace is trimmed, so the sent text can be shorter than the counter
		// showed.
		params.put("content", activity.commentInput.getText().toString().trim());
		return params;
	}
}
