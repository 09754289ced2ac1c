/*
 * Dialog button handler that dismisses the clicked dialog and then finishes
 * AuthenticationUserActivity2, closing that screen.
 */
package com.bririlin.account;

import android.content.DialogInterface;

class AuthenticationUserActivity2ExitDialogListener implements DialogInterface.OnClickListener {

    final AuthenticationUserActivity2 activity;

    AuthenticationUserActivity2ExitDialogListener(AuthenticationUserActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface v, int which) {
        v.dismiss();
        activity.finish();
    }
}
