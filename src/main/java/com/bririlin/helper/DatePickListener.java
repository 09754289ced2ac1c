/*
 * Writes the date chosen in a DatePickDialog into a TextView as a four-digit year, month and day
 * joined by hyphens, with month and day zero-padded, then dismisses the dialog. It reads the
 * dialog's own calendar and ignores the values passed to onPick.
 */
package com.bririlin.helper;

import android.widget.TextView;

import com.rallano.view.DatePickDialog;
import com.rallano.view.OnPickListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;

class DatePickListener implements OnPickListener {
	private final DatePickDialog builder;
	private final TextView textView;

	DatePickListener(DatePickDialog builder, TextView tv) {
		this.builder = builder;
		this.textView = tv;
	}

	@Override
	public void onPick(int... v) {
		Calendar date = builder.getCalendar();
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		String s = format.format(date.getTime());
		textView.setText(s);
		builder.dismiss();
	}
}
