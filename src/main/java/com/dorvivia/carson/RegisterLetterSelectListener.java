/*
 * Handles a letter picked from an index by scrolling Activity01's list to the position stored for
 * that letter. It then shows the letter in the hint view for 1.5 seconds.
 */
package com.dorvivia.carson;

import android.view.View;

class RegisterLetterSelectListener implements OnLetterSelectListener {
    final Activity01 activity;

    RegisterLetterSelectListener(Activity01 activity1) {
        activity = activity1;
    }

    public void onLetterSelect(String s) {
        // Letters missing from letterIndex are ignored.
        if (activity.letterIndex.get(s) != null) {
            int i = ((Integer) activity.letterIndex.get(s)).intValue();
            activity.listView.setSelection(i);
            activity.hintView.setText(activity.letters[i]);
            activity.hintView.setVisibility(View.VISIBLE);
            // Removing the pending hide restarts the 1500 ms countdown.
            activity.hintHandler.removeCallbacks(activity.hideHintRunnable);
            activity.hintHandler.postDelayed(activity.hideHintRunnable, 1500L);
        }
    }
}
