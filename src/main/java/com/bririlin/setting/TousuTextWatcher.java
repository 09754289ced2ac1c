/*
 * Mirrors the content field's length into TousuActivity's counter as text changes, so 37
 * characters display as 37/200.
 */
package com.bririlin.setting;

import android.text.Editable;
import android.text.TextWatcher;

class TousuTextWatcher implements TextWatcher{

	final TousuActivity activity;
	
	TousuTextWatcher(TousuActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void afterTextChanged(Editable s) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Reading the field's full text gives the total length, not the length of the changed
		// span.
		int length = activity.contentEdit.getText().toString().length();
		activity.countView.setText(length + "/200");
	}

}
