/*
 * Click handler for the located-city row in CitySelectActivity2's list. Unless location equals the
 * fixed text compared here, it saves location as the "city" preference, returns result -1 and
 * finishes the activity.
 */
package com.dorvivia.carson;

import android.content.SharedPreferences;
import android.view.View;

class ListItemClickListener implements View.OnClickListener {
    final CitySelectActivity2.ListAdapter adapter;

    ListItemClickListener(CitySelectActivity2.ListAdapter listAdapter) {
        adapter = listAdapter;
    }

    public void onClick(View view) {
        if (!"定位失败".equals(adapter.activity.location)) {
            SharedPreferences.Editor editor = adapter.activity.prefs.edit();
            editor.putString("city", adapter.activity.location);
            editor.commit();
            adapter.activity.setResult(-1);
            adapter.activity.finish();
        }
    }
}
