/*
 * Handles the two buttons of an exit prompt. Confirming closes the dialog and saves the resume
 * through the activity. Cancelling closes it and finishes the activity without saving.
 */
package com.albefen.resume;

import com.bririlin.helper.CallDialog;
import com.bririlin.helper.DialogActionListener;

/**
 * 功能：退出监听
 */
class ExitDialogListener implements DialogActionListener {

    final MyResumeWriteActivity2 activity;

    ExitDialogListener(MyResumeWriteActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void doConfirm(CallDialog dialog) {
        dialog.dismiss();
        activity.saveResume();
    }

    @Override
    public void doCancel(CallDialog dialog) {
        dialog.dismiss();
        activity.finish();
    }
}
