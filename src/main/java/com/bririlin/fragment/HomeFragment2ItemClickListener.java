/*
 * Opens activity detail for the tapped list row, passing that item's id as activity_id.
 */
package com.bririlin.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.bririlin.guangchang.ActivityDetailActivity2;

class HomeFragment2ItemClickListener implements AdapterView.OnItemClickListener {

	final HomeFragment2 homeFragment2;
	HomeFragment2ItemClickListener(final HomeFragment2 homeFragment2){
		this.homeFragment2 = homeFragment2;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		
		try {
			
			// Positions are offset by two, so position 2 maps to squareItems index 0. Any
			// exception, such as an invalid index from the first two rows, is caught and logged
			// below.
			this.homeFragment2.startActivity(new Intent(this.homeFragment2.getActivity(), ActivityDetailActivity2.class).putExtra("activity_id", this.homeFragment2.squareItems.get(position - 2).getId()));
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	
	
	
}
