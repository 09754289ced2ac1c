package com.bririlin.helper;

import android.content.Context;
import android.view.View;

/**
 * Dialog built by DialogBuilder2; its buttons report to a ConfirmDialogListener.
 */
public class ConfirmDialog extends BaseDialog {

	public ConfirmDialog(Context context, View layout, int style) {
		super(context, layout, style);
	}

	/**
	 * Shows the two-button join confirmation with the given message.
	 */
	public static void showConfirmDialog(Context context, String message, ConfirmDialogListener listener) {
		// No ConfirmDialog is built here; DialogUtils.showJoinConfirmDialog makes and shows the
		// dialog.
		DialogUtils.showJoinConfirmDialog(context, message, listener);
	}
}
