/*
 * Caches a LinearLayout plus name and subtitle TextViews for one row of Activity01's ListAdapter.
 */
package com.dorvivia.carson;

import android.widget.LinearLayout;
import android.widget.TextView;

class RegisterListItemHolder {
    final Activity01.ListAdapter adapter;
    LinearLayout layout;
    TextView     nameView;
    TextView     subtitleView;

    RegisterListItemHolder(Activity01.ListAdapter listAdapter) {
        adapter = listAdapter;
    }
}
