/*
 * Updates the suggestion character counter as text changes, so 15 characters show as 15/200.
 */
package com.bririlin.setting;

import android.text.Editable;
import android.text.TextWatcher;

class SuggestTextWatcher implements TextWatcher{

	final SuggestActivity activity;
	SuggestTextWatcher(SuggestActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void afterTextChanged(Editable arg0) {
		
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// The length is read from the field itself, not from s, after each change.
		int length = activity.contentEdit.getText().toString().length();
		activity.countView.setText(length + "/200");
	}

}
