/*
 * Toggle handler shared by a row of filter buttons whose ids are in allFilterIds. Index 0 is the
 * "全部" (all) button and the rest are single options. The texts of selected options are kept in
 * selectedAllFilters. Each button switches between the normal drawable with common_font_mianfei
 * text and a highlighted drawable, looked up by a raw resource id, with white text. Tapping "全部"
 * resets every other button and empties the selection. Tapping any other option takes the
 * highlight off "全部".
 */
package com.bririlin.guangchang;

import com.bririlin.jianzhidaren.R;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

class AllFilterClickListener implements android.view.View.OnClickListener {
	final SaiXuanActivity activity;

	AllFilterClickListener(SaiXuanActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		TextView btn = (TextView) v;
		// 点击的是"全部"
		if (btn.getText().toString().replace(" ", "").equals("全部")) {
			// The loop starts at 1 because index 0 is the all button itself, which is highlighted
			// by the branch further down.
			for (int j = 1; j < activity.allFilterIds.length; j++) {
				TextView btn2 = (TextView) activity.findViewById(activity.allFilterIds[j]);
				activity.selectedAllFilters.clear();
				Resources res = btn2.getContext().getResources();
				Drawable d = res.getDrawable(R.drawable.btn_sabmit_normal);
				btn2.setBackgroundDrawable(d);
				btn2.setTextColor(res.getColor(R.color.common_font_mianfei));
			}
		} else {
			// Index 0 is the all button, and it loses its highlight as soon as any single option
			// is tapped.
			activity.selectedAllFilters.remove("全部");
			TextView btn2 = (TextView) activity.findViewById(activity.allFilterIds[0]);
			Resources res = btn2.getContext().getResources();
			Drawable d = res.getDrawable(R.drawable.btn_sabmit_normal);
			btn2.setBackgroundDrawable(d);
			btn2.setTextColor(res.getColor(R.color.common_font_mianfei));
		}

		// This check uses the raw text with its spaces, so stored entries match the label exactly
		// as it is shown.
		if (activity.selectedAllFilters.contains(btn.getText().toString())) {
			activity.selectedAllFilters.remove(btn.getText().toString());
			Resources res = v.getContext().getResources();
			Drawable d = res.getDrawable(R.drawable.btn_sabmit_normal);
			v.setBackgroundDrawable(d);
			btn.setTextColor(res.getColor(R.color.common_font_mianfei));

			// Deselecting the last option highlights the all button again. For example, select
			// only A and tap A again: the collection becomes empty and index 0 is highlighted.
			if (activity.selectedAllFilters.size() == 0) {
				TextView btn2 = (TextView) activity.findViewById(activity.allFilterIds[0]);
				Drawable d2 = res.getDrawable(2131165326);
				btn2.setBackgroundDrawable(d2);
				btn2.setTextColor(res.getColor(R.color.common_font_white));
			}
		} else {
			// The all button is highlighted but never stored, so an empty selection goes together
			// with "全部" being highlighted.
			if (!btn.getText().toString().replace(" ", "").equals("全部")) {
				activity.selectedAllFilters.add(btn.getText().toString());
			}
			Resources res = v.getContext().getResources();
			Drawable d = res.getDrawable(2131165326);
			v.setBackgroundDrawable(d);
			btn.setTextColor(res.getColor(R.color.common_font_white));
		}
	}
}
