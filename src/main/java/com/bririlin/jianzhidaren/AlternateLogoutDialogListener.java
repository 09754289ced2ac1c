/*
 * On the dialog's button, dismisses the dialog, clears alternateLogoutDialog, blanks the saved
 * userId and token with a synchronous commit, and then finishes MainActivity. It takes the same
 * steps as LogoutDialogListener.
 */
package com.bririlin.jianzhidaren;

import android.content.DialogInterface;
import android.content.SharedPreferences;

class AlternateLogoutDialogListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    AlternateLogoutDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.alternateLogoutDialog = null;
        SharedPreferences.Editor editor = activity.preferences.edit();
        editor.putString("userId", "");
        editor.putString("token", "");
        editor.commit();
        activity.finish();
    }
}
