/*
 * Click handler that finishes the CitySelectActivity passed to its constructor, closing that
 * screen when the view is clicked.
 */
package com.dorvivia.carson;

import android.view.View;

class CloseClickListener implements android.view.View.OnClickListener {
    final CitySelectActivity activity;

    CloseClickListener(CitySelectActivity citySelectActivity) {
        activity = citySelectActivity;
    }

    public void onClick(View view) {
        activity.finish();
    }
}
