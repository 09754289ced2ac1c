/*
 * Parses a search page from ActivityResponse.list into GuangchangModle items and appends them to
 * the result list. It then stores how many arrived and sends message 1 so SearchResultHandler
 * refreshes.
 */
package com.bririlin.fragment;

import android.os.Message;

import com.android.volley.Response.Listener;
import com.bririlin.util.JsonMapper;
import com.bririlin.model.GuangchangModle;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class SearchResultResponseListener implements Listener<String> {

	final SearchResult searchResult;
	SearchResultResponseListener(final SearchResult searchResult){
		this.searchResult = searchResult;
	}
	
	@Override
	public void onResponse(String response) {
		parseActivities(response);
	}

	
	public void parseActivities(String response) {
		
		// The wait indicator is hidden first, so it goes away even when parsing fails.
		searchResult.showWait(false);
		
        try {
			JSONObject rootObj = new JSONObject(response);
			JSONArray array = rootObj.getJSONObject("ActivityResponse").getJSONArray("list");
			
			if( array.length() > 0 ){
				for(int i=0;i<array.length();i++){
					GuangchangModle bean = new GuangchangModle();
					bean = (GuangchangModle) JsonMapper.parse(array.getJSONObject(i), GuangchangModle.class);
					searchResult.items.add(bean);
				}
			}
			
			// resultCount holds this page's entry count, not a running total; the handler passes
			// it with pageSize to the loader.
			searchResult.resultCount = array.length();
			Message msg = searchResult.handler.obtainMessage();
			msg.what = 1;
			searchResult.handler.sendMessage(msg);
			
		} catch (JSONException e) {
			// On a JSON error no message is sent, so the list and loader are not refreshed.
			e.printStackTrace();
		}
        
	}
	
    
}
