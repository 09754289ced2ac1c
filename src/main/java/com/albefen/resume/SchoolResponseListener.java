/*
 * Volley success callback for MyResumeSchoolActivity that parses the reply into the activity's
 * schoolNames list.
 */
package com.albefen.resume;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class SchoolResponseListener implements Response.Listener<String> {

    final MyResumeSchoolActivity activity;

    SchoolResponseListener(MyResumeSchoolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        parseSchools(response);
    }

    /**
     * The list is cleared first, so a failed or empty response leaves it empty; the adapter is told
     * in every case.
     */
    public void parseSchools(String result) {
        activity.showWait(false);
        try {
            activity.schoolNames.clear();

            JSONObject obj = new JSONObject(result);
            int status = obj.getInt("status");

            // Only status 1 is read further; any other status leaves the list empty after the
            // clear above.
            if (status == 1) {
                // Here the reply holds a flat "schools" array of strings; for example, ["A","B"]
                // adds "A" then "B".
                JSONArray data = obj.getJSONArray("schools");
                if (data.length() > 0) {
                    for (int i = 0; i < data.length(); i++)
                        activity.schoolNames.add(data.getString(i));

                    // Message 1 asks responseHandler to refresh the adapter as well; it is only
                    // sent when at least one school was added.
                    activity.responseHandler.sendEmptyMessage(1);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            activity.schoolAdapter.notifyDataSetChanged();
        }
    }
}
