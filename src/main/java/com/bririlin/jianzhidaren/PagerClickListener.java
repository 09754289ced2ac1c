/*
 * Click handler that moves BrokerDetailActivity's view pager to a fixed page with a smooth scroll,
 * e.g. index 2 shows the third page.
 */
package com.bririlin.jianzhidaren;

import android.view.View;

class PagerClickListener implements View.OnClickListener {
    final BrokerDetailActivity activity;
    private int position;
    
    public PagerClickListener(final BrokerDetailActivity bda, int index) {
        this.activity = bda;
        this.position = 0;
        this.position = index;
    }

    @Override
    public void onClick(View view) {
        activity.viewPager.setCurrentItem(position, true);
    }
}
