/*
 * Dialog button handler that closes the dialog, then starts a phone call to a fixed tel: number
 * through the held registration activity.
 */
package com.bririlin.jianzhidaren;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class CallHotlineDialogListener implements DialogInterface.OnClickListener{

	final RegisterActivity activity;
	 CallHotlineDialogListener( RegisterActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
	    dialog.dismiss();
		// ACTION_CALL places the call at once instead of opening the dialer, which needs the
		// call-phone permission.
		Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:0000-00000000"));
		activity.startActivity(intent);	
	}
}
