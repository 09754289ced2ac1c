/*
 * Toggles BrokerListActivity's popup, anchored on the tapped view.
 */
package com.bririlin.jianzhidaren;

import android.view.View;

class PopupToggleListener implements View.OnClickListener {

    final BrokerListActivity activity;
    PopupToggleListener(BrokerListActivity bla) {
        this.activity = bla;
    }

    @Override
    public void onClick(View view) {
        // A missing or hidden popup is shown through showPopup. A visible one is dismissed and the
        // field set to null, so the next tap takes the first branch.
        if (activity.popup == null) {
            activity.showPopup(view);
        } else if (activity.popup.isShowing()) {
            activity.popup.dismiss();
            activity.popup = null;
        } else {
            activity.showPopup(view);
        }
    }
}
