/*
 * Plain Dialog created with a given theme resource, adding nothing else.
 */
package com.bririlin.helper;

import android.app.Dialog;
import android.content.Context;

public class ThemedDialog extends Dialog {

	public ThemedDialog(Context context, int style) {
		super(context, style);

	}
}
