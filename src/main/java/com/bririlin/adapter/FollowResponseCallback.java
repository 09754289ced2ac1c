/*
 * Handles the reply to a follow or unfollow request for one broker. Both the success and error
 * paths first hide the waiting indicator. On a JSON reply with status 1, it updates the broker's
 * follow flag and fan count in place and refreshes the list; otherwise it shows the server's msg
 * as a toast. Parse failures and network errors are only printed.
 */
package com.bririlin.adapter;

import com.android.volley.VolleyError;

import org.json.JSONObject;

import com.bririlin.api.ApiUrls;
import com.bririlin.common.ToastUtil;
import com.bririlin.callback.RequestCallback;
import com.bririlin.model.Broker;

class FollowResponseCallback implements RequestCallback{
	final BrokerAdapter2 adapter;
	private final String followType;
	private final Broker item;
	
	FollowResponseCallback(BrokerAdapter2 adapter, String followType,Broker item){
		this.adapter=adapter;
		this.followType=followType;
		this.item=item;
	}
	
	@Override
	public void requestSuccess(String json) {
		adapter.context.showWait(false);
		try {
			JSONObject object = new JSONObject(json);
			int status = object.getInt("status");
			String msg = object.getString("msg");
			if(status == 1){
				if(followType.equals(ApiUrls.FOLLOW ) ){
					item.setIs_followed(1);
					// For example, following a broker with 10 fans sets the flag to 1 and the
					// count to 11; unfollowing reverses both.
					item.setFans(item.getFans() + 1);
				}else if(followType.equals(ApiUrls.UNFOLLOW)){
					item.setFans(item.getFans() - 1);
					item.setIs_followed(0);
				}
				// Redraws the rows so the changed count and follow state appear.
				adapter.notifyDataSetChanged();
			}else{
				adapter.context.showWait(false);
				ToastUtil.showToast(msg);
			}
		} catch (Exception e) {
			adapter.context.showWait(false);
			e.printStackTrace();
		}
	}

	@Override
	public void requestError(VolleyError error) {
		adapter.context.showWait(false);
		error.printStackTrace();
	}
}
