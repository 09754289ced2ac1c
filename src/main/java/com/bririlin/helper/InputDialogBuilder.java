package com.bririlin.helper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.bririlin.jianzhidaren.R;

public class InputDialogBuilder {
	private Context context;
	private TextView cancelButton;
	private TextView confirmButton;

	EditText inputField;

	public InputDialogBuilder(Context context) {
		this.context = context;
	}

	public ThemedDialog create(InputDialogListener callback) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		ThemedDialog dialog = new ThemedDialog(context, 2131493009);
		View layoutView = inflater.inflate(2130903231, null);

		dialog.addContentView(layoutView, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));

		cancelButton = (TextView) layoutView.findViewById(R.id.ok);
		confirmButton = (TextView) layoutView.findViewById(R.id.confirm);

		inputField = (EditText) layoutView.findViewById(R.id.input_field);

		cancelButton.setOnClickListener(new InputCancelClickListener(this, callback, dialog));
		confirmButton.setOnClickListener(new InputConfirmClickListener(this, callback, dialog));

		dialog.setContentView(layoutView);
		return dialog;
	}
}
