/*
 * Keeps ChatDialogBuilder's counter in step with its input. After each edit it shows the trimmed
 * length over 40, so "  hi " shows 2/40. The 40 is only displayed; nothing here limits the length.
 */
package com.bririlin.helper;

import android.text.Editable;
import android.text.TextWatcher;

class CounterTextWatcher implements TextWatcher{
	final ChatDialogBuilder builder;
	
	CounterTextWatcher(ChatDialogBuilder builder){
		this.builder = builder;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void afterTextChanged(Editable s) {
		Editable editable = builder.inputField.getText();
		String inputStr = editable.toString().trim();
		builder.counterView.setText(inputStr.length()+"/40");
	}

}
