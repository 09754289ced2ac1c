/*
 * Confirm button of a three-wheel region picker. It reads each wheel's current index and looks
 * each one up in the activity's regions array. It then writes them, joined with hyphens, into the
 * display view and switches the view to the common text color.
 */
package com.albefen.resume;

import com.bririlin.jianzhidaren.R;
import android.content.DialogInterface;
import android.widget.TextView;

import com.albefen.ui.WheelView;

class RegionPickConfirmListener implements DialogInterface.OnClickListener {

    final MyResumeWriteTwoActivity activity;
    private final TextView display;
    private final WheelView firstWheel;
    private final WheelView secondWheel;
    private final WheelView thirdWheel;

    RegionPickConfirmListener(MyResumeWriteTwoActivity activity, TextView display, WheelView firstWheel, WheelView secondWheel, WheelView thirdWheel) {
        this.activity = activity;
        this.display = display;
        this.firstWheel = firstWheel;
        this.secondWheel = secondWheel;
        this.thirdWheel = thirdWheel;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // All three wheels index the same regions array; for example, indices 0, 3 and 7 give
        // regions[0] + "-" + regions[3] + "-" + regions[7].
        display.setText(new StringBuilder(String.valueOf(activity.regions[firstWheel.getCurrentItem()])).append("-").append(activity.regions[secondWheel.getCurrentItem()]).append("-").append(activity.regions[thirdWheel.getCurrentItem()]).toString());
        display.setTextColor(activity.getResources().getColor(R.color.common_text_color));
    }
}
