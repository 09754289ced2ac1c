/*
 * Request callback that fills MyResumeSchoolActivity2's schoolNames from a JSON reply and
 * refreshes its adapter. The wait indicator is hidden first, on both success and failure.
 */
package com.albefen.resume;

import com.android.volley.VolleyError;
import com.bririlin.callback.RequestCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class SchoolResponseCallback implements RequestCallback {

    final MyResumeSchoolActivity2 activity;

    SchoolResponseCallback(MyResumeSchoolActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void requestSuccess(String result) {
        activity.showWait(false);
        try {
            // Clearing before parsing means a non-1 status or a parse failure leaves the list
            // empty rather than stale.
            activity.schoolNames.clear();

            JSONObject obj = new JSONObject(result);
            int status = obj.getInt("status");

            if (status == 1) {

                // Expected shape is data.schoolList.list, an array of objects that each hold a
                // "name"; for example, two entries add two names in array order.
                JSONArray data = obj.getJSONObject("data").getJSONObject("schoolList").getJSONArray("list");

                if (data.length() > 0) {
                    for (int i = 0; i < data.length(); i++)
                        activity.schoolNames.add(data.getJSONObject(i).getString("name"));

                    // A missing key throws a JSONException; the adapter is still notified
                    // in the finally block below.
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            activity.schoolAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void requestError(VolleyError error) {
        // On failure the list is left untouched and only the stack trace is logged.
        activity.showWait(false);
        error.printStackTrace();
    }
}
