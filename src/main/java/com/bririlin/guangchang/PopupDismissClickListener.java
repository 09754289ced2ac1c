/*
 * Click handler that dismisses the detail screen's popup window when it is showing, then always
 * calls onPopupDismissed, which takes no view.
 */
package com.bririlin.guangchang;

import android.view.View;

/**
 * 弹出窗口取消
 */
class PopupDismissClickListener implements View.OnClickListener {
    final ActivityDetailActivity activity;

    PopupDismissClickListener(ActivityDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.popupWindow != null && activity.popupWindow.isShowing()) {
            activity.popupWindow.dismiss();
        }
        activity.onPopupDismissed();
    }

}
