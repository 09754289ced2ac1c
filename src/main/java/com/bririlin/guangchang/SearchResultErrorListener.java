/*
 * When a search request fails, this hides the waiting indicator and sends message 0 so the handler
 * redraws from the results already held. It then shows a network-unavailable toast.
 */
package com.bririlin.guangchang;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bririlin.common.ToastUtil;

class SearchResultErrorListener implements Response.ErrorListener {
	final SearchResult result;

	SearchResultErrorListener(SearchResult result) {
		super();
		this.result = result;
	}

	@Override
	public void onErrorResponse(VolleyError arg0) {
		result.showWait(false);
		result.handler.sendEmptyMessage(0); // 网络请求完毕后发送消息
		ToastUtil.show("当前网络连接不可用,请检查网络连接设置...");
	}
}
