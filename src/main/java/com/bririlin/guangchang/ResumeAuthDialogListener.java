/*
 * Confirm-dialog handler that sends the user to the screen needed to meet an application
 * requirement. The dialog type given at construction picks the screen, and both buttons dismiss
 * the dialog first.
 */
package com.bririlin.guangchang;

import com.albefen.resume.MyResumeWriteActivity2;
import com.bririlin.helper.ConfirmDialog;
import com.bririlin.helper.ConfirmDialogListener;
import com.bririlin.account.AuthenticationProgressActivity;
import com.bririlin.account.CertificationAutherActivity;
import com.bririlin.account.GoldAutherActivity;

/**
 * 简历和实名认证事件监听
 */
class ResumeAuthDialogListener implements ConfirmDialogListener {
    final ActivityDetailActivity2 activity;
    /**
     * 0 opens MyResumeWriteActivity2, 1 opens a certification screen and 2 opens
     * GoldAutherActivity. Any other value only closes the dialog.
     */
    private final int dialogType;

    ResumeAuthDialogListener(ActivityDetailActivity2 activity, int dialogType) {
        this.activity = activity;
        this.dialogType = dialogType;
    }

    @Override
    public void doConfirm(ConfirmDialog confirmDialog) {
        confirmDialog.dismiss();
        switch (dialogType) {
        case 0:
            activity.startActivityByClass(MyResumeWriteActivity2.class);
            break;

        case 1:
            // Certification 0 opens CertificationAutherActivity, and any other value opens
            // AuthenticationProgressActivity. With no currentUser loaded, nothing opens.
            if (activity.currentUser != null) {
                if (activity.currentUser.getCertification() == 0) {
                    activity.startActivityByClass(CertificationAutherActivity.class);
                } else {
                    activity.startActivityByClass(AuthenticationProgressActivity.class);
                }
            }
            break;

        case 2:
            activity.startActivityByClass(GoldAutherActivity.class);
            break;
        }
    }

    @Override
    public void doCancel(ConfirmDialog confirmDialog) {
        confirmDialog.dismiss();
    }

}
