/*
 * Dialog button handler that only closes its dialog, leaving the MyResumeWriteTwoActivity screen
 * open.
 */
package com.albefen.resume;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnClickListener {

    final MyResumeWriteTwoActivity activity;

    DialogDismissListener(MyResumeWriteTwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
