/*
 * Clears Activity01's isRequesting flag when the dialog it is attached to is cancelled, for
 * example by the back key.
 */
package com.dorvivia.carson;

import android.content.DialogInterface;

class LoginCancelListener implements DialogInterface.OnCancelListener {
    final Activity01 activity;

    LoginCancelListener(Activity01 activity1) {
        activity = activity1;
    }

    public void onCancel(DialogInterface dialoginterface) {
        activity.isRequesting = false;
    }
}
