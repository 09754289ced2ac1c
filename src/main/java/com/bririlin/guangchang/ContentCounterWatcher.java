package com.bririlin.guangchang;

import android.text.Editable;
import android.text.TextWatcher;

// Shows the current length of the content input out of 50
class ContentCounterWatcher implements TextWatcher {

	final ActivityDetailActivity activity;
	
	ContentCounterWatcher(ActivityDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		//We need to know the length, not what the string contains!
		activity.contentCountView.setText(new StringBuilder(String.valueOf(activity.contentInput.getText().toString().length()))
												.append("/50").toString());
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		
	}

	@Override
	public void afterTextChanged(Editable s) {
		
	}
	
}
