/*
 * Click handler that switches a mode on for the filter screen. It sets modeEnabled and gives the
 * enable button the highlighted drawable, taken from a raw resource id, with white text. The
 * disable button goes back to the normal drawable with common_font_mianfei text.
 */
package com.bririlin.guangchang;

import com.bririlin.jianzhidaren.R;
import android.graphics.drawable.Drawable;
import android.view.View;

 class EnableModeClickListener implements View.OnClickListener {
	final SaiXuanActivity activity;

	EnableModeClickListener(SaiXuanActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// DisableModeClickListener mirrors these steps, so the flag and the two button styles must
		// stay in step between both handlers.
		activity.modeEnabled = true;
		Drawable d1 = activity.getResources().getDrawable(
				2131165222);
		Drawable d2 = activity.getResources().getDrawable(
				R.drawable.btn_sabmit_normal);
		activity.enableButton.setBackgroundDrawable(d1);
		activity.enableButton.setTextColor(activity.getResources().getColor(
				R.color.common_font_white));
		activity.disableButton.setBackgroundDrawable(d2);
		activity.disableButton.setTextColor(activity.getResources().getColor(
				R.color.common_font_mianfei));
	}
}
