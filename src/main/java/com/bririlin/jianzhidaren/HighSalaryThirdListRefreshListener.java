/*
 * Pull-to-refresh and load-more handler that drives the paged list held in fourthList through
 * fourthPage and loadFourthPage().
 */
package com.bririlin.jianzhidaren;

import me.maxwin.view.XListView.IXListViewListener;

class HighSalaryThirdListRefreshListener implements IXListViewListener {

    final HighSalaryActivity activity;

    HighSalaryThirdListRefreshListener(HighSalaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // Refresh restarts at page 1 and clears fourthList's over state before loading.
        activity.fourthPage = 1;
        activity.fourthList.setOver(false);
        activity.loadFourthPage();
    }

    @Override
    public void onLoadMore() {
        // Load-more is skipped while fourthLoading is set; otherwise it asks for one past the last
        // loaded page, e.g. loadedFourthPage 2 gives page 3.
        if (!activity.fourthLoading) {
            activity.fourthPage = activity.loadedFourthPage + 1;
            activity.loadFourthPage();
        }
    }

}
