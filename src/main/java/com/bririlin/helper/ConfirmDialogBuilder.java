/*
 * Builds a dialog with a text input and confirm and cancel buttons. create inflates
 * dialog_confirm_input into a BaseDialog and wires both buttons to the given DialogCallback. It
 * then applies any non-empty title, cancel and confirm texts. inputField is package-visible so
 * ConfirmInputClickListener can read the typed text. show builds with the callback from
 * setCallback, which is null if setCallback was never called.
 */
package com.bririlin.helper;

import com.bririlin.jianzhidaren.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

public class ConfirmDialogBuilder {
	
	private Context context;
	private TextView titleView;
	private TextView cancelButton;
	private TextView confirmButton;
	private String titleText;
	private String confirmText;
	private String cancelText;
	EditText inputField;
	private DialogCallback callback;
	
	/**
	 * Constructor of builder
	 * @param context
	 */
	public ConfirmDialogBuilder(Context context){
		this.context = context;
	}
	
	/**
	 * Builds the dialog with an input field.
	 */
	public BaseDialog create(final DialogCallback callback){
		LayoutInflater inflater=(LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.dialog_confirm_input, null);
		final BaseDialog alertDialog = new BaseDialog(context, view, R.style.dialog);
		
		confirmButton = (TextView) view.findViewById(R.id.confirm_btn);
		titleView = (TextView) view.findViewById(R.id.dialog_title);
		cancelButton = (TextView) view.findViewById(R.id.dialog_cancel_btn);
		inputField = (EditText) view.findViewById(R.id.message_input_ed);
		
		confirmButton.setOnClickListener(new ConfirmInputClickListener(this, callback, alertDialog));
		cancelButton.setOnClickListener(new CancelClickListener3(this, callback, alertDialog));
		
	    // A null or empty text keeps the layout's default wording.
	    if(titleText!=null && !"".equals(titleText)){
		      titleView.setText(titleText);
	    }
	        
	    if(cancelText!=null && !"".equals(cancelText)){
		      cancelButton.setText(cancelText);
	    }
	    if(confirmText!=null && !"".equals(confirmText)){
		      confirmButton.setText(confirmText);
	    }
		
		alertDialog.setContentView(view);
		
		return alertDialog;
	}
	
	public ConfirmDialogBuilder setCallback(DialogCallback callback){
		this.callback = callback;
		return this;
	}
	
	/**
	 * Creates the dialog with the callback given to setCallback and shows it.
	 */
	public BaseDialog show(){
		BaseDialog dialog = create(callback);
		dialog.show();
		return dialog;
	}
	
}
