/*
 * Runnable that sets a progress dialog's message to the Is_landing0 string resource plus "...". It
 * reads the resource through the callback's activity.
 */
package com.dorvivia.carson;

import com.bririlin.jianzhidaren.R;
import android.app.ProgressDialog;

class LoginDialogMessageRunnable implements Runnable {
    final LoginCallback callback;
    private final ProgressDialog     dialog;

    LoginDialogMessageRunnable(LoginCallback loginCallback, ProgressDialog dialog1) {
        callback = loginCallback;
        dialog = dialog1;
    }

    public void run() {
        dialog.setMessage((new StringBuilder(String.valueOf(callback.activity.getResources().getString(R.string.Is_landing0)))).append("...").toString());
    }
}
