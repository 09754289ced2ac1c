/*
 * Handles the resume answer: with status 1 and userInfo, the fields are copied one by one into
 * activity.resume, the six picture ids become full addresses in pictureUrls, and then the resume
 * is saved, reloaded and redrawn in that order. Any other answer toasts msg or a fixed fallback
 * and changes nothing.
 */
package com.bririlin.account;

import com.android.volley.Response;
import com.bririlin.api.ApiUrls;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Copies the server's resume ({status, msg, userInfo}) into the screen's resume, caches it and
 * shows it again. The picture fields become the viewer's URLs.
 */
class ScanResumeListener implements Response.Listener<String> {

	final MyResumeScanActivity activity;

	ScanResumeListener(MyResumeScanActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String response) {
		activity.showWait(false);
		try {
			JSONObject jb = new JSONObject(response);
			// A status 1 answer without userInfo is treated as a failure too.
			if (jb.optInt("status") != 1 || !jb.has("userInfo")) {
				activity.showToast(jb.optString("msg", "\u83b7\u53d6\u7b80\u5386\u5931\u8d25"));
				return;
			}
			JSONObject r = jb.getJSONObject("userInfo");
			activity.resume.setName(r.optString("name", ""));
			// Numeric fields default to 0 when absent, text fields to an empty string.
			activity.resume.setSex(r.optInt("sex"));
			activity.resume.setBirthdate(r.optString("birthdate", ""));
			activity.resume.setHeight(r.optInt("height"));
			activity.resume.setGraduate(r.optString("graduate", ""));
			activity.resume.setEducation(r.optString("education", ""));
			activity.resume.setBbh(r.optString("bbh", ""));
			activity.resume.setHealth_record(r.optInt("health_record"));
			activity.resume.setEarnest_money(r.optInt("earnest_money"));
			activity.resume.setCertification(r.optInt("certification"));
			activity.resume.setCreditworthiness(r.optInt("creditworthiness"));
			activity.resume.setLanguage(r.optString("language", ""));
			activity.resume.setSummary(r.optString("summary", ""));
			activity.resume.setPicture_1(r.optString("picture_1", ""));
			activity.resume.setPicture_2(r.optString("picture_2", ""));
			activity.resume.setPicture_3(r.optString("picture_3", ""));
			activity.resume.setPicture_4(r.optString("picture_4", ""));
			activity.resume.setPicture_5(r.optString("picture_5", ""));
			activity.resume.setPicture_6(r.optString("picture_6", ""));
			// An empty id leaves its slot empty so ImageSaveListener can fill it later; e.g.
			// picture_2 "a.jpg" gives IMAGE_HOST + "a.jpg" in slot 1.
			for (int i = 0; i < 6; i++) {
				String pic = r.optString("picture_" + (i + 1), "");
				activity.pictureUrls[i] = "".equals(pic) ? "" : ApiUrls.IMAGE_HOST + pic;
			}
			activity.saveResume();
			activity.loadResume();
			activity.refreshDisplay();
		} catch (JSONException e) {
			// Bad JSON is only logged; the wait indicator was already hidden at the top.
			e.printStackTrace();
		}
	}
}
