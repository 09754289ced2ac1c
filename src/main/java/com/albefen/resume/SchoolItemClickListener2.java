/*
 * Row-tap handler for MyResumeSchoolActivity2 that hands the chosen school name back as the
 * "school" result extra with RESULT_OK, then finishes.
 */
package com.albefen.resume;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class SchoolItemClickListener2 implements AdapterView.OnItemClickListener {

    final MyResumeSchoolActivity2 activity;

    SchoolItemClickListener2(MyResumeSchoolActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        // The row position is used as an index into schoolNames, so the rows must appear in the
        // same order as that list.
        activity.setResult(Activity.RESULT_OK, intent.putExtra("school", (String) activity.schoolNames.get(position)));
        activity.finish();
    }
}
