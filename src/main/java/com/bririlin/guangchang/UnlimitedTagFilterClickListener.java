/*
 * Toggle handler for the tag filter row whose ids are in unlimitedTagFilterIds. Index 0 is the
 * "不限" (no limit) button and the rest are single tags. Selected tag texts are kept in
 * selectedUnlimitedTagFilters. Buttons switch between the normal drawable with common_font_mianfei
 * text and a highlighted drawable, looked up by a raw resource id, with white text. Tapping "不限"
 * resets every other tag and empties the selection, and tapping a tag takes the highlight off
 * "不限".
 */
package com.bririlin.guangchang;

import com.bririlin.jianzhidaren.R;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

 class UnlimitedTagFilterClickListener implements
	android.view.View.OnClickListener {
	final SaiXuanActivity activity;

	UnlimitedTagFilterClickListener(SaiXuanActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		TextView btn = (TextView) v;
		// 点击的是"不限"
		if (btn.getText().toString().replace(" ", "").equals("不限")) {
			// The loop starts at 1 because index 0 is the no-limit button, which the branch below
			// highlights.
			for (int j = 1; j < activity.unlimitedTagFilterIds.length; j++) {
				TextView btn2 = (TextView) activity
						.findViewById(activity.unlimitedTagFilterIds[j]);
				activity.selectedUnlimitedTagFilters.clear();
				Resources res = btn2.getContext().getResources();
				Drawable d = res.getDrawable(R.drawable.btn_sabmit_normal);
				btn2.setBackgroundDrawable(d);
				btn2.setTextColor(res.getColor(R.color.common_font_mianfei));
			}
		} else {
			// Any tap on a single tag takes the highlight off the no-limit button at index 0.
			activity.selectedUnlimitedTagFilters.remove("不限");
			TextView btn2 = (TextView) activity
					.findViewById(activity.unlimitedTagFilterIds[0]);
			Resources res = btn2.getContext().getResources();
			Drawable d = res.getDrawable(R.drawable.btn_sabmit_normal);
			btn2.setBackgroundDrawable(d);
			btn2.setTextColor(res.getColor(R.color.common_font_mianfei));
		}
		// The raw label, spaces included, is the key stored in and checked against the selection.
		if (activity.selectedUnlimitedTagFilters.contains(btn.getText().toString())) {
			activity.selectedUnlimitedTagFilters.remove(btn.getText().toString());
			Resources res = v.getContext().getResources();
			Drawable d = res.getDrawable(R.drawable.btn_sabmit_normal);
			v.setBackgroundDrawable(d);
			btn.setTextColor(res.getColor(R.color.common_font_mianfei));
			// When the last tag is deselected, "不限" is highlighted again; selecting only A and
			// then tapping A again leaves the selection empty and index 0 highlighted.
			if (activity.selectedUnlimitedTagFilters.size() == 0) {
				TextView btn2 = (TextView) activity
						.findViewById(activity.unlimitedTagFilterIds[0]);
				Drawable d2 = res
						.getDrawable(2131165327);
				btn2.setBackgroundDrawable(d2);
				btn2.setTextColor(res.getColor(R.color.common_font_white));
			}
		} else {
			// The no-limit label is never added, so an empty selection goes together with "不限"
			// being highlighted.
			if (!btn.getText().toString().replace(" ", "")
					.equals("不限")) {
				activity.selectedUnlimitedTagFilters.add(btn.getText().toString());
			}
			Resources res = v.getContext().getResources();
			Drawable d = res.getDrawable(2131165327);
			v.setBackgroundDrawable(d);
			btn.setTextColor(res.getColor(R.color.common_font_white));
		}
	}
}
