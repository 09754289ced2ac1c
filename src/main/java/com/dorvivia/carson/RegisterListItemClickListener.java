/*
 * Click handler for the located-city row in Activity01. Unless location equals the fixed text
 * compared here, it makes the b_2.a call and registers with location.
 */
package com.dorvivia.carson;

import android.view.View;

class RegisterListItemClickListener implements android.view.View.OnClickListener {
    final Activity01.ListAdapter adapter;

    RegisterListItemClickListener(Activity01.ListAdapter listAdapter) {
        adapter = listAdapter;
    }

    public void onClick(View view) {
        if (!"定位失败".equals(adapter.activity.location)) {
            com.umeng.a.b_2.a(adapter.activity, "onclick3", "立即注册");
            adapter.activity.register(adapter.activity.location);
        }
    }
}
