/*
 * Parses the picture-list response and fills the activity's picture state. Each non-empty
 * picture_1 to picture_6 field becomes a URL under the image host. That URL is stored in its fixed
 * pictureUrls slot and appended to the compact urlList, and pictureCount counts it. After filling,
 * updatePages refreshes the pager; a non-success status shows the server's message instead. On
 * success, failure or network error the loading dialog is dismissed first.
 */
package com.bririlin.senab.us.image;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.rallano.model.ResultWrapper;
import com.rallano.model.ResumeProfile;
import com.bririlin.api.ApiUrls;
import com.bririlin.callback.RequestCallback;
import com.bririlin.common.ToastUtil;

class Activity2ListCallback implements RequestCallback {

	final ImagePagerActivity2 activity;

	Activity2ListCallback(ImagePagerActivity2 imagePagerActivity2) {
		activity = imagePagerActivity2;
	}

	@Override
	public void requestSuccess(String result) {
		// Dismissed before parsing so the dialog closes even when the response cannot be read.
		activity.setLoading(false);

		try {
			Gson gson = new Gson();
			ResultWrapper wrapper = gson.fromJson(result, ResultWrapper.class);

			int status = wrapper.getStatus();

			// Cleared on every response, while pictureUrls slots are only overwritten, never
			// reset, so an absent picture leaves its slot as it was.
			activity.urlList.clear();

			if (status == 1) {
				ResumeProfile profile = wrapper.getData();
				if (profile.getPicture_1() != null && !"".equals(profile.getPicture_1())) {
					// Example: with fields 1 and 3 set, slots 0 and 2 get URLs, urlList holds
					// those two in order, and pictureCount rises by 2.
					String url = ApiUrls.IMAGE_HOST + profile.getPicture_1();
					activity.pictureUrls[0] = url;
					activity.pictureCount++;
					activity.urlList.add(url);
				}
				if (profile.getPicture_2() != null && !"".equals(profile.getPicture_2())) {
					String url = ApiUrls.IMAGE_HOST + profile.getPicture_2();
					activity.pictureUrls[1] = url;
					activity.pictureCount++;
					activity.urlList.add(url);
				}
				if (profile.getPicture_3() != null && !"".equals(profile.getPicture_3())) {
					String url = ApiUrls.IMAGE_HOST + profile.getPicture_3();
					activity.pictureUrls[2] = url;
					activity.pictureCount++;
					activity.urlList.add(url);
				}
				if (profile.getPicture_4() != null && !"".equals(profile.getPicture_4())) {
					String url = ApiUrls.IMAGE_HOST + profile.getPicture_4();
					activity.pictureUrls[3] = url;
					activity.pictureCount++;
					activity.urlList.add(url);
				}
				if (profile.getPicture_5() != null && !"".equals(profile.getPicture_5())) {
					String url = ApiUrls.IMAGE_HOST + profile.getPicture_5();
					activity.pictureUrls[4] = url;
					activity.pictureCount++;
					activity.urlList.add(url);
				}
				if (profile.getPicture_6() != null && !"".equals(profile.getPicture_6())) {
					String url = ApiUrls.IMAGE_HOST + profile.getPicture_6();
					activity.pictureUrls[5] = url;
					activity.pictureCount++;
					activity.urlList.add(url);
				}

				activity.updatePages();

			} else {
				ToastUtil.show(wrapper.getMsg());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void requestError(VolleyError error) {
		error.printStackTrace();
		ToastUtil.show("通讯失败，请检查网络");
		activity.setLoading(false);
	}
	
	
	
}
