/*
 * Confirm-dialog handler whose two buttons each send an activity action request before dismissing:
 * confirm sends ACTION_CONFIRM and cancel sends ACTION_CANCEL.
 */
package com.bririlin.guangchang;

import com.bririlin.api.ApiUrls;
import com.bririlin.helper.ConfirmDialog;
import com.bririlin.helper.ConfirmDialogListener;

/**
 * Unlike the other dialog listeners here, cancel also issues a request instead of only closing the
 * dialog.
 */
class DialogChoiceListener implements ConfirmDialogListener
{

	final ActivityDetailActivity2 activity;
	
	DialogChoiceListener(ActivityDetailActivity2 activity)
	{
		this.activity = activity;
	}
	@Override
	public void doConfirm(ConfirmDialog confirmDialog)
	{
		activity.requestActivityAction(ApiUrls.ACTION_CONFIRM);
		confirmDialog.dismiss();
	}

	@Override
	public void doCancel(ConfirmDialog confirmDialog)
	{
		activity.requestActivityAction(ApiUrls.ACTION_CANCEL);
		confirmDialog.dismiss();
	}

}
