/*
 * Passes the whole search text to Activity01.filterCities after each edit; the before-change and
 * on-change callbacks do nothing.
 */
package com.dorvivia.carson;

import android.text.Editable;
import android.text.TextWatcher;

class SearchTextWatcher implements TextWatcher {
    final Activity01 activity;

    SearchTextWatcher(Activity01 activity1) {
        activity = activity1;
    }

    public void afterTextChanged(Editable editable) {
        activity.filterCities(editable.toString());
    }

    public void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {}

    public void onTextChanged(CharSequence charsequence, int i, int j, int k) {}
}
