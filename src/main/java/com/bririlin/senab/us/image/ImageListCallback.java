/*
 * Parses the picture-list response into the activity. Each non-empty picture_1 to picture_6
 * becomes an image-host URL. That URL is kept in its url1 to url6 field and its matching
 * pictureUrls slot, and appended to urlList, while pictureCount counts it. Success, a non-success
 * status and a network error all end in updatePages. In the last two cases showEmptyState runs
 * first.
 */
package com.bririlin.senab.us.image;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.rallano.model.ResultWrapper;
import com.rallano.model.ResumeProfile;
import com.bririlin.api.ApiUrls;
import com.bririlin.callback.RequestCallback;

class ImageListCallback implements RequestCallback {

	final ImagePagerActivity activity;

	ImageListCallback(ImagePagerActivity imagePagerActivity) {
		activity = imagePagerActivity;
	}

	@Override
	public void requestSuccess(String result) {
		// Dismissed before parsing so even an unreadable response closes the dialog.
		activity.setLoading(false);

		try {
			Gson gson = new Gson();
			ResultWrapper wrapper = gson.fromJson(result, ResultWrapper.class);

			int status = wrapper.getStatus();

			// Cleared before the status check, so a failed status refreshes the pager with no
			// pages; slots and url fields are only overwritten, not reset.
			activity.urlList.clear();

			if (status == 1) {
				ResumeProfile profile = wrapper.getData();
				if (profile.getPicture_1() != null && !"".equals(profile.getPicture_1())) {
					// Example: with only fields 2 and 5 set, url2 and url5 are filled, slots 1 and
					// 4 hold them, urlList has those two in that order, and pictureCount rises by
					// 2.
					activity.url1 = ApiUrls.IMAGE_HOST + profile.getPicture_1();
					activity.pictureUrls[0] = activity.url1;
					activity.pictureCount++;
					activity.urlList.add(activity.url1);
				}
				if (profile.getPicture_2() != null && !"".equals(profile.getPicture_2())) {
					activity.url2 = ApiUrls.IMAGE_HOST + profile.getPicture_2();
					activity.pictureUrls[1] = activity.url2;
					activity.pictureCount++;
					activity.urlList.add(activity.url2);
				}
				if (profile.getPicture_3() != null && !"".equals(profile.getPicture_3())) {
					activity.url3 = ApiUrls.IMAGE_HOST + profile.getPicture_3();
					activity.pictureUrls[2] = activity.url3;
					activity.pictureCount++;
					activity.urlList.add(activity.url3);
				}
				if (profile.getPicture_4() != null && !"".equals(profile.getPicture_4())) {
					activity.url4 = ApiUrls.IMAGE_HOST + profile.getPicture_4();
					activity.pictureUrls[3] = activity.url4;
					activity.pictureCount++;
					activity.urlList.add(activity.url4);
				}
				if (profile.getPicture_5() != null && !"".equals(profile.getPicture_5())) {
					activity.url5 = ApiUrls.IMAGE_HOST + profile.getPicture_5();
					activity.pictureUrls[4] = activity.url5;
					activity.pictureCount++;
					activity.urlList.add(activity.url5);
				}
				if (profile.getPicture_6() != null && !"".equals(profile.getPicture_6())) {
					activity.url6 = ApiUrls.IMAGE_HOST + profile.getPicture_6();
					activity.pictureUrls[5] = activity.url6;
					activity.pictureCount++;
					activity.urlList.add(activity.url6);
				}

				activity.updatePages();

			} else {

				activity.showEmptyState();
				activity.updatePages();

			}
		} catch (Exception e) {
			// A parse failure is only printed, and updatePages is not reached from here.
			e.printStackTrace();
		}
	}

	@Override
	public void requestError(VolleyError error) {
		activity.setLoading(false);
		activity.showEmptyState();
		activity.updatePages();
	}

}
