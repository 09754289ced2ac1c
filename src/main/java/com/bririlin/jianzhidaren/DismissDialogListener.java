/*
 * Serves as a dialog button listener that only closes the dialog, leaving the activity's state
 * unchanged.
 */
package com.bririlin.jianzhidaren;

import android.content.DialogInterface;

/**
 * 关闭对话框
 */
class DismissDialogListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    DismissDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
