/*
 * Text watcher on the email content field that keeps a character counter current. On every change
 * it writes the length over 100 into infoView, for example "37/100".
 */
package com.bririlin.guangchang;

import android.text.Editable;
import android.text.TextWatcher;

class EmailContentWatcher implements TextWatcher {
    final SendEmailActivity activity;
    
	EmailContentWatcher(SendEmailActivity activity) {
		super();
		this.activity = activity;
	}

	/**
	 * The before and after callbacks are left empty; only onTextChanged updates the counter.
	 */
	public void afterTextChanged(Editable s) {
		
	}

	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		
	}

	/**
	 * The length is read from the field itself rather than from s.
	 */
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		activity.infoView.setText(activity.emailContent.getText().toString()
				.length() + "/100");

	}
}
