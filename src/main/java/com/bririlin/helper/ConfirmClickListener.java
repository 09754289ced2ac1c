/*
 * Forwards a click on the dialog's confirm view to DialogActionListener.doConfirm, passing the
 * dialog so the listener can close it; nothing is dismissed here.
 */
package com.bririlin.helper;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {
    private final DialogActionListener listener;
    private final CallDialog dialog;
    final DialogBuilder builder;

    ConfirmClickListener(DialogBuilder builder, DialogActionListener listener, CallDialog dialog) {
        this.builder = builder;
        this.listener = listener;
        this.dialog = dialog;
    }

	@Override
	public void onClick(View v) {
		listener.doConfirm(dialog);
	}

}
