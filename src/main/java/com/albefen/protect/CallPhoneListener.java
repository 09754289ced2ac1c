/*
 * Dialog button handler for MyProtectDetailActivity that closes the dialog and places a call to a
 * fixed number.
 */
package com.albefen.protect;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class CallPhoneListener implements DialogInterface.OnClickListener
{
	final MyProtectDetailActivity activity;

	CallPhoneListener(MyProtectDetailActivity paramActivity)
	{
		this.activity = paramActivity;
	}

	public void onClick(DialogInterface paramDialogInterface, int paramInt)
	{
		paramDialogInterface.dismiss();
		// ACTION_CALL dials straight away without showing the dialer, so the app must hold the
		// CALL_PHONE permission.
		Intent localIntent = new Intent("android.intent.action.CALL", Uri.parse("tel:" + "555-0100"));
		this.activity.startActivity(localIntent);
	}
}
