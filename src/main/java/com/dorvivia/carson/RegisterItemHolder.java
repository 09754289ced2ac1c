/*
 * Caches a name and a subtitle TextView for a row of Activity01's ListAdapter.
 */
package com.dorvivia.carson;

import android.widget.TextView;

class RegisterItemHolder {

	TextView nameView;
	TextView subtitleView;
	final Activity01.ListAdapter adapter;

	RegisterItemHolder(Activity01.ListAdapter listAdapter) {
		super();
		adapter = listAdapter;
	}
}
