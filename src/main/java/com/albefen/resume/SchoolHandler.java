/*
 * Handler for MyResumeSchoolActivity. On message 1, which SchoolResponseListener sends after
 * filling schoolNames, it refreshes the school adapter if the list is non-empty; other codes are
 * ignored.
 */
package com.albefen.resume;

import android.os.Handler;
import android.os.Message;

class SchoolHandler extends Handler {

    final MyResumeSchoolActivity activity;

    SchoolHandler(MyResumeSchoolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                if (activity.schoolNames != null && activity.schoolNames.size() > 0)
                    activity.schoolAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }
}
