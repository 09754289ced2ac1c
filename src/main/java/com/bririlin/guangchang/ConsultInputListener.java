/*
 * Input-dialog handler for sending a consultation. Confirm rejects blank content with a toast and
 * keeps the dialog open; otherwise it submits the text through submitResume and closes the dialog.
 * Cancel only closes it.
 */
package com.bririlin.guangchang;

import com.bririlin.helper.InputDialogListener;
import com.bririlin.helper.ThemedDialog;

/**
 * 咨询输入监听事件
 */
class ConsultInputListener implements InputDialogListener {
    final ActivityDetailActivity2 activity;

    ConsultInputListener(ActivityDetailActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(String content, ThemedDialog themedDialog) {
        if (content.trim().equals("")) {
            activity.showToast("咨询内容不能为空");
            return;
        }
        activity.submitResume(content);
        themedDialog.dismiss();
    }

    @Override
    public void onCancel(ThemedDialog themedDialog) {
        themedDialog.dismiss();
    }

}
