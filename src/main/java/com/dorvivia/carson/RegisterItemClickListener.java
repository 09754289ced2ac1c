/*
 * Item click handler for Activity01's city list. The tapped position indexes cityList, and a city
 * with a non-empty name leads to a com.umeng.a.b_2.a call followed by register with that name.
 */
package com.dorvivia.carson;

import android.view.View;
import android.widget.AdapterView;

class RegisterItemClickListener implements AdapterView.OnItemClickListener {
    final Activity01    activity;

    RegisterItemClickListener(Activity01 activity1) {
        activity = activity1;
    }

    public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
        if (!"".equals(((City) activity.cityList.get(i)).getName())) {
            com.umeng.a.b_2.a(activity, "onclick3", "立即注册");
            activity.register(((City) activity.cityList.get(i)).getName());
        }
    }
}
