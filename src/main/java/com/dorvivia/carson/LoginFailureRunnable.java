/*
 * Runnable that dismisses the given progress dialog first and then shows the Login_failed string
 * resource as a toast through the callback's activity.
 */
package com.dorvivia.carson;

import com.bririlin.jianzhidaren.R;
import android.app.ProgressDialog;

class LoginFailureRunnable implements Runnable {
    final LoginCallback callback;
    private final ProgressDialog     dialog;

    LoginFailureRunnable(LoginCallback loginCallback, ProgressDialog dialog1) {
        callback = loginCallback;
        dialog = dialog1;
    }

    public void run() {
        dialog.dismiss();
        callback.activity.showToast(callback.activity.getResources().getString(R.string.Login_failed));
    }
}
