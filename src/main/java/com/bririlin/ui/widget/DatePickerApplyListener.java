/*
 * On click, writes the DatePicker's date into a TextView as yyyy-MM-dd, recolors that text from a
 * color resource and dismisses the dialog.
 */
package com.bririlin.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

class DatePickerApplyListener implements View.OnClickListener {
    private final DatePicker datePicker;
    private final TextView dateText;
    private final Context context;
    private final Dialog dialog;

    DatePickerApplyListener(DatePicker datePicker, TextView dateText, Context context, Dialog dialog) {
        this.datePicker = datePicker;
        this.dateText = dateText;
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        StringBuffer sb = new StringBuffer();
        // getMonth() is zero-based, hence the + 1; month index 0 with day 5 comes out as -01-05.
        sb.append(String.format("%d-%02d-%02d", //format the date
                datePicker.getYear(), datePicker.getMonth() + 1,
                datePicker.getDayOfMonth()));
        dateText.setText(sb.toString());
        dateText.setTextColor(context.getResources().getColor(2131165230));
        dialog.dismiss();
    }
}
