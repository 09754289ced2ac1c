/*
 * Click handler that passes the current text of the given TextView and the detail screen's
 * activityId to TousuActivity, then closes its dialog.
 */
package com.bririlin.guangchang;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.bririlin.setting.TousuActivity;

// 投诉处理
class ComplaintDialogListener implements View.OnClickListener {

	final ActivityDetailActivity activity;
	private final TextView contentView;
	private final Dialog dialog;
	
	ComplaintDialogListener(ActivityDetailActivity activity,
			TextView contentView, Dialog dialog) {
		this.activity = activity;
		this.contentView = contentView;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		Intent i = new Intent(activity, TousuActivity.class);
		// The text is read at click time, so edits made before the click are included; an empty
		// view sends an empty string.
		i.putExtra("content", contentView.getText().toString());
		i.putExtra("activity_id", activity.activityId);
		activity.startActivity(i);
		dialog.dismiss();
	}
	
}
