package com.bririlin.callback;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

/**
 * Wait dialog shown while a request runs; the answer's listener dismisses it. Cancelling it with
 * back cancels the requests tagged with its activity.
 */
public class LoginCancelListener extends DialogFragment {

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		ProgressDialog dialog = new ProgressDialog(getActivity());
		dialog.setMessage("请稍候...");
		// A touch outside does not cancel the dialog, so only back reaches onCancel.
		dialog.setCanceledOnTouchOutside(false);
		return dialog;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		super.onCancel(dialog);
		// The queue may not exist yet, and getActivity() is null once the fragment is detached.
		if (RequestHelper.requestQueue != null && getActivity() != null) {
			RequestHelper.cancelAll(getActivity());
		}
	}
}
