/*
 * Click handler that closes the detail screen's popup window if it is showing, then opens the call
 * dialog with the detail's telephone as its first argument.
 */
package com.bririlin.guangchang;

import android.view.View;

/**
 * 点击拨打电话
 */
class CallPhoneClickListener implements View.OnClickListener {
    final ActivityDetailActivity activity;

    CallPhoneClickListener(ActivityDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.popupWindow != null && activity.popupWindow.isShowing()) {
            activity.popupWindow.dismiss();
        }
        activity.showCallDialog("" + activity.detail.getTelephone() + "", "", "", "");
    }

}
