/*
 * On the update dialog's cancel button, sets downloadCancelled, which ApkDownloadThread checks
 * between chunks, and cancels the dialog. Under a forced update (forceUpdate "1"), it also
 * finishes FindPJLoginActivity if it is alive, and MainActivity.
 */
package com.bririlin.jianzhidaren;

import android.content.DialogInterface;

class UpdateCancelListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    UpdateCancelListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.downloadCancelled = true;
        dialog.cancel();
        if (activity.forceUpdate != null && "1".equals(activity.forceUpdate)) {
            if (FindPJLoginActivity.instance != null) {
                FindPJLoginActivity.instance.finish();
            }
            activity.finish();
        }
    }
}
