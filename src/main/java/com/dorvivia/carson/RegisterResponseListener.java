/*
 * Parses a JSON server reply and acts on its status field. Status 2 shows a wrong-password toast.
 * Status 4 opens FeiJiPageActivity with the reply's title and finishes Activity01. Status 1 copies
 * the token, user id and IM credentials into the activity, stores an earnest-money flag in
 * preferences and then calls loginIm. Any other status only hides the wait indicator.
 */
package com.dorvivia.carson;

import com.bririlin.jianzhidaren.R;
import android.content.Intent;
import android.content.SharedPreferences;

import com.android.volley.Response;
import com.bririlin.jianzhidaren.FeiJiPageActivity;

import org.json.JSONException;
import org.json.JSONObject;

class RegisterResponseListener implements Response.Listener {
    final Activity01 activity;

    RegisterResponseListener(Activity01 activity1) {
        activity = activity1;
    }

    public void onResponse(Object obj) {
        handleResponse((String) obj);
    }

    public void handleResponse(String s) {
        // The wait indicator is hidden before parsing, so it goes away even when the reply is not
        // valid JSON.
        activity.showWait(false);
        
        try {
            JSONObject jsonobject = new JSONObject(s);
            int state = jsonobject.getInt("status");

            if (state == 2) {
                activity.showToast(activity.getResources().getString(R.string.wrong_password));
            } else if (state == 4) {
                String title = jsonobject.getString("run_over_activity_title");
                Intent intent = new Intent();
                intent.setClass(activity, FeiJiPageActivity.class);
                intent.putExtra("title", (new StringBuilder(String.valueOf(title))).toString());

                activity.startActivity(intent);
                activity.finish();
            } else if (state == 1) {
                String imPassword;
                // A missing field throws JSONException; fields already copied stay set and loginIm
                // is not reached.
                JSONObject loginResponse = jsonobject.getJSONObject("loginResponse");
                activity.token = loginResponse.getString("token");
                activity.userId = loginResponse.getInt("user_id");

                // The preference key is the user id followed by a fixed suffix, so user 42 gives
                // 42haschengyijin; the flag is true only when earnest_money is exactly 1.
                if (loginResponse.getInt("earnest_money") == 1) {
                    SharedPreferences.Editor editor1 = activity.prefs.edit();
                    editor1.putBoolean((new StringBuilder(String.valueOf(activity.userId))).append("haschengyijin").toString(), true);
                    editor1.commit();
                } else {
                    SharedPreferences.Editor editor2 = activity.prefs.edit();
                    editor2.putBoolean((new StringBuilder(String.valueOf(activity.userId))).append("haschengyijin").toString(), false);
                    editor2.commit();
                }

                imPassword = loginResponse.getString("IM_PASSWORD");
                activity.imPassword = imPassword;
                String imUserId = loginResponse.getString("IM_USERID");
                activity.imUserId = imUserId;
                String imAvatar = loginResponse.getString("IM_AVATAR");
                activity.imAvatar = imAvatar;
                String imNickname = loginResponse.getString("IM_NIKENAME");
                activity.imNickname = imNickname;
                
                // 使用 IM 帐号登录
                activity.loginIm(imUserId, imPassword);
            }
        } catch (JSONException jsonexception) {
            jsonexception.printStackTrace();
            return;
        }
    }
}
