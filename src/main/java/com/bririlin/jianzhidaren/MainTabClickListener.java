/*
 * Maps the clicked tab view's id to a pager through MainPagerTab, stores it in the static
 * currentPager, and then shows that pager.
 */
package com.bririlin.jianzhidaren;

import android.view.View;

class MainTabClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainTabClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MainActivity.currentPager = MainPagerTab.getPager(v.getId());
        activity.showPager(MainActivity.currentPager);
    }
}
