/*
 * Handler for MyResumeSchoolActivity2 that refreshes its school adapter on message 1 when
 * schoolNames holds at least one entry. Every other message code is ignored.
 */
package com.albefen.resume;

import android.os.Handler;
import android.os.Message;

class SchoolHandler2 extends Handler {

    final MyResumeSchoolActivity2 activity;

    SchoolHandler2(MyResumeSchoolActivity2 activity) {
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
