/*
 * On a network error for the broker list in BrokerListActivity, hides the wait indicator, shows a
 * connection toast and sends message 1 to the activity's handler.
 */
package com.bririlin.jianzhidaren;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bririlin.common.ToastUtil;

class BrokerListErrorListener implements Response.ErrorListener {

	final BrokerListActivity activity;
	BrokerListErrorListener(BrokerListActivity bla){
		this.activity = bla;
	}
	
	@Override
	public void onErrorResponse(VolleyError error) {
		activity.showWait(false);
		ToastUtil.show("当前网络连接不可用,请检查网络连接设置...");
		// Message 1 makes ListHandler clear the loading flag and show either the list or the close
		// button.
		activity.handler.sendEmptyMessage(1);
	}
}
