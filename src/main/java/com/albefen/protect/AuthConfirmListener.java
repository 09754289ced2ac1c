/*
 * Dialog button handler for LingquProtectActivity that closes the dialog, opens
 * AuthenticationUserActivity and finishes the current screen.
 */
package com.albefen.protect;

import android.content.DialogInterface;
import android.content.Intent;

import com.bririlin.account.AuthenticationUserActivity;

class AuthConfirmListener implements DialogInterface.OnClickListener
{
	final LingquProtectActivity activity;

	AuthConfirmListener(LingquProtectActivity paramActivity)
	{
		this.activity = paramActivity;
	}

	public void onClick(DialogInterface paramDialogInterface, int paramInt)
	{
		paramDialogInterface.dismiss();
		this.activity.startActivity(new Intent(this.activity, AuthenticationUserActivity.class));
		// Because the screen finishes after the launch, pressing Back on the authentication screen
		// does not return here.
		this.activity.finish();
	}
}
