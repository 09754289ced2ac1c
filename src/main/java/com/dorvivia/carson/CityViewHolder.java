/*
 * Caches the name TextView of one city row, together with its CityListAdapter.
 */
package com.dorvivia.carson;

import android.widget.TextView;

class CityViewHolder {

	TextView   nameView;
    final CityListAdapter adapter;

    CityViewHolder(CityListAdapter cityListAdapter) {
        adapter = cityListAdapter;
    }
}
