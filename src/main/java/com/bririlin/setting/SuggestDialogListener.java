/*
 * Dismisses the suggestion result dialog, and finishes the activity only when the stored title
 * equals the success title.
 */
package com.bririlin.setting;

import android.content.DialogInterface;

class SuggestDialogListener implements DialogInterface.OnClickListener{

	
	final SuggestActivity activity;
	private final String message;
	
	SuggestDialogListener(SuggestActivity activity,String message){
		this.activity = activity;
		this.message = message;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		if (message.equals("发送成功")) {
			activity.finish();
		}
	}

}
