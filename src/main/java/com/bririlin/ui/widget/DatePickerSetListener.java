/*
 * When its view is clicked, copies the DatePicker's date into a TextView as yyyy-MM-dd, applies a
 * color resource to that text and closes the dialog.
 */
package com.bririlin.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

class DatePickerSetListener implements View.OnClickListener {
    private final DatePicker datePicker;
    private final TextView dateText;
    private final Context context;
    private final Dialog dialog;

    DatePickerSetListener(DatePicker datePicker, TextView dateText, Context context, Dialog dialog) {
        this.datePicker = datePicker;
        this.dateText = dateText;
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        StringBuffer sb = new StringBuffer();
        // Months from getMonth() start at 0, hence + 1; %02d pads, so day 7 becomes 07.
        sb.append(String.format("%d-%02d-%02d", //format the date
                datePicker.getYear(), datePicker.getMonth() + 1,
                datePicker.getDayOfMonth()));
        dateText.setText(sb.toString());
        dateText.setTextColor(context.getResources().getColor(2131165230));
        dialog.dismiss();
    }
}
