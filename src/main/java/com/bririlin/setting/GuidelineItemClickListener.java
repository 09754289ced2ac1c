/*
 * Opens the guideline detail screen for the tapped row, passing the item's url and title as
 * extras.
 */
package com.bririlin.setting;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.bririlin.jianzhidaren.NoviceGuidelinesDetailActivity;
import com.bririlin.model2.IntroItem;

class GuidelineItemClickListener implements AdapterView.OnItemClickListener{

	
	final NoviceGuidelineActivity activity;
	GuidelineItemClickListener(NoviceGuidelineActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position,
			long arg3) {
		// List positions run one ahead of items, so position 0 has no item and position 3 reads
		// items.get(2).
		if (position < 1) {
			return;
		}
		IntroItem item = activity.items.get(position - 1);
		if(item != null){
			activity.startActivity(new Intent(activity, NoviceGuidelinesDetailActivity.class)
			.putExtra("url", item.getUrl())
			.putExtra("title", item.getTitle()));
		}
	}

}
