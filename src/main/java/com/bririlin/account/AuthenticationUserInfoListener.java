/*
 * Parses the user-info reply and configures AuthenticationUserActivity from it, hiding the wait
 * indicator first. For status 1, the userInfo object is mapped into an IdentityVerification stored
 * in activity.response, which prefills the name and ID fields. The screen then depends on the
 * certification value. At 0 or 3 the editable form shows, at 1 the form is locked and the ID
 * images load, and at 2 the form hides to show the name and a masked ID. Any other status shows
 * the form and a fixed toast.
 */
package com.bririlin.account;

import com.bririlin.api.ApiUrls;
import com.bririlin.jianzhidaren.R;
import android.view.View;

import com.android.volley.Response;
import com.rallano.model.IdentityVerification;
import com.bririlin.util.JsonMapper;

import org.json.JSONException;
import org.json.JSONObject;

class AuthenticationUserInfoListener implements Response.Listener<String> {

	final AuthenticationUserActivity activity;
	
	AuthenticationUserInfoListener(AuthenticationUserActivity activity) {
		this.activity = activity;
	}

	/* (non-Javadoc)
	 * @see com.android.volley.Response.Listener#onResponse(java.lang.Object)
	 */
	public void onResponse(String response) {
		handleUserInfo(response);
	}
	
	public void handleUserInfo(String response) {
		activity.showWait(false);
		try {
			JSONObject jb = new JSONObject(response);
			int status = jb.getInt("status");
			
			if (status == 1) {
				JSONObject user = jb.getJSONObject("userInfo");
				activity.response = (IdentityVerification) JsonMapper.parse(user, IdentityVerification.class);
				
				activity.nameInput.setText(activity.response.getName());
				activity.idInput.setText(activity.response.getIdentity());
				
				// Stored on the activity; values other than 0 to 3 match no branch below and leave
				// visibility unchanged.
				activity.certification = activity.response.getCertification();

				if (activity.certification == 0) {
					// 未认证
					activity.scrollView.setVisibility(View.VISIBLE);
					activity.contentLayout.setVisibility(View.GONE);
					activity.submitButton.setText("\u63d0\u4ea4\u517c\u804c\u8fbe\u4eba\u5ba1\u6838");
				} else if (activity.certification == 1) {
					// 审核中
					
					activity.scrollView.setVisibility(View.VISIBLE);
					activity.contentLayout.setVisibility(View.GONE);
					activity.idInput.setEnabled(false);
					activity.nameInput.setEnabled(false);
					activity.submitButton.setText("\u5ba1\u6838\u4e2d\u00b7\u00b7\u00b7");
					activity.submitButton.setBackgroundResource(R.drawable.button_blue_selector_disabled);
					activity.submitButton.setClickable(false);
					
					// 载入图片
					if (activity.response.getIdentity_font() != null && !"".equals(activity.response.getIdentity_font())) {
						// Each non-empty image path is appended to ApiUrls.IMAGE_HOST before
						// loading, and a null or empty path skips that image.
						String url = ApiUrls.IMAGE_HOST + activity.response.getIdentity_font();
						activity.loadImage(url, activity.frontImageView, 0);
					}
					
					if (activity.response.getIdentity_verso() != null && !"".equals(activity.response.getIdentity_verso())) {
						String url = ApiUrls.IMAGE_HOST + activity.response.getIdentity_verso();
						activity.loadImage(url, activity.backImageView, 0);
					}
				} else if (activity.certification == 2) {
					// 通过
					activity.scrollView.setVisibility(View.GONE);
					activity.contentLayout.setVisibility(View.VISIBLE);
					activity.tipView.setText(activity.response.getName());
					
					String id = activity.response.getIdentity();
					if (id != null) {
						// Keeps only the first and last characters. A 15-character ID such as
						// A23456789012345 becomes A*************5 with 13 stars, and 18 characters
						// get 16 stars. Other lengths leave idTipView unchanged.
						if (id.length() == 15) {
							id = id.substring(0, 1) + "*************" + id.substring(14);
							activity.idTipView.setText(id);
						} else if (id.length() == 18) {
							id = id.substring(0, 1) + "****************" + id.substring(17);
							activity.idTipView.setText(id);
						}
					}
				} else if (activity.certification == 3) {
					// 审核失败
					activity.scrollView.setVisibility(View.VISIBLE);
					activity.contentLayout.setVisibility(View.GONE);
					activity.submitButton.setText("\u5ba1\u6838\u5931\u8d25\uff0c\u91cd\u65b0\u63d0\u4ea4");
					activity.submitButton.setBackgroundResource(R.drawable.button_movable_selector);
				}
			} else {
				activity.scrollView.setVisibility(View.VISIBLE);
				activity.contentLayout.setVisibility(View.GONE);
				activity.showToast("\u7528\u6237\u4e0d\u5b58\u5728");
			}
		} catch (JSONException e) {
			// A malformed reply or missing key is only logged; the wait indicator was already
			// hidden above.
			e.printStackTrace();
		}
	}

}
