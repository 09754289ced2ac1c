/*
 * Pull-to-refresh and load-more handler that drives the paged list held in secondList through
 * secondPage and loadSecondPage().
 */
package com.bririlin.jianzhidaren;

import me.maxwin.view.XListView.IXListViewListener;

class HighSalaryFirstListRefreshListener implements IXListViewListener {

    final HighSalaryActivity activity;

    HighSalaryFirstListRefreshListener(HighSalaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // Refresh restarts at page 1 and clears secondList's over state before loading.
        activity.secondPage = 1;
        activity.secondList.setOver(false);
        activity.loadSecondPage();
    }

    @Override
    public void onLoadMore() {
        // Load-more is skipped while secondLoading is set; otherwise it asks for one past the last
        // loaded page, e.g. loadedSecondPage 3 gives page 4.
        if (!activity.secondLoading) {
            activity.secondPage = activity.loadedSecondPage + 1;
            activity.loadSecondPage();
        }
    }

}
