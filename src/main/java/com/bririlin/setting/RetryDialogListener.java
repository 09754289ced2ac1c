/*
 * Closes the failure dialog and makes the submit button clickable again, undoing the lock set in
 * submit.
 */
package com.bririlin.setting;

import android.content.DialogInterface;

class RetryDialogListener implements DialogInterface.OnClickListener{

	final SuggestActivity activity;
	
	RetryDialogListener(SuggestActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.submitButton.setClickable(true);
		
	}

}
