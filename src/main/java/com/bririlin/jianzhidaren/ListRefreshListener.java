/*
 * Drives paging of the activity's first list: refresh restarts at page 1 and clears the over
 * state; load-more requests the page after the last loaded one.
 */
package com.bririlin.jianzhidaren;

import me.maxwin.view.XListView;

class ListRefreshListener implements XListView.IXListViewListener {
    final HighSalaryActivity activity;

    ListRefreshListener(HighSalaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.firstPage = 1;
        activity.firstList.setOver(false);
        activity.loadFirstPage();
    }

    @Override
    public void onLoadMore() {
        // Skipped while a load is in flight, so repeated scroll events never request the same page
        // twice.
        if (!activity.firstLoading) {
            activity.firstPage = activity.loadedFirstPage + 1;
            activity.loadFirstPage();
        }
    }
}
