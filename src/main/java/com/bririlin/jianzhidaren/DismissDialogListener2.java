/*
 * Dialog button handler that only dismisses the dialog, whichever button was pressed, with no
 * other effect.
 */
package com.bririlin.jianzhidaren;

import android.content.DialogInterface;

class DismissDialogListener2 implements DialogInterface.OnClickListener{

	final RegisterActivity activity;
	
	DismissDialogListener2(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	    dialog.dismiss();	
	}
}
