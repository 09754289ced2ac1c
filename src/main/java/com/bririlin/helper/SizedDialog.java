/*
 * Dialog with a fixed layout and theme whose window is sized in dp and centred. Width and height
 * are multiplied by the display density and truncated, so the default 200 × 200 dp becomes 300 ×
 * 300 pixels at density 1.5. The content is set before the window attributes are changed.
 */
package com.bririlin.helper;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

public class SizedDialog extends Dialog {

	private static int defaultWidth =200;
	private static int defaultHeight = 200;

	public SizedDialog(Context context) {
		this(context, defaultWidth, defaultHeight,
			2130903415, 2131493015);
	}

	public SizedDialog(Context context, int width, int height, int layout,
			int style) {
		super(context, style);
		setContentView(layout);
		Window window = getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();
		float density = getDensity(context);
		lp.width = (int) (width * density);
		lp.height = (int) (height * density);
		lp.gravity = Gravity.CENTER;
		window.setAttributes(lp);
	}

	private float getDensity(Context context) {
		return context.getResources().getDisplayMetrics().density;
	}
}
