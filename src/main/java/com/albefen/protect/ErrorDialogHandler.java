/*
 * Keeps the activity and failure object passed in by the list callbacks; the constructor only
 * stores them.
 */
package com.albefen.protect;

import com.bririlin.jianzhidaren.BaseActivity;

public class ErrorDialogHandler {

	private BaseActivity activity;
	private Object data;

	public ErrorDialogHandler(BaseActivity activity, Object error) {
		this.activity = activity;
		this.data = error;
	}

	
}
