/*
 * Volley error callback that hides Activity01's wait indicator and toasts the Net_disabled string,
 * whatever the error was.
 */
package com.dorvivia.carson;

import com.bririlin.jianzhidaren.R;
import com.android.volley.Response;
import com.android.volley.VolleyError;

class RegisterErrorListener implements Response.ErrorListener {

    final Activity01 activity;

    RegisterErrorListener(Activity01 activity1) {
        activity = activity1;
    }

    public void onErrorResponse(VolleyError volleyerror) {
        activity.showWait(false);
        activity.showToast(activity.getResources().getString(R.string.Net_disabled));
    }
}
