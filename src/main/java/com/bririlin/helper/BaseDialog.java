package com.bririlin.helper;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Dialog with the given theme whose content is the given layout, centred in the window.
 */
public class BaseDialog extends Dialog {

	public BaseDialog(Context context, View layout, int style) {
		super(context, style);
		setContentView(layout);
		Window window = getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		// Only the gravity changes; writing back the same params object keeps the theme's other
		// window attributes.
		params.gravity = Gravity.CENTER;
		window.setAttributes(params);
	}
}
