/*
 * Keeps the counter label at current length over 300 after every edit, for example 12/300 for 12
 * characters. It does not block longer input; checkContent rejects that at submit.
 */
package com.bririlin.activity;

import android.text.Editable;
import android.text.TextWatcher;

class FeedbackTextWatcher implements TextWatcher {
	final FeedbackActivity activity;

	FeedbackTextWatcher(FeedbackActivity activity) {
		this.activity = activity;
	}

	public void onTextChanged(CharSequence s, int start, int before, int count) {
		activity.countText.setText(activity.contentEdit.getText().toString().length() + "/300");
	}

	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	public void afterTextChanged(Editable s) {
	}
}
