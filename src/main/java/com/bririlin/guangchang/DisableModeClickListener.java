/*
 * Click handler that switches a mode off on the filter screen. It clears modeEnabled and swaps the
 * look of the two mode buttons. The disable button gets the highlighted drawable, taken from a raw
 * resource id, with white text, and the enable button goes back to the normal drawable.
 */
package com.bririlin.guangchang;

import com.bririlin.jianzhidaren.R;
import android.graphics.drawable.Drawable;
import android.view.View;

 class DisableModeClickListener implements View.OnClickListener {
	final SaiXuanActivity activity;

	DisableModeClickListener(SaiXuanActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// EnableModeClickListener sets the same flag and styles in mirror image, so the two must
		// be changed together.
		activity.modeEnabled = false;
		Drawable d1 = activity.getResources().getDrawable(
				2131165222);
		Drawable d2 = activity.getResources().getDrawable(
				R.drawable.btn_sabmit_normal);
		activity.enableButton.setBackgroundDrawable(d2);
		activity.enableButton.setTextColor(activity.getResources().getColor(
				R.color.common_font_mianfei));
		activity.disableButton.setBackgroundDrawable(d1);
		activity.disableButton.setTextColor(activity.getResources().getColor(
				R.color.common_font_white));
	}
}
