/*
 * On the dialog's button, dismisses the dialog and clears logoutDialog. It then blanks the saved
 * userId and token and finishes MainActivity.
 */
package com.bririlin.jianzhidaren;

import android.content.DialogInterface;
import android.content.SharedPreferences;

class LogoutDialogListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    LogoutDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.logoutDialog = null;
        SharedPreferences.Editor editor = activity.preferences.edit();
        editor.putString("userId", "");
        editor.putString("token", "");
        // commit() completes the write before finish() runs, so the blank credentials are stored
        // before the activity closes.
        editor.commit();
        activity.finish();
    }
}
