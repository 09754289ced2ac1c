/*
 * Handles the delete request's reply. It dismisses the loading dialog, then reads the JSON status.
 * On status 1 it shows a success toast, blanks the stored preference for the deleted slot and
 * closes the activity. Any other status, or unparseable JSON, leaves the activity open.
 */
package com.bririlin.senab.us.image;

import android.content.SharedPreferences;

import com.android.volley.Response;
import com.bririlin.common.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

class ImageDeleteResponseListener implements Response.Listener {

	final ImagePagerActivity activity;

	ImageDeleteResponseListener(ImagePagerActivity imagePagerActivity) {
		activity = imagePagerActivity;
	}

	@Override
	public void onResponse(Object result) {
		// The request must deliver its body as a String, or this cast throws.
		handleDeleteResponse((String) result);
	}

	public void handleDeleteResponse(String result) {
		activity.setLoading(false);
		JSONObject reader;
		try {
			reader = new JSONObject(result);
			int status = reader.getInt("status");

			if (status == 1) {
				ToastUtil.show("照片删除成功");


				SharedPreferences.Editor editor = activity.preferences.edit();

				// Slots 0 to 5 map to the key userId plus pic_1 to pic_6, so selectedIndex 2 for
				// user 42 blanks 42pic_3. Any other index writes nothing but still commits and
				// finishes.
				if (activity.selectedIndex == 0) {
					editor.putString(activity.userId + "pic_1", "");
				} else if (activity.selectedIndex == 1) {
					editor.putString(activity.userId + "pic_2", "");
				} else if (activity.selectedIndex == 2) {
					editor.putString(activity.userId + "pic_3", "");
				} else if (activity.selectedIndex == 3) {
					editor.putString(activity.userId + "pic_4", "");
				} else if (activity.selectedIndex == 4) {
					editor.putString(activity.userId + "pic_5", "");
				} else if (activity.selectedIndex == 5) {
					editor.putString(activity.userId + "pic_6", "");
				}
				// commit writes synchronously, so the blanked value is stored before the activity
				// finishes.
				editor.commit();
				activity.finish();

			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}
}
