/*
 * Builds a pick dialog in code: a title, one NumberPicker per column showing that column's
 * strings, and a confirm text. Each wheel's value is an index into its own column, so onClick
 * reports one index per column, in column order, then closes the dialog.
 */
package com.rallano.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bririlin.jianzhidaren.R;

/**
 * Dialog with one wheel per column of items. Confirming reports the index picked in each column
 * and closes the dialog.
 */
public class ItemPickDialog extends Dialog implements View.OnClickListener {

	private final NumberPicker[] pickers;
	private final TextView titleView;
	private OnPickListener onPickListener;

	public ItemPickDialog(Context context, String[][] columns) {
		super(context, R.style.dialog);
		LinearLayout root = new LinearLayout(context);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setBackgroundColor(0xffffffff);
		titleView = new TextView(context);
		titleView.setGravity(Gravity.CENTER);
		titleView.setPadding(0, 20, 0, 20);
		root.addView(titleView);

		LinearLayout row = new LinearLayout(context);
		row.setGravity(Gravity.CENTER);
		pickers = new NumberPicker[columns.length];
		for (int i = 0; i < columns.length; i++) {
			NumberPicker picker = new NumberPicker(context);
			picker.setMinValue(0);
			// The range 0 to length-1 matches the column array, so a wheel value is directly an
			// index into columns[i].
			picker.setMaxValue(Math.max(columns[i].length - 1, 0));
			// An empty column gets no display strings and a range of 0 to 0, so its wheel shows
			// the plain number 0 and reports index 0 even though the column has no item.
			picker.setDisplayedValues(columns[i].length > 0 ? columns[i] : null);
			// Stops the wheel at the ends instead of wrapping from the last item to the first.
			picker.setWrapSelectorWheel(false);
			pickers[i] = picker;
			row.addView(picker);
		}
		root.addView(row);

		TextView confirm = new TextView(context);
		confirm.setText("确定");
		confirm.setGravity(Gravity.CENTER);
		confirm.setPadding(0, 20, 0, 20);
		confirm.setOnClickListener(this);
		root.addView(confirm);
		setContentView(root);
	}

	public void setTitleText(String title) {
		titleView.setText(title);
	}

	public void setOnPickListener(OnPickListener listener) {
		this.onPickListener = listener;
	}

	@Override
	public void onClick(View v) {
		if (onPickListener != null) {
			int[] indexes = new int[pickers.length];
			for (int i = 0; i < pickers.length; i++) {
				indexes[i] = pickers[i].getValue();
			}
			onPickListener.onPick(indexes);
		}
		// The dialog closes on confirm whether or not a listener was set.
		dismiss();
	}
}
