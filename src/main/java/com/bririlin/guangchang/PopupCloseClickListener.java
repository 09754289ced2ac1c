/*
 * Click handler that dismisses the detail screen's popup window when it is showing, then always
 * calls onPopupClose with the clicked view.
 */
package com.bririlin.guangchang;

import android.view.View;

/**
 * 弹出窗口消失
 */
class PopupCloseClickListener implements View.OnClickListener {
    final ActivityDetailActivity activity;

    PopupCloseClickListener(ActivityDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.popupWindow != null && activity.popupWindow.isShowing()) {
            activity.popupWindow.dismiss();
        }
        activity.onPopupClose(view);
    }

}
