/*
 * Runs as a posted task, so the dialog and toast calls happen on whatever thread it is posted to.
 * It reaches the dialog and context through runnable.parent.outer, so that chain must be set
 * before run is called.
 */
package com.bririlin.adapter;

import android.widget.Toast;

// Closes the progress dialog and reports a failed add-friend request.
class AddFriendErrorRunnable implements Runnable {

    final AddFriendRunnable runnable;
    private final Exception error;

    AddFriendErrorRunnable(AddFriendRunnable addfriendrunnable, Exception exception) {
        runnable = addfriendrunnable;
        error = exception;
    }

    public void run() {
        runnable.parent.outer.progressDialog.dismiss();
        // Duration 1 is Toast.LENGTH_LONG. A fixed prefix string is followed by the exception's
        // message, and a null message is appended as the text null.
        Toast.makeText(runnable.parent.outer.context, (new StringBuilder("\u8BF7\u6C42\u6DFB\u52A0\u597D\u53CB\u5931\u8D25:")).append(error.getMessage()).toString(), 1).show();
    }
}
