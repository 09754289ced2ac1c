/*
 * Dialog button handler that closes the clicked dialog and does nothing else, whatever button was
 * pressed.
 */
package com.albefen.resume;

import android.content.DialogInterface;

class DialogDismissListener2 implements DialogInterface.OnClickListener {

    final MyResumeWriteOneActivity activity;

    DialogDismissListener2(MyResumeWriteOneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
