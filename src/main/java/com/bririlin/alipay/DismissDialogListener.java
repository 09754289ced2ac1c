/*
 * Dialog button callback that only dismisses the dialog.
 */
package com.bririlin.alipay;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener{
	
	final RechargeCYJActivity activity;
	
	DismissDialogListener(RechargeCYJActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		
	}

}
