/*
 * Click handler that cancels the AlertDialog it was built with, whatever button was pressed and
 * whichever dialog is passed in.
 */
package com.bririlin.jianzhidaren;

import android.app.AlertDialog;
import android.content.DialogInterface;

class DialogCancelListener implements android.content.DialogInterface.OnClickListener
{
    final MainActivity activity;
    private final AlertDialog dialog;

    DialogCancelListener(MainActivity activity, AlertDialog dialog)
    {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onClick(DialogInterface dialogInterface, int which)
    {
        dialog.cancel();
    }
}
