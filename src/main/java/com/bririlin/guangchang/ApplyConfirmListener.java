/*
 * Confirm-dialog handler for applying to an activity. Both buttons dismiss the dialog, and confirm
 * also builds a Chinese message from the remembered phone and the IM nickname and sends it through
 * the detail screen.
 */
package com.bririlin.guangchang;

import com.bririlin.helper.AppUtil;
import com.bririlin.helper.ConfirmDialog;
import com.bririlin.helper.ConfirmDialogListener;

/**
 * 报名活动的确认事件
 */
class ApplyConfirmListener implements ConfirmDialogListener {
    final ActivityDetailActivity2 activity;

    ApplyConfirmListener(ActivityDetailActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void doConfirm(ConfirmDialog confirmDialog) {
        confirmDialog.dismiss();
        // The phone is read through the static instance, while the nickname uses this listener's
        // activity.
        StringBuilder builder = new StringBuilder();
        builder.append("").append(AppUtil.getRememberedPhone(ActivityDetailActivity2.instance)).append("和您联系过的").append(AppUtil.getImNickname(activity)).append("，想要报名参加您的活动");
        activity.sendMessage(builder.toString());
    }

    @Override
    public void doCancel(ConfirmDialog confirmDialog) {
        confirmDialog.dismiss();
    }

}
