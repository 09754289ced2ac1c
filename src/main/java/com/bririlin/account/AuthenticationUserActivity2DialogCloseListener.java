/*
 * Dialog button handler whose only action is to dismiss the clicked dialog, leaving
 * AuthenticationUserActivity2 open.
 */
package com.bririlin.account;

import android.content.DialogInterface;

class AuthenticationUserActivity2DialogCloseListener implements DialogInterface.OnClickListener {

    final AuthenticationUserActivity2 activity;


    AuthenticationUserActivity2DialogCloseListener(AuthenticationUserActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface v, int which) {
        v.dismiss();
    }
}
