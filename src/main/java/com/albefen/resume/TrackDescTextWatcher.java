/*
 * After each edit, updates MyTrackDescActivity's counter to show the length over 1000; for
 * example, 25 characters shows "25/1000". The two other callbacks do nothing.
 */
package com.albefen.resume;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class TrackDescTextWatcher implements TextWatcher {

    final MyTrackDescActivity activity;

    TrackDescTextWatcher(MyTrackDescActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Empty text skips the update, so the counter keeps its last value.
        if (!TextUtils.isEmpty(s))
            activity.countView.setText(new StringBuilder(String.valueOf(s.toString().length())).append("/1000").toString());
    }
}
