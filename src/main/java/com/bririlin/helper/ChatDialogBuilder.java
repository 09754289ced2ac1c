/*
 * Fluent builder for a message-input dialog. The setters store a title, confirm text, hint and
 * compact flag; create then inflates dialog_chat_send_msg, applies any non-empty texts, and wires
 * the counter and both buttons to the listener passed in. The listener classes read the
 * package-visible inputField and counterView back from the builder, so these fields point at the
 * views from the latest create call. show builds with the listener from setListener.
 */
package com.bririlin.helper;

import com.bririlin.jianzhidaren.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ChatDialogBuilder {
	
	private LinearLayout optionalLayout;
	/**
	 * True hides optionalLayout and shows alternateLabel, and false does the reverse. The default
	 * is false.
	 */
	private boolean compact;
	private TextView alternateLabel;
	private Context context;
	private TextView titleView;
	/**
	 * Package-visible so CounterTextWatcher can write the count. Replaced on each create.
	 */
	TextView counterView;
	private TextView cancelButton;
	private TextView confirmButton;
	private String titleText;
	private String confirmText;
	private String hintText;
	/**
	 * Package-visible so CounterTextWatcher and ConfirmButtonListener can read the text at event
	 * time.
	 */
	EditText inputField;
	private MessageInputListener listener;
	
	/**
	 * Constructor of builder
	 * @param context
	 */
	public ChatDialogBuilder(Context context){
		this.context = context;
	}
	
	public ChatDialogBuilder setCompact(boolean compact){
		this.compact = compact;
		return this;
	}
	
	public ChatDialogBuilder setTitleText(String titleText){
		this.titleText = titleText;
		return this;
	}
	
	public ChatDialogBuilder setConfirmText(String confirmText){
		this.confirmText = confirmText;
		return this;
	}
	
	public ChatDialogBuilder setHintText(String hintText){
		this.hintText = hintText;
		return this;
	}
	
	/**
	 * Builds the message input dialog.
	 */
	public MessageInputDialog create(final MessageInputListener listener){
		LayoutInflater inflater = (LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final MessageInputDialog alertDialog = new MessageInputDialog(context, R.style.dialog);
		View view = inflater.inflate(R.layout.dialog_chat_send_msg, null);
		alertDialog.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        
        titleView = (TextView) view.findViewById(R.id.main_title);
        counterView = (TextView) view.findViewById(R.id.message_counter);
        inputField = (EditText) view.findViewById(R.id.message_input_ed);
        // A null or empty title, confirm text or hint keeps the layout's own default.
        if(titleText!=null && !titleText.equals("")){
        	titleView.setText(titleText);
        }
        cancelButton = (TextView) view.findViewById(R.id.cancel_btn);
        confirmButton = (TextView) view.findViewById(R.id.confirm_btn);
        optionalLayout = (LinearLayout) view.findViewById(R.id.optional_opt);
        alternateLabel = (TextView) view.findViewById(R.id.alternate_label);
        
        if(confirmText!=null && !confirmText.equals("")){
        	confirmButton.setText(confirmText);
        }
        // Refreshes the counter after every edit; see CounterTextWatcher.
        inputField.addTextChangedListener(new CounterTextWatcher(this));
        
        if(hintText!=null && !"".equals(hintText)){
        	inputField.setHint(hintText);
        }
        
        if(this.compact){
        	optionalLayout.setVisibility(View.GONE);
        	alternateLabel.setVisibility(View.VISIBLE);
        }else{
        	optionalLayout.setVisibility(View.VISIBLE);
        	alternateLabel.setVisibility(View.GONE);
        }
        
		//Register listeners of action buttons
		cancelButton.setOnClickListener(new CancelButtonListener(this, listener, alertDialog));
		confirmButton.setOnClickListener(new ConfirmButtonListener(this, listener, alertDialog));
		
		alertDialog.setContentView(view);
		
		return alertDialog;
	}
	
	public ChatDialogBuilder setListener(MessageInputListener listener){
		this.listener = listener;
		return this;
	}
	
	/**
	 * Creates the dialog with the listener given to setListener and shows it.
	 */
	public MessageInputDialog show(){
		// Uses the stored listener, which is null if setListener was never called.
		MessageInputDialog dialog = create(listener);
		dialog.show();
		return dialog;
	}
	
}
