/*
 * Returns the tapped school name to the caller as the "school" extra with RESULT_OK, then closes
 * MyResumeSchoolActivity.
 */
package com.albefen.resume;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class SchoolItemClickListener implements AdapterView.OnItemClickListener {

    final MyResumeSchoolActivity activity;

    SchoolItemClickListener(MyResumeSchoolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        // The row position indexes schoolNames directly, so the adapter must show its rows in the
        // same order as that list.
        activity.setResult(Activity.RESULT_OK, intent.putExtra("school", (String) activity.schoolNames.get(position)));
        activity.finish();
    }
}
