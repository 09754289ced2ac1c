/*
 * Send-button handler for the friend-request input dialog: reads the reason, closes the dialog,
 * shows a progress dialog, and runs AddContactRunnable on a new thread.
 */
package com.bririlin.quanzi;

import android.app.ProgressDialog;
import android.content.DialogInterface;

import com.bririlin.ui.widget.InputDialogBuilder;

class SendAddRequestClickListener implements DialogInterface.OnClickListener {

	final UserInfo info;

	SendAddRequestClickListener(UserInfo info, InputDialogBuilder request) {
		this.info = info;
		this.request = request;
	}

	private final InputDialogBuilder request;

	@Override
	public void onClick(DialogInterface dialog, int which) {
		String reason = request.getInputText();

		dialog.dismiss();
		// The progress dialog is stored on info so the success and failure runnables can dismiss
		// it later.
		info.progressDialog = new ProgressDialog(info);
		info.progressDialog.setMessage("正在发送请求...");
		info.progressDialog.setCanceledOnTouchOutside(false);
		info.progressDialog.show();
		new Thread(new AddContactRunnable(this, reason)).start();
	}

}
