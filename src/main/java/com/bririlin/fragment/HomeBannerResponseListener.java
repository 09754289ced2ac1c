/*
 * Parses the banner response for the home fragment. On status 1, each bannerList entry is mapped
 * to a Banner and appended to banners; refreshBanners then runs whatever the status is.
 */
package com.bririlin.fragment;

import com.android.volley.Response.Listener;
import com.bririlin.util.JsonMapper;
import com.bririlin.model.Banner;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class HomeBannerResponseListener implements Listener<String> {

	final HomeFragment homeFragment;
	HomeBannerResponseListener(final HomeFragment homeFragment){
		this.homeFragment = homeFragment;
	}
	
	@Override
	public void onResponse(String response) {
		parseBanners(response);
	}
	
	public void parseBanners(String response) {
		try {
			JSONObject root = new JSONObject(response);
			if(root.getInt("status") == 1){
				JSONArray array = root.getJSONArray("bannerList");
				if( array.length() > 0 ){
					for(int i=0;i<array.length();i++){
						Banner bean = (Banner) JsonMapper.parse(array.getJSONObject(i), Banner.class);
						// Entries are appended, so banners already in the list are kept.
						homeFragment.banners.add(bean);
					}
				}
				homeFragment.refreshBanners();
			}else{
				homeFragment.refreshBanners();
			}
		} catch (JSONException e) {
			// Malformed JSON or a missing status key is only logged, and refreshBanners is
			// skipped.
			e.printStackTrace();
		}
		
	}
	
	
}
