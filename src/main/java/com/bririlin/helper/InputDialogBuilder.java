/*
 * Builds a dialog with a title, an editable text field and an optional phone line, and reports its
 * buttons through InputDialogListener. The setters store values. create inflates the layout, fills
 * in the values and wires the buttons. show does the same with the listener from setListener and
 * then displays the dialog. create stores the new field in inputField, which
 * InputConfirmClickListener reads on confirm, so a second create on the same builder makes an
 * earlier dialog's confirm read the newer field.
 */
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

	private String title;
	private String inputText;
	private String telephone;
	// 从拨打电话进入时显示商家电话
	private boolean fromCall;
	private InputDialogListener listener;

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

		// The view with id ok gets the cancel handler, and the view with id confirm gets the
		// confirm handler.
		cancelButton = (TextView) layoutView.findViewById(R.id.ok);
		confirmButton = (TextView) layoutView.findViewById(R.id.confirm);

		inputField = (EditText) layoutView.findViewById(R.id.input_field);

		if (title != null && !title.equals(""))
			((TextView) layoutView.findViewById(R.id.title)).setText(title);
		// Only null skips this step, so an empty string is applied as given.
		if (inputText != null)
			inputField.setText(inputText);
		TextView telView = (TextView) layoutView.findViewById(R.id.tel);
		// The phone line shows only when fromCall is set and a non-empty telephone was given;
		// otherwise GONE removes it from the layout.
		if (fromCall && telephone != null && !telephone.equals("")) {
			telView.setText("商家电话：" + telephone);
			telView.setVisibility(View.VISIBLE);
		} else {
			telView.setVisibility(View.GONE);
		}

		cancelButton.setOnClickListener(new InputCancelClickListener(this, callback, dialog));
		confirmButton.setOnClickListener(new InputConfirmClickListener(this, callback, dialog));

		dialog.setContentView(layoutView);
		return dialog;
	}

	public InputDialogBuilder setTitle(String title) {
		this.title = title;
		return this;
	}

	public InputDialogBuilder setInputText(String inputText) {
		this.inputText = inputText;
		return this;
	}

	public InputDialogBuilder setTelephone(String telephone) {
		this.telephone = telephone;
		return this;
	}

	public InputDialogBuilder setFromCall(boolean fromCall) {
		this.fromCall = fromCall;
		return this;
	}

	public InputDialogBuilder setListener(InputDialogListener listener) {
		this.listener = listener;
		return this;
	}

	/**
	 * 以 setListener 设置的回调创建并显示对话框
	 */
	public ThemedDialog show() {
		// create takes its callback as a parameter and ignores the stored listener, so setListener
		// matters only for show.
		ThemedDialog dialog = create(listener);
		dialog.show();
		return dialog;
	}
}
