/*
 * Pull-to-refresh and load-more handler that drives the paged list held in thirdList through
 * thirdPage and loadThirdPage().
 */
package com.bririlin.jianzhidaren;

import me.maxwin.view.XListView.IXListViewListener;

class HighSalarySecondListRefreshListener implements IXListViewListener {

    final HighSalaryActivity activity;

    HighSalarySecondListRefreshListener(HighSalaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // Refresh restarts at page 1 and clears thirdList's over state before loading.
        activity.thirdPage = 1;
        activity.thirdList.setOver(false);
        activity.loadThirdPage();
    }

    @Override
    public void onLoadMore() {
        // Load-more is skipped while thirdLoading is set; otherwise it asks for one past the last
        // loaded page, e.g. loadedThirdPage 2 gives page 3.
        if (!activity.thirdLoading) {
            activity.thirdPage = activity.loadedThirdPage + 1;
            activity.loadThirdPage();
        }
    }

}
