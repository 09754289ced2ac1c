/*
 * Caches a primary and a secondary TextView for a row of CitySelectActivity2's ListAdapter.
 */
package com.dorvivia.carson;

import android.widget.TextView;

class ListItemHolder {

	TextView primaryView;
	TextView secondaryView;
    final CitySelectActivity2.ListAdapter adapter;

    ListItemHolder(CitySelectActivity2.ListAdapter listAdapter) {
        super();
        adapter = listAdapter;
    }
}
