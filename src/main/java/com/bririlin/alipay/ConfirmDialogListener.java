/*
 * Dialog button callback: it closes the dialog, then calls confirmPay on the earnest-money
 * recharge activity.
 */
package com.bririlin.alipay;

import android.content.DialogInterface;

class ConfirmDialogListener implements DialogInterface.OnClickListener{
	
	final RechargeCYJActivity activity;
	
	ConfirmDialogListener(RechargeCYJActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The dialog is dismissed first, so it is already closing when confirmPay runs.
		dialog.dismiss();
		activity.confirmPay();
	}

}
