/*
 * Click handler that opens TousuActivity with the text in the given TextView and the detail
 * screen's activityId. It then dismisses the dialog it was built with.
 */
package com.bririlin.guangchang;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.bririlin.setting.TousuActivity;

// 投诉处理
class ComplaintContentListener implements View.OnClickListener {

	final ActivityDetailActivity activity;
	private final Dialog dialog;
	private final TextView contentView;
	
	ComplaintContentListener(ActivityDetailActivity activity, TextView contentView, Dialog dialog) {
		this.activity = activity;
		this.contentView = contentView;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		Intent i = new Intent(activity, TousuActivity.class);
		// The text is read when the click happens, not when the listener is built, so the latest
		// content is sent.
		i.putExtra("content", contentView.getText().toString());
		i.putExtra("activity_id", activity.activityId);
		activity.startActivity(i);
		dialog.dismiss();
	}
	
}
