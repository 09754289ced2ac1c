/*
 * Confirm callback for the add-friend dialog: it sends the typed greeting, or a default invitation
 * when the text is null or empty, then dismisses; cancel only dismisses.
 */
package com.bririlin.quanzi;

import com.bririlin.helper.BaseDialog;
import com.bririlin.helper.DialogCallback;

class FriendRequestDialogListener implements DialogCallback {
	final UserInfoActivity activity;
	
	FriendRequestDialogListener(UserInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onConfirm(String inputText,
			BaseDialog dialog) {
		String msg = (inputText == null || inputText
				.equals("")) ? "邀请你为好友" : inputText;
		activity.sendFriendRequest(msg);
		dialog.dismiss();
	}

	@Override
	public void onCancel(BaseDialog dialog) {
		dialog.dismiss();
	}
}
