/*
 * Click handler for one city row. When the row's city has a non-empty name, it stores that name
 * under the "city" preference key of the adapter's activity. It then returns result -1 (RESULT_OK)
 * and finishes that activity; an empty name does nothing.
 */
package com.dorvivia.carson;

import android.content.SharedPreferences;
import android.view.View;

class CityChooseClickListener implements View.OnClickListener {
    final CityListAdapter adapter;
    private final City    city;

    CityChooseClickListener(CityListAdapter cityListAdapter, City city2) {
        adapter = cityListAdapter;
        city = city2;
    }

    public void onClick(View view) {
        String cityName = city.getName();
        
        if (!"".equals(cityName)) {
            SharedPreferences.Editor editor = adapter.activity.prefs.edit();
            editor.putString("city", cityName);
            // commit writes synchronously, so the choice is saved before the activity finishes.
            editor.commit();
            adapter.activity.setResult(-1);
            adapter.activity.finish();
        }
    }
}
