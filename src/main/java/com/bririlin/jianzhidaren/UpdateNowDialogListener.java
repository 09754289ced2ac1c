/*
 * Listener for the update-now button of the update dialog built in MainHandler. Its click body is
 * empty, so clicking it changes nothing.
 */
package com.bririlin.jianzhidaren;

import android.content.DialogInterface;

class UpdateNowDialogListener implements DialogInterface.OnClickListener {
    final MainHandler owner;

    UpdateNowDialogListener(MainHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
