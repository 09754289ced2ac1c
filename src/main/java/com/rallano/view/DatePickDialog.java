/*
 * Builds a date and time picker dialog in code: a title, a row of NumberPicker wheels for the
 * parts chosen by a bit mask, and a confirm text. The dialog keeps its own Calendar copy, and
 * every wheel change, getCalendar call and confirm goes through readPickers. readPickers writes
 * the wheel values into that copy and resizes the day wheel to the chosen month. Confirming passes
 * the raw wheel values, in wheel order, to the OnPickListener.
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

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Dialog with one number wheel per date part named in the flags (YEAR 32, MONTH 16, DATE 8,
 * HOUR 4, MINUTE 2). Confirming reports the wheel values to the OnPickListener.
 */
public class DatePickDialog extends Dialog implements NumberPicker.OnValueChangeListener, View.OnClickListener {

	/**
	 * Private copy that the wheels write into; it is the same instance getCalendar hands out, so
	 * later wheel moves change what the caller holds.
	 */
	private final Calendar calendar;
	/**
	 * pickers and parts are parallel lists: index i of each describes the same wheel.
	 */
	private final List<NumberPicker> pickers = new ArrayList<NumberPicker>();
	private final List<DatePart> parts = new ArrayList<DatePart>();
	/**
	 * Stays null when the flags select no day wheel, and readPickers then leaves the day of month
	 * at 1.
	 */
	private NumberPicker datePicker;
	private final TextView titleView;
	private OnPickListener onPickListener;

	/**
	 * @param allowFuture false keeps the year wheel from going past the current year
	 */
	public DatePickDialog(Context context, int flags, Calendar date, boolean allowFuture) {
		super(context, R.style.dialog);
		// Cloned so wheel moves never alter the Calendar the caller passed in; a null date starts
		// from the current moment.
		calendar = (Calendar) (date == null ? Calendar.getInstance() : date.clone());
		// The year range is based on today's year, not on the given date: thisYear-100 up to
		// thisYear+10, or only up to thisYear when allowFuture is false.
		int thisYear = Calendar.getInstance().get(Calendar.YEAR);

		LinearLayout root = new LinearLayout(context);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setBackgroundColor(0xffffffff);
		titleView = new TextView(context);
		titleView.setGravity(Gravity.CENTER);
		titleView.setPadding(0, 20, 0, 20);
		root.addView(titleView);

		LinearLayout row = new LinearLayout(context);
		row.setGravity(Gravity.CENTER);
		for (DatePart part : DatePart.values()) {
			// A part with ordinal n tests bit 1 << (5 - n), so ordinal 0 tests 32 and ordinal 4
			// tests 2; flags 56 (32+16+8) builds wheels for ordinals 0 to 2 only.
			if ((flags & (1 << (5 - part.ordinal()))) == 0) {
				continue;
			}
			NumberPicker picker = new NumberPicker(context);
			switch (part) {
			case YEAR:
				picker.setMinValue(thisYear - 100);
				picker.setMaxValue(allowFuture ? thisYear + 10 : thisYear);
				// A start date past the top year is pulled down to it: a date in thisYear+5 with
				// allowFuture false shows thisYear.
				picker.setValue(Math.min(calendar.get(Calendar.YEAR), picker.getMaxValue()));
				break;
			case MONTH:
				picker.setMinValue(1);
				picker.setMaxValue(12);
				// Calendar months run 0 to 11, while the wheel shows 1 to 12.
				picker.setValue(calendar.get(Calendar.MONTH) + 1);
				break;
			case DATE:
				picker.setMinValue(1);
				// Sized to the starting month only; readPickers resizes it whenever the year or
				// month wheel moves.
				picker.setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
				picker.setValue(calendar.get(Calendar.DAY_OF_MONTH));
				datePicker = picker;
				break;
			case HOUR:
				picker.setMinValue(0);
				picker.setMaxValue(23);
				picker.setValue(calendar.get(Calendar.HOUR_OF_DAY));
				break;
			case MINUTE:
				picker.setMinValue(0);
				picker.setMaxValue(59);
				picker.setValue(calendar.get(Calendar.MINUTE));
				break;
			}
			picker.setOnValueChangedListener(this);
			pickers.add(picker);
			parts.add(part);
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
		// Syncs the calendar with the wheels at once, so an unselected part keeps its starting
		// value and the day of month is already clamped before any user action.
		readPickers();
	}

	public void setTitleText(String title) {
		titleView.setText(title);
	}

	public void setOnPickListener(OnPickListener listener) {
		this.onPickListener = listener;
	}

	/**
	 * The date the wheels show.
	 */
	public Calendar getCalendar() {
		// Rereads the wheels first so the result matches what is shown even if no change event has
		// fired.
		readPickers();
		return calendar;
	}

	@Override
	public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
		// Every change rereads all wheels, so moving the month wheel resizes the day wheel
		// straight away.
		readPickers();
	}

	@Override
	public void onClick(View v) {
		// The values passed on are the raw wheel numbers, months 1 to 12 and not Calendar's 0 to
		// 11; this method does not dismiss the dialog.
		readPickers();
		if (onPickListener != null) {
			int[] values = new int[pickers.size()];
			for (int i = 0; i < values.length; i++) {
				values[i] = pickers.get(i).getValue();
			}
			onPickListener.onPick(values);
		}
	}

	/**
	 * Copies the wheels into the calendar; the day wheel is limited to the days of the month.
	 */
	private void readPickers() {
		// Resetting the day first keeps year and month changes from rolling over: on 31 Jan,
		// setting February would otherwise give early March, while from the 1st it gives 1 Feb.
		calendar.set(Calendar.DAY_OF_MONTH, 1);
		for (int i = 0; i < pickers.size(); i++) {
			int value = pickers.get(i).getValue();
			switch (parts.get(i)) {
			case YEAR:
				calendar.set(Calendar.YEAR, value);
				break;
			case MONTH:
				calendar.set(Calendar.MONTH, value - 1);
				break;
			case HOUR:
				calendar.set(Calendar.HOUR_OF_DAY, value);
				break;
			case MINUTE:
				calendar.set(Calendar.MINUTE, value);
				break;
			// The day wheel is skipped here and handled after the loop, once year and month are
			// final.
			default:
				break;
			}
		}
		if (datePicker != null) {
			// Lowering a NumberPicker's maximum pulls its value down with it, so a day of 31
			// becomes 28 when a non-leap February is chosen, and that clamped day is what the
			// calendar receives.
			datePicker.setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
			calendar.set(Calendar.DAY_OF_MONTH, datePicker.getValue());
		}
	}
}
