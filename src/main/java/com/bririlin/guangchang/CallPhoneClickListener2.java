/*
 * Dialog button handler on the complaint screen that starts an ACTION_CALL intent for a fixed
 * telephone number, whichever button index is passed.
 */
package com.bririlin.guangchang;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

//拨打电话
class CallPhoneClickListener2 implements DialogInterface.OnClickListener {
	final ComplaintActivity activity;

	CallPhoneClickListener2(ComplaintActivity activity) {
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(Intent.ACTION_CALL,
				Uri.parse("tel:4000000000"));
		activity.startActivity(intent);					
	}
}
