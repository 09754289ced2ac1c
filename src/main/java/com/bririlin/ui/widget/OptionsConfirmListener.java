/*
 * Confirm handler for a multi-option dialog: joins the non-empty entries of
 * DatePickerHelper.selectedOptions with 、, writes them to a TextView, recolors it and closes the
 * dialog.
 */
package com.bririlin.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

class OptionsConfirmListener implements View.OnClickListener {
    private final TextView resultText;
    private final Context context;
    private final Dialog dialog;

    OptionsConfirmListener(TextView resultText, Context context, Dialog dialog) {
        this.resultText= resultText;
        this.context=context;
        this.dialog=dialog;
    }

    @Override
    public void onClick(View v) {
        String selects = "";
        // Reads exactly ten slots, so selectedOptions needs at least ten non-null entries; ""
        // marks a slot with no choice.
        for (int k = 0; k < 10; k++) {
            if (!DatePickerHelper.selectedOptions[k].equals("")) {
                selects += DatePickerHelper.selectedOptions[k] + "、";
            }
        }
        // Drops the trailing separator: picks a and b give "a、b".
        if (selects.endsWith("、")) {
            selects = selects.substring(0, selects.length() - 1);
        }

        // With nothing selected, the text is left unchanged and the dialog stays open.
        if (!"".equals(selects)) {
            resultText.setText(selects);
            resultText.setTextColor(context.getResources().getColor(2131165230));
            dialog.dismiss();
        }
    }
}
