/*
 * On a failed square request, hides the wait indicator, sends message 1 so the list handler clears
 * loading and redraws, and shows a network-unavailable toast.
 */
package com.bririlin.guangchang;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import com.bririlin.common.ToastUtil;

//请求失败时提示网络不可用
class NetworkErrorListener implements ErrorListener{

	final GuangChangActivity activity;
	NetworkErrorListener(GuangChangActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onErrorResponse(VolleyError error) {
		activity.showWait(false);
		activity.refreshHandler.sendEmptyMessage(1);
		ToastUtil.show("当前网络连接不可用,请检查网络连接设置...");
	}

}
