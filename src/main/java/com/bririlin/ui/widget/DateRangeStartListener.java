/*
 * On click, formats the DatePicker's date as yyyy-MM-dd into a TextView and stores it in the
 * static GuangChangActivity.startDate, which DateRangeEndListener also reads. When both static
 * dates are non-empty, a second TextView shows the range as month-day parts. The dialog is then
 * dismissed.
 */
package com.bririlin.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import com.bririlin.guangchang.GuangChangActivity;

class DateRangeStartListener implements View.OnClickListener {
    private final DatePicker datePicker;
    private final TextView dateText;
    private final Context context;
    private final TextView rangeText;
    private final Dialog dialog;

    DateRangeStartListener(DatePicker datePicker, TextView dateText, Context context,TextView rangeText, Dialog dialog) {
        this.datePicker = datePicker;
        this.dateText = dateText;
        this.context = context;
        this.rangeText = rangeText;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        StringBuffer sb = new StringBuffer();
        // getMonth() counts from 0, so 1 is added.
        sb.append(String.format("%d-%02d-%02d", //format the date
                datePicker.getYear(), datePicker.getMonth() + 1,
                datePicker.getDayOfMonth()));
        dateText.setText(sb.toString());
        //把开始日期赋值给静态变量
        GuangChangActivity.startDate =  sb.toString();
        dateText.setTextColor(context.getResources().getColor(2131165230));
        // Whichever picker is confirmed second fills in the range label.
        if (!"".equals(GuangChangActivity.startDate) && !"".equals(GuangChangActivity.endDate)) {
            // substring(5) removes the "yyyy-" part of each ten-character date, leaving MM-dd.
            rangeText.setText("从" + GuangChangActivity.startDate.substring(5) + "至" + GuangChangActivity.endDate.substring(5));
        }
        dialog.dismiss();
    }
}
