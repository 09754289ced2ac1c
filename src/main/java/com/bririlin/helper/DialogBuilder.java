/*
 * Builds a confirm/cancel dialog from a fixed layout. The setters store the title, message and
 * button texts. create inflates the layout, fills in each text that is non-empty, and wires the
 * two buttons to a DialogActionListener through CancelClickListener and ConfirmClickListener. A
 * null or empty value keeps whatever text the layout itself holds. Setters affect only later
 * create calls, and each create builds a new dialog.
 */
package com.bririlin.helper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bririlin.jianzhidaren.R;

public class DialogBuilder {
	private Context context;
	private String title;
	private String content;
	private String cancelText;
	private String confirmText;

	public DialogBuilder(Context context) {
		this.context = context;
	}

	public CallDialog create(DialogActionListener dialogActionListener) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(2130903225, null);
		CallDialog dialog = new CallDialog(context, layout, 2131493009);

		TextView tvTitle = (TextView) layout.findViewById(R.id.tv_title);
		TextView tvMsg = (TextView) layout.findViewById(R.id.tv_content);
		TextView tvCancelText = (TextView) layout.findViewById(R.id.cancel);
		TextView tvOkText = (TextView) layout.findViewById(R.id.confirm);

		if (title != null && !title.equals(""))
			tvTitle.setText(title);
		if (content != null && !content.equals(""))
			tvMsg.setText(content);
		if (cancelText != null && !cancelText.equals(""))
			tvCancelText.setText(cancelText);
		if (confirmText != null && !confirmText.equals(""))
			tvOkText.setText(confirmText);

		// Both listeners get the dialog being built, so the callback can dismiss it.
		tvCancelText.setOnClickListener(new CancelClickListener(this, dialogActionListener, dialog));
		tvOkText.setOnClickListener(new ConfirmClickListener(this, dialogActionListener, dialog));

		dialog.setContentView(layout);
		return dialog;
	}

	public DialogBuilder setTitle(String title) {
		this.title = title;
		return this;
	}

	public DialogBuilder setContent(String content) {
		this.content = content;
		return this;
	}

	public DialogBuilder setCancelText(String cancelText) {
		this.cancelText = cancelText;
		return this;
	}

	public DialogBuilder setConfirmText(String okText) {
		this.confirmText = okText;
		return this;
	}

}
