/*
 * Toggles district filter chips on the square screen, with districtIds[0] the "全"+city chip for
 * the whole city and the other ids single districts. Chosen district names are kept in
 * selectedDistricts, and cityAllLabel sums them up. Tapping the whole-city chip clears every
 * district. Tapping a district turns the whole-city chip off, and removing the last district turns
 * it back on.
 */
package com.bririlin.guangchang;

import com.bririlin.jianzhidaren.R;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

/**
*function:搜索条件点击事件 
*/
class CityFilterClickListener implements View.OnClickListener {
	
	final GuangChangActivity activity;

	CityFilterClickListener(GuangChangActivity activity) {
		this.activity = activity;
	}
	@SuppressWarnings("deprecation")
	@Override
	public void onClick(View v) {
		TextView currentView = (TextView)v;
		// Whole-city tap: every chip from index 1 is reset to the unselected style and the
		// selection list is emptied.
		if (currentView.getText().toString().equals("全" + activity.city)) {
			for (int i = 1; i < activity.districtIds.length; i++) {
				TextView districtView = (TextView) activity.findViewById(activity.districtIds[i]);
				activity.selectedDistricts.clear();
				//未选中态
				Resources res = districtView.getContext().getResources();						
				Drawable normalDrawable = res.getDrawable(R.drawable.filter_all_normal_button);
				districtView.setBackgroundDrawable(normalDrawable);
				districtView.setTextColor(res.getColor(R.color.darkgrey));
			}
			activity.cityAllLabel.setText("全" + activity.city);
			
		} else {
			// District tap: the whole-city chip at districtIds[0] is first shown unselected.
			activity.selectedDistricts.remove("全" + activity.city);
			TextView districtView = (TextView) activity.findViewById(activity.districtIds[0]);
			//未选中态
			Resources res = districtView.getContext().getResources();						
			Drawable normalDrawable = res.getDrawable(R.drawable.filter_all_normal_button);
			districtView.setBackgroundDrawable(normalDrawable);
			districtView.setTextColor(res.getColor(R.color.darkgrey));
		}
		
		// A second tap on a selected district removes it. If that leaves the list empty, the
		// whole-city chip is shown selected again.
		if (activity.selectedDistricts.contains(currentView.getText().toString())) {
			activity.selectedDistricts.remove(currentView.getText().toString());
			//未选中态
			Resources res = v.getContext().getResources();						
			Drawable normalDrawable = res.getDrawable(R.drawable.filter_all_normal_button);
			v.setBackgroundDrawable(normalDrawable);
			((TextView)v).setTextColor(res.getColor(R.color.darkgrey));
			// 全无
			if (activity.selectedDistricts.size() == 0) {
				TextView districtView = (TextView) activity.findViewById(activity.districtIds[0]);
				//选中态
				districtView.setBackgroundDrawable(res.getDrawable(2131165196));
				districtView.setTextColor(res.getColor(R.color.orange));
			}
		} else {
			// The whole-city name is never stored, so after tapping it the list stays empty and
			// the label below falls back to "全"+city.
			if (!currentView.getText().toString().equals("全" + activity.city)) {
				activity.selectedDistricts.add(currentView.getText().toString());
			}
			//选中态
			Resources res = v.getContext().getResources();						
			Drawable normalDrawable = res.getDrawable(2131165196);
			v.setBackgroundDrawable(normalDrawable);
			((TextView)v).setTextColor(res.getColor(R.color.orange));
		}
		
		// Label example: no districts shows "全"+city, only district A shows A, and A plus B shows
		// 已选2项.
		if (activity.selectedDistricts.size() == 0) {
			activity.cityAllLabel.setText("全" + activity.city);
		} else if (activity.selectedDistricts.size() == 1) {
			activity.cityAllLabel.setText(activity.selectedDistricts.get(0));
		} else {
			activity.cityAllLabel.setText("已选" + activity.selectedDistricts.size() + "项");
		}
		
	} 

}
