/*
 * Handles the server's reply to a password-change request for ModifyPwdActivity. On a network
 * error or an unsuccessful or unreadable reply, it hides the wait indicator, makes the submit
 * button clickable again and shows a toast. When status is 1, it blanks the stored remembered
 * password and closes the activity.
 */
package com.bririlin.jianzhidaren;

import com.android.volley.VolleyError;
import com.bririlin.callback.RequestCallback;
import com.bririlin.helper.PrefsUtils;

import org.json.JSONException;
import org.json.JSONObject;

class ModifyPwdRequestCallback implements RequestCallback {

    final ModifyPwdActivity activity;

    ModifyPwdRequestCallback(ModifyPwdActivity activity) {
        this.activity = activity;
    }

    public void requestError(VolleyError error) {
        this.activity.showWait(false);
        this.activity.submitButton.setClickable(true);
        this.activity.showToast("你的网络不够给力，再试一次吧！");
    }

    public void requestSuccess(String result) {
        this.activity.showWait(false);

        try {
            JSONObject json = new JSONObject(result);
            // Throws JSONException if "status" or "msg" is missing, which lands in the catch
            // branch below.
            int status = json.getInt("status");
            String msg = json.getString("msg");
            if (status == 1) {
                this.activity.showToast("密码修改成功!");
                // Overwrites "remember_pwd" under "jrdr.setting" with an empty string.
                PrefsUtils.putString("jrdr.setting", "remember_pwd", "", activity);
                this.activity.finish();
            } else {
                activity.submitButton.setClickable(true);
                // Shows the server's own message text.
                this.activity.showToast(msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            activity.submitButton.setClickable(true);
            this.activity.showToast("修改异常,请重试 ");
        }
    }
}
