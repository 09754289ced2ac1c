/*
 * Parses one page of search results for the search screen. onResponse passes the string to
 * parseSearchResponse, which hides the waiting indicator. When status is 1, it maps each entry of
 * activityPage.list to a GuangchangModle and appends it to results. It then records the page and
 * sends message 0 to the handler, which redraws the list.
 */
package com.bririlin.guangchang;

import com.android.volley.Response;
import com.bririlin.model.GuangchangModle;
import com.bririlin.util.JsonMapper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

 class SearchResultResponseListener implements Response.Listener {
	final SearchResult result;

	SearchResultResponseListener(SearchResult result) {
		super();
		this.result = result;
	}
	@Override
	public void onResponse(Object response) {
		parseSearchResponse((String) response);
	}

	public void parseSearchResponse(String res) {
		result.showWait(false);
		try {
			JSONObject jo = new JSONObject(res);
			// For any other status nothing is updated and no message is sent, so the list is not
			// redrawn.
			if (jo.getInt("status") == 1) {
				JSONObject jo2 = jo.getJSONObject("activityPage");
				JSONArray ja = jo2.getJSONArray("list");
				if (ja.length() > 0) {
					for (int i = 0; i < ja.length(); i++) {
						GuangchangModle modle = new GuangchangModle();
						JSONObject activityItemJo = ja.getJSONObject(i);
						modle = (GuangchangModle) JsonMapper.toBean(activityItemJo,
								GuangchangModle.class);
						// Items are appended, so results from earlier pages stay in the list.
						result.results.add(modle);
					}
				}
				// initialPage gets the number of items on this page, not a page number; a page of
				// 10 items sets it to 10, which the handler passes to setLoadOver.
				result.initialPage = ja.length();
				// Records the page index whose reply has just been parsed successfully.
				result.loadedPageIndex = result.pageIndex;
				result.handler.sendEmptyMessage(0); // 网络请求完毕后发送消息

			}
		} catch (JSONException e) {
			// Bad JSON or a missing key is only logged, and no message is sent to the handler.
			e.printStackTrace();
		}
	}
};
