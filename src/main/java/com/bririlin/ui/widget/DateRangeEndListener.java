/*
 * On click, formats the DatePicker's date as yyyy-MM-dd into a TextView and stores it in the
 * static GuangChangActivity.endDate, which DateRangeStartListener also reads. Once both static
 * dates are non-empty, a second TextView shows the range as start and end month-day parts. The
 * dialog is then dismissed.
 */
package com.bririlin.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import com.bririlin.guangchang.GuangChangActivity;

class DateRangeEndListener implements View.OnClickListener {
    private final DatePicker datePicker;
    private final TextView dateText;
    private final Context context;
    private final TextView rangeText;
    private final Dialog dialog;

    DateRangeEndListener(DatePicker datePicker, TextView dateText, Context context, TextView rangeText, Dialog dialog) {
        this.datePicker = datePicker;
        this.dateText = dateText;
        this.context = context;
        this.rangeText = rangeText;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        StringBuffer sb = new StringBuffer();
        // getMonth() is zero-based, hence the + 1.
        sb.append(String.format("%d-%02d-%02d", //format the date
                datePicker.getYear(), datePicker.getMonth() + 1,
                datePicker.getDayOfMonth()));
        dateText.setText(sb.toString());
        //把结束日期赋值给静态变量
        GuangChangActivity.endDate=  sb.toString();
        dateText.setTextColor(context.getResources().getColor(2131165230));
        // The range label is updated only when a start date has also been picked, whichever dialog
        // closes second.
        if (!"".equals(GuangChangActivity.startDate) && !"".equals(GuangChangActivity.endDate)) {
            // substring(5) drops the "yyyy-" prefix, so a ten-character date keeps its MM-dd tail.
            rangeText.setText("从" + GuangChangActivity.startDate.substring(5) + "至" + GuangChangActivity.endDate.substring(5));
        }
        dialog.dismiss();
    }
}
