/*
 * Volley success callback that reads out_trade_no from the OrderResponse object, stores it on the
 * recharge activity, then calls pay().
 */
package com.bririlin.alipay;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

class OrderNumberResponseListener implements Response.Listener<String>{
	
	final RechargeActivity activity;
	
	OrderNumberResponseListener(RechargeActivity activity){
		this.activity = activity;
	}

	@Override
	public void onResponse(String response) {
		parseOrderNumber(response);
	}
	
	public void parseOrderNumber(String response){
		activity.showWait(false);
        
    	try {
    		JSONObject jo = new JSONObject(response);
    		
    		JSONObject joResult = jo.getJSONObject("OrderResponse");
    		// getInt throws if the field is missing or not numeric, so pay() is skipped and the
    		// catch shows a failure toast.
    		activity.outTradeNo = joResult.getInt("out_trade_no");
    		activity.pay();

		} catch (JSONException e) {
			e.printStackTrace();
			activity.showToast("获取订单号失败！");
		}
		
	}
}
