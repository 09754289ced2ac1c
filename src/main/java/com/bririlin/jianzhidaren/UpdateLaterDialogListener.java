/*
 * Listener for the later button of the update dialog built in MainHandler. Clicking it runs no
 * code of its own.
 */
package com.bririlin.jianzhidaren;

import android.content.DialogInterface;

class UpdateLaterDialogListener implements DialogInterface.OnClickListener {
    final MainHandler owner;

    UpdateLaterDialogListener(MainHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
