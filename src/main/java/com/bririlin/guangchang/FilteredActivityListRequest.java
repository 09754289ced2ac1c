/*
 * Volley string request for the square's filtered activity list. getParams always sends city, page
 * size and page number. It adds each filter only when it is set: day types, date range, districts,
 * job tags and settlement types, with each list joined by commas. Filters are read from the
 * activity when Volley asks for the parameters, and the date range comes from static fields.
 */
package com.bririlin.guangchang;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class FilteredActivityListRequest extends StringRequest{

	final GuangChangActivity activity;
	FilteredActivityListRequest(GuangChangActivity activity, int method, String url, Listener listener, ErrorListener errorListener) {
		super(method, url, listener, errorListener);
		this.activity = activity;
	}

	@Override
    protected Map<String,String> getParams(){
            Map<String,String> params = new HashMap<String, String>();
            params.put("city", activity.city);
            params.put("page_size", activity.pageSize + "");
            params.put("pn", activity.pageNo+"");
            // Join example: dayTypes ["a","b"] builds "a,b," and the trailing comma is cut, giving
            // "a,b".
            if (activity.dayTypes.size() > 0) {
            	String str = "";
                for (String day : activity.dayTypes) {
                	str += (day + ",");
				}
                // A list holding one empty string builds "," of length 1, which is not trimmed and
                // is sent as ",".
                if (str.length() > 1) {
                	str = str.substring(0, str.length() - 1);
				}
                params.put("time_tag", str);
            }
            
            // Both dates must be non-empty and not the placeholder 未选择. If only one end is chosen,
            // neither start_time nor end_time is sent.
            if (!"".equals(GuangChangActivity.startDate) && !"未选择".equals(GuangChangActivity.startDate)
            		&& !"".equals(GuangChangActivity.endDate) && !"未选择".equals(GuangChangActivity.endDate)) {
            	params.put("start_time", GuangChangActivity.startDate);
            	params.put("end_time", GuangChangActivity.endDate);
            }
            // Districts become county, job tags become type and settlement types become pay_form,
            // each joined the same way as the day types.
            if (activity.selectedDistricts.size() > 0) {
                String str = "";
                for (String district : activity.selectedDistricts) {
                    str += (district + ",");
                }
                if (str.length() > 1) {
                    str = str.substring(0, str.length() - 1);
                }
                params.put("county", str);
            }
            if (activity.jobTags.size() > 0) {
            	String str = "";
            	for (String type : activity.jobTags) {
            		str += (type + ",");
				}
            	 if (str.length() > 1) {
                     str = str.substring(0, str.length() - 1);
                 }
            	 params.put("type", str);
            }
            if (activity.settlementTypes.size() > 0) {
            	String str = "";
            	for (String type : activity.settlementTypes) {
            		str += (type + ",");
				}
            	 if (str.length() > 1) {
                     str = str.substring(0, str.length() - 1);
                 }
            	 params.put("pay_form", str);
            }
            return params;
    } 
};
