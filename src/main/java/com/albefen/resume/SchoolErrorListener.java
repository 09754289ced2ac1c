/*
 * Volley failure callback for the school list in MyResumeSchoolActivity. It only hides the wait
 * indicator, leaving the list as it was and showing no message.
 */
package com.albefen.resume;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class SchoolErrorListener implements Response.ErrorListener {

    final MyResumeSchoolActivity activity;

    SchoolErrorListener(MyResumeSchoolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.showWait(false);
    }
}
