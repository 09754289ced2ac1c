package com.bririlin.ui.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.widget.DatePicker;
import android.widget.TextView;

import com.bririlin.jianzhidaren.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * Date picker dialogs that write "yyyy-MM-dd" into a TextView, and the state of the option cells
 * (ids theme * 1000 + position, see TableGridBuilder) that the filter listeners toggle.
 */
public class DatePickerHelper {

	/** The option cells of the open option table. */
	static List<TextView> optionViews = new ArrayList<TextView>();
	/** The text of the single-choice option last tapped. */
	static String selectedOption = "";
	/** Multi-choice state: the text of a selected cell at its position, "" otherwise. */
	static String[] selectedOptions = newSelection();

	private static String[] newSelection() {
		// Ten slots, positions 0..9, for ids theme * 1000 + 1 up to + 10. "" marks a slot as not
		// selected.
		String[] options = new String[10];
		Arrays.fill(options, "");
		return options;
	}

	/**
	 * Picks a date for dateText.
	 */
	public static void show(Context context, DialogInterface.OnCancelListener cancelListener, Activity activity, TextView dateText) {
		// The cancel listener runs when the dialog is cancelled; only the confirm button writes
		// the date.
		Dialog dialog = createDialog(activity, cancelListener);
		DatePicker picker = initPicker(dialog, dateText);
		dialog.findViewById(R.id.date_picker_confirm).setOnClickListener(new DatePickerApplyListener(picker, dateText, context, dialog));
		dialog.show();
	}

	/**
	 * Picks the start date of a range; rangeText shows the range once both ends are set.
	 */
	public static void showStartDatePicker(Context context, DialogInterface.OnCancelListener cancelListener, Activity activity, TextView dateText, TextView rangeText) {
		Dialog dialog = createDialog(activity, cancelListener);
		DatePicker picker = initPicker(dialog, dateText);
		dialog.findViewById(R.id.date_picker_confirm).setOnClickListener(new DateRangeStartListener(picker, dateText, context, rangeText, dialog));
		dialog.show();
	}

	/**
	 * Picks the end date of a range; rangeText shows the range once both ends are set.
	 */
	public static void showEndDatePicker(Context context, DialogInterface.OnCancelListener cancelListener, Activity activity, TextView dateText, TextView rangeText) {
		Dialog dialog = createDialog(activity, cancelListener);
		DatePicker picker = initPicker(dialog, dateText);
		dialog.findViewById(R.id.date_picker_confirm).setOnClickListener(new DateRangeEndListener(picker, dateText, context, rangeText, dialog));
		dialog.show();
	}

	private static Dialog createDialog(Activity activity, DialogInterface.OnCancelListener cancelListener) {
		Dialog dialog = new Dialog(activity, R.style.dialog);
		dialog.setContentView(R.layout.dialog_date_picker);
		dialog.setOnCancelListener(cancelListener);
		return dialog;
	}

	/**
	 * Starts the picker at the date already in dateText, or today when it holds none.
	 */
	private static DatePicker initPicker(Dialog dialog, TextView dateText) {
		DatePicker picker = (DatePicker) dialog.findViewById(R.id.date_picker);
		Calendar calendar = Calendar.getInstance();
		try {
			// The parse reads only a leading yyyy-MM-dd and is lenient, so out-of-range fields
			// roll over instead of failing.
			calendar.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(dateText.getText().toString()));
		} catch (ParseException e) {
			// Empty or unparsable text leaves the picker at today.
			calendar = Calendar.getInstance();
		}
		// Calendar.MONTH is 0-based, as DatePicker.updateDate expects.
		picker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
		return picker;
	}

	static void onFirstOptionClick(int id) {
		// Id 1003 maps to position 2. All four themes share the same ten slots, so 1003 and 2003
		// toggle the same entry.
		toggleOption(id, id - 1000 - 1);
	}

	static void onSecondOptionClick(int id) {
		toggleOption(id, id - 2000 - 1);
	}

	static void onThirdOptionClick(int id) {
		toggleOption(id, id - 3000 - 1);
	}

	static void onFourthOptionClick(int id) {
		toggleOption(id, id - 4000 - 1);
	}

	/**
	 * Selects the cell with this id if it was not selected and clears it otherwise.
	 */
	private static void toggleOption(int id, int position) {
		// Ids past a theme's tenth cell are ignored.
		if (position < 0 || position >= selectedOptions.length) {
			return;
		}
		// Only the first view with the id changes. With no such view the state stays as it is.
		for (TextView view : optionViews) {
			if (view.getId() != id) {
				continue;
			}
			Resources res = view.getResources();
			// Selection is judged by the stored text, not by the view's look.
			if ("".equals(selectedOptions[position])) {
				selectedOptions[position] = view.getText().toString();
				view.setBackgroundDrawable(res.getDrawable(2131165238));
				view.setTextColor(res.getColor(2131165223));
			} else {
				selectedOptions[position] = "";
				view.setBackgroundDrawable(res.getDrawable(2130837698));
				view.setTextColor(res.getColor(2131165228));
			}
			return;
		}
	}
}
