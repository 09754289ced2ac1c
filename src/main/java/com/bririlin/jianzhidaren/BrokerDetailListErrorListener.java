package com.bririlin.jianzhidaren;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

/**
 * A failed page is not counted, so the next load-more asks for it again.
 */
class BrokerDetailListErrorListener implements ErrorListener {
	final BrokerDetailActivity activity;

	BrokerDetailListErrorListener(BrokerDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		// page never drops below 1, so a failed first load keeps page 1.
		if (activity.page > 1) {
			activity.page--;
		}
		activity.stopListRefresh();
		activity.showToast("网络不给力，请稍后再试");
	}
}
