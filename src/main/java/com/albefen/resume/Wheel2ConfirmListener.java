package com.albefen.resume;

import com.bririlin.jianzhidaren.R;
import android.content.DialogInterface;
import android.widget.TextView;

import com.albefen.ui.WheelView;

/**
 * Height wheel confirm: writes the chosen height into the label.
 */
class Wheel2ConfirmListener implements DialogInterface.OnClickListener {

	final MyResumeWriteOneActivity activity;
	private final TextView textView;
	private final WheelView wheelView;

	Wheel2ConfirmListener(MyResumeWriteOneActivity activity, TextView textView, WheelView wheelView) {
		this.activity = activity;
		this.textView = textView;
		this.wheelView = wheelView;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		textView.setText(activity.heights[wheelView.getCurrentItem()]);
		textView.setTextColor(activity.getResources().getColor(R.color.blue_text));
	}
}
