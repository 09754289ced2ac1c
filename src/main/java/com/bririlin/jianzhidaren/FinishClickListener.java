/*
 * Click handler that closes BrokerListActivity by calling finish.
 */
package com.bririlin.jianzhidaren;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final BrokerListActivity activity;
    FinishClickListener(BrokerListActivity bla) {
        this.activity = bla;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
