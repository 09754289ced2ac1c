/*
 * Volley string request that sends the activity's company id and charge amount as form parameters,
 * with charge_type fixed at "0".
 */
package com.bririlin.alipay;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class ChargeParamsRequest extends StringRequest{
	
	final RechargeActivity activity;

	ChargeParamsRequest(RechargeActivity activity, int method, String url,
			Response.Listener<String> listener, Response.ErrorListener errorListener) {
		super(method, url, listener, errorListener);
		this.activity = activity;
	}
	
    /**
     * Volley calls this when it builds the request body, so the values are read from the activity
     * at send time, not at construction.
     */
    @Override
	protected Map<String, String> getParams() 
    {  
        Map<String, String>  params = new HashMap<String, String>();  
        params.put("company_id", activity.companyId+"");
        params.put("charge_money", activity.chargeMoney+"");
        params.put("charge_type", "0");
        return params;  
    }  

}
