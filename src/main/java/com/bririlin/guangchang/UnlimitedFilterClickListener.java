/*
 * Toggle handler for a filter row whose ids are in unlimitedFilterIds. Index 0 is the "不限" (no
 * limit) button and the rest are single options. Selected option texts are kept in
 * selectedUnlimitedFilters. Buttons switch between the normal drawable with common_font_mianfei
 * text and a highlighted drawable, looked up by a raw resource id, with white text. Tapping "不限"
 * resets the other options and empties the selection, and tapping any option takes the highlight
 * off "不限".
 */
package com.bririlin.guangchang;

import com.bririlin.jianzhidaren.R;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

 class UnlimitedFilterClickListener implements
	android.view.View.OnClickListener {
	final SaiXuanActivity activity;

	UnlimitedFilterClickListener(SaiXuanActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		TextView btn = (TextView) v;
		// 点击的是"不限"
		if (btn.getText().toString().replace(" ", "").equals("不限")) {
			// The loop starts at 1 because index 0 is the no-limit button itself, which is
			// highlighted further down.
			for (int j = 1; j < activity.unlimitedFilterIds.length; j++) {
				TextView btn2 = (TextView) activity
						.findViewById(activity.unlimitedFilterIds[j]);
				activity.selectedUnlimitedFilters.clear();
				Resources res = btn2.getContext().getResources();
				Drawable d = res.getDrawable(R.drawable.btn_sabmit_normal);
				btn2.setBackgroundDrawable(d);
				btn2.setTextColor(res.getColor(R.color.common_font_mianfei));
			}
		} else {
			// Tapping a single option takes the highlight off the no-limit button at index 0.
			activity.selectedUnlimitedFilters.remove("不限");
			TextView btn2 = (TextView) activity.findViewById(activity.unlimitedFilterIds[0]);
			Resources res = btn2.getContext().getResources();
			Drawable d = res.getDrawable(R.drawable.btn_sabmit_normal);
			btn2.setBackgroundDrawable(d);
			btn2.setTextColor(res.getColor(R.color.common_font_mianfei));
		}
		// This check uses the raw label with its spaces, so stored entries match the text exactly
		// as it is shown.
		if (activity.selectedUnlimitedFilters.contains(btn.getText().toString())) {
			activity.selectedUnlimitedFilters.remove(btn.getText().toString());
			TextView btn2 = (TextView) activity.findViewById(1001);
			Resources res = v.getContext().getResources();
			Drawable d = res.getDrawable(R.drawable.btn_sabmit_normal);
			v.setBackgroundDrawable(d);
			btn.setTextColor(res.getColor(R.color.common_font_mianfei));
			// Deselecting the last option highlights "不限" again; selecting only A and then tapping
			// A again empties the selection and restores index 0.
			if (activity.selectedUnlimitedFilters.size() == 0) {
				TextView btn3 = (TextView) activity
						.findViewById(activity.unlimitedFilterIds[0]);
				Drawable d2 = res
						.getDrawable(2131165238);
				btn3.setBackgroundDrawable(d2);
				btn3.setTextColor(res.getColor(R.color.common_font_white));
			}
		} else {
			// The no-limit label is never stored, so an empty selection goes together with "不限"
			// being highlighted.
			if (!btn.getText().toString().replace(" ", "")
					.equals("不限")) {
				activity.selectedUnlimitedFilters.add(btn.getText().toString());
			}
			Resources res = v.getContext().getResources();
			Drawable d = res.getDrawable(2131165238);
			v.setBackgroundDrawable(d);
			btn.setTextColor(res.getColor(R.color.common_font_white));
		}
	}
}
