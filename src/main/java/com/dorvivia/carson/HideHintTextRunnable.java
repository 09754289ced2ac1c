/*
 * Runnable that hides Activity01's hint view with GONE, so it takes no layout space.
 */
package com.dorvivia.carson;

import android.view.View;

class HideHintTextRunnable implements Runnable {
    final Activity01 activity;

    HideHintTextRunnable(Activity01 activity1) {
        activity = activity1;
    }

    public void run() {
        activity.hintView.setVisibility(View.GONE);
    }
}
