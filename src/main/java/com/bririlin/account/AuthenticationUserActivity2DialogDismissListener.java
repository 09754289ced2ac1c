/*
 * Dialog button handler for AuthenticationUserActivity2 whose only action is to dismiss the
 * clicked dialog; the activity stays open.
 */
package com.bririlin.account;

import android.content.DialogInterface;

class AuthenticationUserActivity2DialogDismissListener implements DialogInterface.OnClickListener {

    final AuthenticationUserActivity2 activity;


    AuthenticationUserActivity2DialogDismissListener(AuthenticationUserActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface v, int which) {
        v.dismiss();
    }
}
