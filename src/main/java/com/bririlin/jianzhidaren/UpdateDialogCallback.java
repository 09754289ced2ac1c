/*
 * Reacts to the update dialog built in MainHandler. Confirm shows the progress dialog and
 * downloads from activity.updateUrl. Cancelling with a dialog closes the app's screens under a
 * forced update and otherwise just dismisses it.
 */
package com.bririlin.jianzhidaren;

import com.bririlin.ui.widget.DialogActionCallback;
import com.bririlin.ui.widget.ThemedDialog;

class UpdateDialogCallback implements DialogActionCallback {
    final MainHandler owner;

    UpdateDialogCallback(MainHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onConfirm(ThemedDialog dialog) {
        owner.activity.showDownloadDialog();
        owner.activity.downloadApk(owner.activity.updateUrl);
    }

    @Override
    public void cancel() {
    }

    @Override
    public void cancel(ThemedDialog dialog) {
        // forceUpdate must be exactly "1". Null or any other value leads to a plain dismiss.
        if (owner.activity.forceUpdate != null && "1".equals(owner.activity.forceUpdate)) {
            if (FindPJLoginActivity.instance != null) {
                FindPJLoginActivity.instance.finish();
            }
            owner.activity.finish();
        } else {
            dialog.dismiss();
        }

    }
}
