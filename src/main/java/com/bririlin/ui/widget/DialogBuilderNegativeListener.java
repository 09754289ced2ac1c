/*
 * Negative-button click handler for DialogBuilder: calls the builder's negativeListener with
 * BUTTON_NEGATIVE, then the callback's cancel(dialog) if one is set; dismissal is left to those.
 */
package com.bririlin.ui.widget;

import android.content.DialogInterface;
import android.view.View;

class DialogBuilderNegativeListener implements View.OnClickListener {

    private final ThemedDialog dialog;
    final DialogBuilder builder;

    DialogBuilderNegativeListener(DialogBuilder builder, ThemedDialog dialog) {
        this.builder = builder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        builder.negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
		if (builder.callback != null)
			builder.callback.cancel(dialog);
		
    }
}
