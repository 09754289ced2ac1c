/*
 * Button listener that only dismisses the dialog it was clicked in; the button index is ignored.
 */
package com.bririlin.ui.widget;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
