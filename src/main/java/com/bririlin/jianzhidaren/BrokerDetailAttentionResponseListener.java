/*
 * Parses the reply to a follow or unfollow request. On status 1 it flips the button background and
 * the broker's attention value according to attentionFlag. It then shows the server's msg in a
 * toast.
 */
package com.bririlin.jianzhidaren;

import com.android.volley.Response.Listener;

import org.json.JSONException;
import org.json.JSONObject;

import com.bririlin.common.ToastUtil;

class BrokerDetailAttentionResponseListener implements Listener<String> {
	final BrokerDetailActivity activity;
	
	/**
	 * 0 for an add request; any other value is treated as a cancel request.
	 */
	private final int attentionFlag;
	
	BrokerDetailAttentionResponseListener(BrokerDetailActivity activity, int attentionFlag) {
		this.activity = activity;
		this.attentionFlag = attentionFlag;
	}

	@Override
	public void onResponse(String raw) {
		parseAttentionResponse(raw);
	}

	public void parseAttentionResponse(String data) {
		JSONObject jobja;
		try {
			jobja = new JSONObject(data);
			int req_status = jobja.getInt("status");
			String req_msg = jobja.getString("msg");
			// State changes only on status 1. A rejected request leaves the button and the broker
			// as they were, but its message is still shown.
			if (req_status == 1) {
				// After a successful add, attention becomes 1 and the button shows the cancel
				// background, so the next tap sends a cancel.
				if (attentionFlag == 0) {
					activity.attentionButton
							.setBackgroundResource(R.drawable.cancel_attention_bg);
					activity.broker.setAttention(1);
				} else {
					activity.attentionButton
							.setBackgroundResource(R.drawable.attention_bg);
					activity.broker.setAttention(0);
				}
			}
			ToastUtil.show(req_msg);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
