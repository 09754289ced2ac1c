/*
 * Confirm/cancel callback for the delete-friend dialog: both choices close the dialog, and only
 * confirm calls deleteFriend for the activity's current userHxId.
 */
package com.bririlin.quanzi;

import android.content.DialogInterface;

import com.bririlin.helper.ConfirmCancelCallback;

class ConfirmDialogListener implements ConfirmCancelCallback {

	final UserInfoActivity activity;

	ConfirmDialogListener(UserInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onConfirm(DialogInterface dialog) {
		dialog.dismiss();
		activity.deleteFriend(activity.userHxId);
	}

	@Override
	public void cancel(DialogInterface dialog) {
		dialog.dismiss();
	}
}
