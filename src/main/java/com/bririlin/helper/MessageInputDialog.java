/*
 * Dialog with only a themed constructor; ChatDialogBuilder creates and fills it.
 */
package com.bririlin.helper;

import android.app.Dialog;
import android.content.Context;

public class MessageInputDialog extends Dialog{

	public MessageInputDialog(Context context, int theme){
		super(context, theme);
	}
	
}
