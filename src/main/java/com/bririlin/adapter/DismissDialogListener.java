/*
 * Dialog button handler that only dismisses the dialog it was clicked in; the button index is
 * ignored and the held adapter is not touched.
 */
package com.bririlin.adapter;

import android.content.DialogInterface;

class DismissDialogListener implements android.content.DialogInterface.OnClickListener {

    final HuanxingSearchUserAdapter adapter;

    DismissDialogListener(HuanxingSearchUserAdapter huanxingsearchuseradapter) {
        adapter = huanxingsearchuseradapter;
    }

    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
