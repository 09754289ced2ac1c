/*
 * Toggle handler for the tag row of the filter screen, with ids in tagIds. Index 0 is the all
 * button, labelled "全" followed by tagName, and the rest are single tags. Selected tag texts are
 * kept in selectedTags. Buttons switch between the normal drawable with common_font_mianfei text
 * and a highlighted drawable, looked up by a raw resource id, with white text. Tapping the all
 * button resets the other tags and empties the selection, and tapping a tag takes the highlight
 * off the all button.
 */
package com.bririlin.guangchang;

import com.bririlin.jianzhidaren.R;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

 class FilterTagClickListener implements
	android.view.View.OnClickListener {
	final SaiXuanActivity activity;

	FilterTagClickListener(SaiXuanActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		TextView btn = (TextView) v;
		// 点击的是"全"+分类名
		if (btn.getText().toString().equals("全" + activity.tagName)) {
			// The loop starts at 1 because index 0 is the all button, which is highlighted further
			// down.
			for (int j = 1; j < activity.tagIds.length; j++) {
				TextView btn2 = (TextView) activity
						.findViewById(activity.tagIds[j]);
				activity.selectedTags.clear();
				Resources res = btn2.getContext().getResources();
				Drawable d = res.getDrawable(R.drawable.btn_sabmit_normal);
				btn2.setBackgroundDrawable(d);
				btn2.setTextColor(res.getColor(R.color.common_font_mianfei));
			}
		} else {
			// Any tap on a single tag takes the highlight off the all button at index 0.
			activity.selectedTags.remove("全" + activity.tagName);
			TextView btn2 = (TextView) activity.findViewById(activity.tagIds[0]);
			Resources res = btn2.getContext().getResources();
			Drawable d = res.getDrawable(R.drawable.btn_sabmit_normal);
			btn2.setBackgroundDrawable(d);
			btn2.setTextColor(res.getColor(R.color.common_font_mianfei));
		}
		// The raw label text is the key, so the text stored in selectedTags is exactly the text
		// shown on the button.
		if (activity.selectedTags.contains(btn.getText().toString())) {
			activity.selectedTags.remove(btn.getText().toString());
			Resources res = v.getContext().getResources();
			Drawable d = res.getDrawable(R.drawable.btn_sabmit_normal);
			v.setBackgroundDrawable(d);
			btn.setTextColor(res.getColor(R.color.common_font_mianfei));
			// When the last tag is deselected, the all button is highlighted again; selecting only
			// A and then tapping A again leaves the selection empty and index 0 highlighted.
			if (activity.selectedTags.size() == 0) {
				TextView btn2 = (TextView) activity
						.findViewById(activity.tagIds[0]);
				Drawable d2 = res
						.getDrawable(2131165325);
				btn2.setBackgroundDrawable(d2);
				btn2.setTextColor(res.getColor(R.color.common_font_white));
			}
		} else {
			// The all label is never stored, so an empty selectedTags goes together with the all
			// button being highlighted.
			if (!btn.getText().toString()
					.equals("全" + activity.tagName)) {
				activity.selectedTags.add(btn.getText().toString());
			}
			Resources res = v.getContext().getResources();
			Drawable d = res.getDrawable(2131165325);
			v.setBackgroundDrawable(d);
			btn.setTextColor(res.getColor(R.color.common_font_white));
		}
	}
}
