package com.bririlin.helper;

import android.content.Context;
import android.view.View;

/**
 * Two-button dialog built by DialogBuilder; its buttons report to a DialogActionListener.
 */
public class CallDialog extends BaseDialog {

	public CallDialog(Context context, View layout, int style) {
		// Adds nothing to BaseDialog: it is themed, centred and holds the given layout.
		super(context, layout, style);
	}
}
