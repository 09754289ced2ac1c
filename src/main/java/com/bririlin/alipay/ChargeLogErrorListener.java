/*
 * Volley error callback for the charge-log request: it hides the activity's wait indicator and
 * shows a network-failure toast.
 */
package com.bririlin.alipay;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ChargeLogErrorListener implements Response.ErrorListener{

	final RechargeActivity activity;
	
	ChargeLogErrorListener(RechargeActivity activity){
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
    	activity.showWait(false);
        activity.showToast("你的网络不够给力，获取数据失败！");
		
	}
}
