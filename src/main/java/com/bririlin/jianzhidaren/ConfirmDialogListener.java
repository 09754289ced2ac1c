/*
 * Dialog button handler that dismisses the dialog on any press, then compares its stored button
 * text with the error_invalid_code string resource.
 */
package com.bririlin.jianzhidaren;

import android.content.DialogInterface;

class  ConfirmDialogListener implements DialogInterface.OnClickListener{
	
	final RegisterActivity activity;
	private final String buttonText;
	
	 ConfirmDialogListener(RegisterActivity activity,String buttonText) {
		this.activity = activity;
		this.buttonText = buttonText;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		// buttonText must be non-null, since equals is called on it.
		if(buttonText.equals(activity.getResources().getString(R.string.error_invalid_code))){
			
		}
	}
}
