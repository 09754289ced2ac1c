/*
 * Cancel button of a picker dialog that closes the dialog and leaves the target field unchanged.
 */
package com.albefen.resume;

import android.content.DialogInterface;

/**
 * 功能：取消滚轮
 */
class WheelDismissListener implements DialogInterface.OnClickListener {

    final MyResumeWriteOneActivity activity;

    WheelDismissListener(MyResumeWriteOneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
