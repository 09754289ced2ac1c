/*
 * Applies a follow or unfollow reply to the row it was sent for and shows the server's message.
 */
package com.bririlin.adapter;

import com.bririlin.common.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

class BrokerFollowResponseListener implements
		com.android.volley.Response.Listener {

	final BrokerAdapter adapter;
	private final int followFlag;
	private final int position;

	BrokerFollowResponseListener(BrokerAdapter brokerAdapter, int followFlag,
			int position) {
		adapter = brokerAdapter;
		this.followFlag = followFlag;
		this.position = position;
	}

	public void onResponse(Object obj) {
		handleFollowResponse((String) obj);
	}

	public void handleFollowResponse(String s) {
		try {
			JSONObject jsonobject = new JSONObject(s);
			int i = jsonobject.getInt("status");
			// msg is read before the status check, so a reply without msg throws and skips both
			// the row update and the toast.
			String msg = jsonobject.getString("msg");
			// Only status 1 changes the row. Flag 0 sets attention to 1 and adds a fan, e.g. 5
			// fans become 6; flag 1 sets attention to 0 and subtracts one.
			if (i == 1) {
				if (followFlag == 0) { // 关注
					adapter.list.get(position).setAttention(
							1);
					adapter.list.get(position).setFans(
							adapter.list.get(position).getFans() + 1);

				} else {
					adapter.list.get(position).setAttention(
							0);
					adapter.list.get(position).setFans(
							adapter.list.get(position).getFans() - 1);
				}
				adapter.notifyDataSetChanged();
			}
			// The server's message is shown for success and failure alike.
			ToastUtil.show(msg);
		} catch (JSONException jsonexception) {
			jsonexception.printStackTrace();
		}
	}
}
