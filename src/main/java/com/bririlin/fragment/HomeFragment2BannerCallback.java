/*
 * Fills HomeFragment2's bannerItems from the banner response and then starts the banner. Each
 * data.bannerList entry becomes a Banner on status 1. startBanner runs for any status and on a
 * network error, so the banner starts even with no items.
 */
package com.bririlin.fragment;

import com.android.volley.VolleyError;
import com.bririlin.util.JsonMapper;
import com.bririlin.callback.RequestCallback;
import com.bririlin.model.Banner;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class HomeFragment2BannerCallback implements RequestCallback {

	final HomeFragment2 homeFragment2;
	HomeFragment2BannerCallback(final HomeFragment2 homeFragment2){
		this.homeFragment2 = homeFragment2;
	}
	
	@Override
	public void requestSuccess(String responseString) {
		
        try {
        	
        	// Clearing before parsing means a non-1 status or a failed parse leaves the list empty
        	// instead of keeping old banners.
        	if( !this.homeFragment2.bannerItems.isEmpty() )
        		this.homeFragment2.bannerItems.clear();
        	
			JSONObject responseObj = new JSONObject(responseString);
			
			if(responseObj.getInt("status") == 1){
				JSONArray array = responseObj.getJSONObject("data").getJSONArray("bannerList");
				if( array.length() > 0 ){
					for(int i=0;i<array.length();i++){
						Banner bean = (Banner)JsonMapper.parse(array.getJSONObject(i), Banner.class);
						this.homeFragment2.bannerItems.add(bean);
					}
				}
				this.homeFragment2.startBanner();
			}else{
				this.homeFragment2.startBanner();
			}
			
		} catch (JSONException e) {
			
			// A JSON error only hides loading, and startBanner is not called.
			e.printStackTrace();
			this.homeFragment2.showLoading(false);
			
		}
        
	}

	@Override
	public void requestError(VolleyError error) {
		
		this.homeFragment2.showLoading(false);
		this.homeFragment2.startBanner();
		
	}
	
}
