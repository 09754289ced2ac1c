/*
 * Click handler that opens TousuActivity with the detail screen's activityId and an empty content
 * extra, then dismisses its dialog. No text is read from any view.
 */
package com.bririlin.guangchang;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.bririlin.setting.TousuActivity;

// 投诉处理
class EmptyComplaintListener implements View.OnClickListener {

	final ActivityDetailActivity activity;
	private final Dialog dialog;
	
	EmptyComplaintListener(ActivityDetailActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		Intent i = new Intent(activity, TousuActivity.class);
		i.putExtra("content", "");
		i.putExtra("activity_id", activity.activityId);
		activity.startActivity(i);
		dialog.dismiss();
	}
	
}
