package com.easemob.chatuidemo.adapter;

import android.text.TextUtils;
import android.widget.BaseAdapter;

import com.android.volley.VolleyError;
import com.bririlin.api.ApiUrls;
import com.bririlin.callback.FormParams;
import com.bririlin.callback.RequestCallback;
import com.bririlin.callback.RequestHelper;
import com.bririlin.jianzhidaren.ApplicationControl;
import com.easemob.chatuidemo.domain.User;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * The names of chat users for an adapter's rows: the contact list's nick, else the name the
 * server gives for the chat id (asked once; the rows are redrawn when it arrives), else the id.
 */
class UserNames implements RequestCallback {
	private final BaseAdapter adapter;
	/** Answered names by chat id; an id asked for and not answered maps to null. */
	private final Map<String, String> names = new HashMap<String, String>();

	UserNames(BaseAdapter adapter) {
		this.adapter = adapter;
	}

	String of(String id) {
		User user = ApplicationControl.getInstance().getContactList().get(id);
		if (user != null && !TextUtils.isEmpty(user.getNick()))
			return user.getNick();
		// A null entry marks an id already asked for, so each id is requested once per adapter
		// even if no answer ever comes.
		if (!names.containsKey(id)) {
			names.put(id, null);
			FormParams params = new FormParams();
			params.addParam("user_ids", id);
			RequestHelper.post(ApiUrls.CONTACT_AVATARS, ApplicationControl.getInstance(), params, this);
		}
		// Until an answer with a non-empty name arrives, the id itself is shown.
		return TextUtils.isEmpty(names.get(id)) ? id : names.get(id);
	}

	@Override
	public void requestSuccess(String body) {
		try {
			JSONArray avatars = new JSONObject(body).getJSONArray("avatars");
			for (int i = 0; i < avatars.length(); i++)
				names.put(avatars.getJSONObject(i).getString("uid"), avatars.getJSONObject(i).optString("name"));
			adapter.notifyDataSetChanged();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void requestError(VolleyError error) {
	}
}
