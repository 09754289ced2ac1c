/*
 * Click handler that calls finish on the Activity01 instance supplied at construction.
 */
package com.dorvivia.carson;

import android.view.View;

class FinishClickListener implements android.view.View.OnClickListener {
    final Activity01 activity;

    FinishClickListener(Activity01 activity1) {
        activity = activity1;
    }

    public void onClick(View view) {
        activity.finish();
    }
}
