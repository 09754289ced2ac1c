/*
 * Confirm button of a height picker dialog. It closes the dialog, puts the wheel's selected entry
 * from the activity's heights array into the text view, and sets the blue text color.
 */
package com.albefen.resume;

import com.bririlin.jianzhidaren.R;
import android.content.DialogInterface;
import android.widget.TextView;

import com.albefen.ui.WheelView;

/**
 * 功能：滚轮确认
 */
class WheelConfirmListener implements DialogInterface.OnClickListener {

    private final TextView textView;
    private final WheelView wheelView;
    final MyResumeWriteOneActivity activity;

    WheelConfirmListener(MyResumeWriteOneActivity activity, TextView textView, WheelView wheelView) {
        this.activity = activity;
        this.textView = textView;
        this.wheelView = wheelView;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // The wheel index indexes heights directly, so the wheel must list the same entries in the
        // same order.
        textView.setText(activity.heights[wheelView.getCurrentItem()]);
        textView.setTextColor(activity.getResources().getColor(R.color.blue_text));
    }
}
