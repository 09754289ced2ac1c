/*
 * Sets the TextView to the item at the first picked index; nothing here dismisses the dialog.
 */
package com.bririlin.helper;

import android.widget.TextView;

import com.rallano.view.OnPickListener;

class ItemPickListener implements OnPickListener {
	private final TextView tv;
	private final String[] mItems;

	ItemPickListener(TextView textView, String[] items) {
		this.tv = textView;
		this.mItems = items;
	}

	@Override
	public void onPick(int... v) {
		tv.setText(mItems[v[0]]);
	}
}
