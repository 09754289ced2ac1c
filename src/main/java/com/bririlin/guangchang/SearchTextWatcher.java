/*
 * Keeps the clear button's visibility in step with whether the search text is empty.
 */
package com.bririlin.guangchang;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Shows the clear button only while the search box has text.
 */
class SearchTextWatcher implements TextWatcher {
	final SearchResult activity;

	SearchTextWatcher(SearchResult activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		// INVISIBLE keeps the button's space, so the layout does not shift as text comes and goes.
		activity.clearButton.setVisibility(s.length() > 0 ? View.VISIBLE : View.INVISIBLE);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
