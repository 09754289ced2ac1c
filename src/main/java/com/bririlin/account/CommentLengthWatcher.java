/*
 * After each edit of the comment input, writes the current length over 200 into the counter view,
 * e.g. 37 characters shows "37/200"; this watcher enforces no limit itself.
 */
package com.bririlin.account;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Shows how many characters of the allowed 200 the comment uses.
 */
class CommentLengthWatcher implements TextWatcher {

	final MyCommentActivity activity;

	CommentLengthWatcher(MyCommentActivity activity) {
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
		// Counts untrimmed characters, spaces included.
		activity.wordCountView.setText(s.length() + "/200");
	}
}
