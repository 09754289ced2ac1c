/*
 * Positive-button click handler for DialogBuilder: calls the builder's positiveListener with
 * BUTTON_POSITIVE, then the callback's onConfirm(dialog) if one is set; it does not dismiss
 * itself.
 */
package com.bririlin.ui.widget;

import android.content.DialogInterface;
import android.view.View;

class DialogBuilderPositiveListener implements View.OnClickListener {

    private final ThemedDialog dialog;
    final DialogBuilder builder;

    DialogBuilderPositiveListener(DialogBuilder builder, ThemedDialog dialog) {
        this.builder = builder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        builder.positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
		if (builder.callback != null)
			builder.callback.onConfirm(dialog);
    }
}
