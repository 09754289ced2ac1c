/*
 * Runnable that sets CitySelectActivity2's hint view to GONE when run, removing it from the layout
 * until shown again.
 */
package com.dorvivia.carson;

import android.view.View;

class HideLetterHintRunnable implements Runnable {

    final CitySelectActivity2 activity;

    HideLetterHintRunnable(CitySelectActivity2 citySelectActivity2) {
        activity = citySelectActivity2;
    }

    public void run() {
        activity.hintView.setVisibility(View.GONE);
    }
}
