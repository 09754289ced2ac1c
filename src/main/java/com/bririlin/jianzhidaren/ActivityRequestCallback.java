/*
 * Handles the reply to an activity request by parsing the JSON with Gson into an ActivityResponse.
 * It takes the first item of its list and opens one of two dialog screens depending on that item's
 * beixuan value, and both screens get the same three extras. A failed request only prints the
 * stack trace.
 */
package com.bririlin.jianzhidaren;

import android.content.Intent;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.bririlin.callback.RequestCallback;
import com.bririlin.model.ActivityItem2;
import com.bririlin.model.ActivityResponse;

import java.util.List;

/**
 * 活动加载回调
 *
 */
class ActivityRequestCallback implements RequestCallback
{
    /**
     * Used as the Intent context and to start the chosen dialog screen.
     */
    final MainActivity activity;

    ActivityRequestCallback(MainActivity activity)
    {
        this.activity = activity;
    }

    public void requestSuccess(String result)
    {
        ActivityResponse res = (new Gson()).fromJson(result, ActivityResponse.class);

        // Each level is checked because Gson returns null for null or empty input and leaves
        // fields that are absent from the JSON null.
        if (res != null && res.getData() != null && res.getData().getList() != null)
        {
            List<ActivityItem2> list = res.getData().getList();

            if (list != null && !list.isEmpty())
            {
                // Only the first item is used; any later items are ignored.
                ActivityItem2 item = list.get(0);

                if (item != null)
                {
                    Intent i;
                    // beixuan 0 opens EmployDialogActivity and 1 opens EmployGetTopDialogActivity;
                    // any other value opens nothing.
                    if (item.getBeixuan() == 0)
                    {
                        // activity_id is sent as a String, so an id of 57 arrives as the extra
                        // "57" and is read back as a String.
                        i = new Intent(activity, EmployDialogActivity.class)
                                .putExtra("isFromDetail", true)
                                .putExtra("activity_id", String.valueOf(item.getActivity_id()))
                                .putExtra("activity_title", item.getTitle());
                        activity.startActivity(i);
                    }
                    else if (item.getBeixuan() == 1)
                    {
                        i = new Intent(activity, EmployGetTopDialogActivity.class)
                                .putExtra("isFromDetail", true)
                                .putExtra("activity_id", String.valueOf(item.getActivity_id()))
                                .putExtra("activity_title", item.getTitle());
                        activity.startActivity(i);
                    }
                }
            }
        }
    }

    public void requestError(VolleyError error)
    {
        error.printStackTrace();
    }
}
