package com.bririlin.account;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.rallano.model.CommentList;
import com.rallano.model.CommentPageHolder;
import com.bririlin.callback.RequestCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads one page of resume comments ({status, msg, pageCount, commentPage}) and passes it to the screen's
 * handler: 1 with the page, 2 with the server message, 3 on a network failure.
 */
class CommentRequestCallback implements RequestCallback {

	final MyResumeCommentActivity activity;

	CommentRequestCallback(MyResumeCommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void requestSuccess(String body) {
		try {
			JSONObject jb = new JSONObject(body);
			// A missing status counts as 0, so the server message is shown.
			if (jb.optInt("status") == 1) {
				// Set before the message is posted, so the handler's page logic sees the new
				// count. A missing count means 1.
				activity.pageCount = jb.optInt("pageCount", 1);
				CommentList list = new Gson().fromJson(body, CommentPageHolder.class).getCommentPage();
				activity.handler.sendMessage(activity.handler.obtainMessage(1, list));
			} else {
				activity.handler.sendMessage(activity.handler.obtainMessage(2, jb.optString("msg", "")));
			}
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
