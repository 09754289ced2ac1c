/*
 * Dialog button handler that dismisses the clicked dialog and then finishes
 * AuthenticationUserActivity, closing that screen.
 */
package com.bririlin.account;

import android.content.DialogInterface;

class AuthenticationUserExitDialogListener implements DialogInterface.OnClickListener {

    final AuthenticationUserActivity activity;

    AuthenticationUserExitDialogListener(AuthenticationUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface v, int which) {
        v.dismiss();
        activity.finish();
    }
}
