/*
 * Handles the confirm button of the friend-request input dialog. It captures the typed reason and
 * replaces that dialog with a progress dialog that ignores outside taps. It then starts a
 * background thread that sends the request. The success and failure runnables later dismiss this
 * same activity.progressDialog.
 */
package com.bririlin.jianzhidaren;

import android.app.ProgressDialog;
import android.content.DialogInterface;

import com.bririlin.ui.widget.InputDialogBuilder;

class BrokerDetailAddFriendClickListener implements android.content.DialogInterface.OnClickListener {
	final BrokerDetailActivity activity;
	
	private final InputDialogBuilder dialog;
	
	BrokerDetailAddFriendClickListener(BrokerDetailActivity activity, InputDialogBuilder dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(DialogInterface dialogp, int which) {
		// Read the text before dismissing, while the input dialog is still intact.
		final String reason = dialog.getInputText();
		dialogp.dismiss();
		
		// Stored on the activity rather than in a local so that the runnables posted back from the
		// worker thread can dismiss it.
		activity.progressDialog = new ProgressDialog(activity);
		activity.progressDialog.setMessage("正在发送请求...");
		activity.progressDialog.setCanceledOnTouchOutside(false);
		activity.progressDialog.show();

		new Thread(
				new BrokerDetailAddFriendRunnable(this, reason)).start();
	}
}
