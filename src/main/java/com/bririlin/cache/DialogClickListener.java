/*
 * Click handler that passes the fixed value 2 to its callback and then dismisses the dialog, so
 * the callback runs while the dialog is still showing.
 */
package com.bririlin.cache;

import android.app.Dialog;
import android.view.View;

import com.bririlin.ui.widget.IntClickCallback;

class DialogClickListener implements View.OnClickListener {

	private final IntClickCallback listener;
	private final Dialog dialog;

	DialogClickListener(IntClickCallback listener, Dialog dialog) {
		this.listener = listener;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		listener.onClick(2);
		dialog.dismiss();
	}

}
