/*
 * Negative-button handler for the unsaved-changes prompt in MyTrackDescActivity. It closes the
 * dialog, then finishes the screen without setting a result, so the edits are dropped.
 */
package com.albefen.resume;

import android.content.DialogInterface;

class DiscardConfirmListener implements DialogInterface.OnClickListener {

    final MyTrackDescActivity activity;

    DiscardConfirmListener(MyTrackDescActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }
}
