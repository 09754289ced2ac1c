/*
 * Handles the submit result for AuthenticationUserActivity2. Success hides the wait indicator and
 * reads four fields from the JSON reply. Status 1 opens a success dialog and other statuses toast
 * the server message. A network error hides the indicator and shows a fixed toast.
 */
package com.bririlin.account;

import com.android.volley.VolleyError;
import com.bririlin.callback.RequestCallback;

import org.json.JSONException;
import org.json.JSONObject;

class AuthenticationUserActivity2Callback implements RequestCallback {

    final AuthenticationUserActivity2 activity;

    AuthenticationUserActivity2Callback(AuthenticationUserActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void requestSuccess(String result) {
        activity.showWait(false);

        try {
            JSONObject jb = new JSONObject(result);
            int status = jb.getInt("status");

            // All three strings are read before the status is checked, so a reply lacking any of
            // them throws and shows nothing, even for status 1.
            String title = jb.getString("title");
            String msg = jb.getString("msg");
            String confirm = jb.getString("confirm");

            if (status == 2) {
                // 显示警告对话框
                activity.showAlertDialog(msg, title, confirm);
            }

            if (status == 1) {
                // 提交成功
                activity.showSubmitSuccessDialog();
            } else {
                // Status 2 also lands here, so it shows the alert dialog and the message toast
                // together.
                activity.showToast(msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void requestError(VolleyError error) {
        activity.showWait(false);
        activity.showToast("\u63d0\u4ea4\u5931\u8d25");
    }
}
