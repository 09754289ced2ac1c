/*
 * Click handler that reports option 2 to an IntClickCallback and only then dismisses its dialog,
 * so the callback runs while the dialog is still showing.
 */
package com.bririlin.cache;

import android.app.Dialog;
import android.view.View;

import com.bririlin.ui.widget.IntClickCallback;

class OptionClickListener implements View.OnClickListener{
	private final IntClickCallback listener;
	private final Dialog dialog;
	
	OptionClickListener(IntClickCallback listener, Dialog dialog){
		this.listener = listener;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
        listener.onClick(2);
		dialog.dismiss();
	}

}
