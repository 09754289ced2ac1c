/*
 * Holds the label view of one school list row, along with its MyResumeSchoolAdapter.
 */
package com.albefen.resume;

import android.widget.TextView;

class SchoolViewHolder {

    final MyResumeSchoolAdapter adapter;
    TextView label;

    SchoolViewHolder(MyResumeSchoolAdapter adapter) {
        this.adapter = adapter;
    }
}
