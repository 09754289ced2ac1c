/*
 * Confirm button of an education-level picker. It works like WheelConfirmListener but reads from
 * the activity's educationLevels array.
 */
package com.albefen.resume;

import com.bririlin.jianzhidaren.R;
import android.content.DialogInterface;
import android.widget.TextView;

import com.albefen.ui.WheelView;

/**
 * 功能：滚轮确认监听
 */
class WheelItemConfirmListener implements DialogInterface.OnClickListener{

    private final TextView textView;
    private final WheelView wheelView;
    final MyResumeWriteOneActivity activity;

    WheelItemConfirmListener(MyResumeWriteOneActivity activity,TextView textView, WheelView wheelView) {
        this.activity = activity;
        this.textView = textView;
        this.wheelView = wheelView;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // The wheel's current index selects straight from educationLevels, so both must hold the
        // same entries in the same order.
        textView.setText(activity.educationLevels[wheelView.getCurrentItem()]);
        textView.setTextColor(activity.getResources().getColor(R.color.blue_text));
    }
}
