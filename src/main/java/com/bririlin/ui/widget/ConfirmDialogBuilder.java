/*
 * Builds a confirm dialog with a title, content, prompt text, an input field and up to two
 * buttons. The setters only store values and return the builder for chaining. create then inflates
 * the layout into a new StyledDialog, fills in the texts and wires listeners that receive the
 * builder and the dialog. Each call therefore makes a separate dialog from the current values.
 */
package com.bririlin.ui.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.bririlin.helper.DialogCallback;
import com.bririlin.jianzhidaren.R;

public class ConfirmDialogBuilder {
	
	private String prompt;
	private String title;
	private String content;
	private String positiveText;
	private String negativeText;
	/**
	 * Package-private; create passes the builder itself to the click listeners.
	 */
	DialogInterface.OnClickListener positiveListener, negativeListener;
	private Context context;
	DialogCallback callback;
	
	public ConfirmDialogBuilder(Context context, DialogCallback callback) {
		this.context = context;
		this.callback = callback;
	}
	
	public ConfirmDialogBuilder setPrompt(String prompt) {
		this.prompt = prompt;
		return this;
	}
	
	public ConfirmDialogBuilder setTitle(String title)
	{
		this.title = title;
		return this;
	}
	
	public ConfirmDialogBuilder setContent(String content) {
		this.content = content;
		return this;
	}
	
	public ConfirmDialogBuilder setPositiveButton(String positiveText, DialogInterface.OnClickListener listener)
	{
		this.positiveText = positiveText;
		this.positiveListener = listener;
		return this;
	}

	public ConfirmDialogBuilder setNegativeButton(String negativeText, DialogInterface.OnClickListener listener)
	{
		this.negativeText = negativeText;
		this.negativeListener = listener;
		return this;
	}

	public StyledDialog create()
	{
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		StyledDialog dialog = new StyledDialog(context, R.style.dialog);
		View dialogView = inflater.inflate(R.layout.prompt_confirm_dialog, null);
		dialog.addContentView(dialogView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		TextView titleView = (TextView) dialogView.findViewById(R.id.dialog_title);
		titleView.setText(title);
		TextView contentView = (TextView) dialogView.findViewById(R.id.dialog_content);
		contentView.setText(content);
		TextView promptView=(TextView) dialogView.findViewById(R.id.promp_text);
		promptView.setText(prompt);
		EditText  promoView=(EditText) dialogView.findViewById(R.id.promp_action);
		promoView.setOnFocusChangeListener(new DialogFocusListener(this,dialog));
		// A button with null text is hidden. A button with text but no listener stays visible,
		// with no click handler set here.
		if(positiveText != null) {
			((TextView)dialogView.findViewById(R.id.dialog_positive)).setText(positiveText);
			if(positiveListener != null)
			dialogView.findViewById(R.id.dialog_positive).setOnClickListener(new PositiveClickListener(this,dialog));
		} else {
			dialogView.findViewById(R.id.dialog_positive).setVisibility(View.GONE);
		}
		if(negativeText != null) {
			((TextView)dialogView.findViewById(R.id.dialog_negative)).setText(negativeText);
			if(negativeListener != null)
				dialogView.findViewById(R.id.dialog_negative).setOnClickListener(new NegativeClickListener(this,promoView,dialog));
		} else {
			dialogView.findViewById(R.id.dialog_negative).setVisibility(View.GONE);
		}
		dialog.setContentView(dialogView);
		// Touches outside the dialog do not dismiss it, so it closes through its buttons or Back.
		dialog.setCanceledOnTouchOutside(false);
		return dialog;
	}
}
