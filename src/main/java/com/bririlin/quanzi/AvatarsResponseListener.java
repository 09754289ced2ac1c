/*
 * Parses a JSON response whose "avatars" array holds contact objects, appends each one as a
 * ContactModel to the fragment's contactList, then asks the fragment to refresh.
 */
package com.bririlin.quanzi;

import com.android.volley.Response;
import com.bririlin.util.JsonMapper;
import com.bririlin.model.ContactModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class AvatarsResponseListener implements Response.Listener<Object> {
	final MyContactlistFragment fragment;

	AvatarsResponseListener(MyContactlistFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(Object response) {
		parseAvatars((String) response);
	}

	public void parseAvatars(String response) {
		try {
			JSONObject result = new JSONObject(response);
			JSONArray array1 = result.getJSONArray("avatars");

			for (int i = 0; i < array1.length(); i++) {
				ContactModel contact = (ContactModel) JsonMapper.fromJson(
						array1.getJSONObject(i), ContactModel.class);
				// A missing or empty name gets a placeholder, so no row shows a blank name.
				if (contact.getName() == null || contact.getName().equals(""))
					contact.setName("未知好友");
				fragment.contactList.add(contact);
			}

			fragment.refreshContacts();

		} catch (JSONException e) {
			e.printStackTrace();
		}

	}
}
