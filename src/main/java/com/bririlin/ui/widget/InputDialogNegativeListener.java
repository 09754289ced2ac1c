/*
 * Negative-button click handler for InputDialogBuilder: forwards the click and dialog to the
 * builder's negativeListener with BUTTON_NEGATIVE; dismissing is left to that listener.
 */
package com.bririlin.ui.widget;

import android.content.DialogInterface;
import android.view.View;

class InputDialogNegativeListener implements View.OnClickListener {

    private final ThemedDialog dialog;
    final InputDialogBuilder builder;

    InputDialogNegativeListener(InputDialogBuilder builder, ThemedDialog dialog) {
        this.builder = builder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        builder.negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
    }
}
