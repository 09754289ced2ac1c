/*
 * After each edit of the evaluation text, writes its length over 200 into the counter view, e.g.
 * 120 characters gives "120/200"; no limit is enforced here.
 */
package com.bririlin.account;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Shows how many characters of the allowed 200 the evaluation uses.
 */
class EvaluateTextWatcher implements TextWatcher {

	final EvaluateActivity activity;

	EvaluateTextWatcher(EvaluateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Length includes spaces and line breaks.
		activity.countView.setText(s.length() + "/200");
	}
}
