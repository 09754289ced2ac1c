/*
 * Collects dialog settings through chainable setters, each storing one field and returning this;
 * createDialog then inflates confirm_dialog_general and applies them to its views. A false flag
 * hides its view, an icon of 0 keeps the layout's image, and a null or empty text or color keeps
 * what the layout defines. The title is the exception: its text is always set when it is visible.
 * layoutMode 1 shows only the middle detail view, and any other value shows the cancel and confirm
 * buttons. show() builds the same way with the listener stored by setListener and then displays
 * the dialog.
 */
package com.bririlin.helper;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bririlin.jianzhidaren.R;

public class DialogBuilder2 {
	private Context context;
	
	//关闭按钮是否可用
	private boolean closeable;

	//对话框图标
	private int iconResId;

	//取消按钮文字
	private String cancelText;

	//标题是否可见
	private boolean titleVisible;

	//取消按钮提示文字颜色(16进制色值)
	private String cancelColor;

	//确认按钮文字
	private String confirmText;

	//确认按钮提示文字颜色(16进制色值)
	private String confirmColor;

	//中部提示文字颜色 (16进制色值)
	private String detailColor;

	//中部提示文字 
	private String detailText;

	//标题文字 
	private String titleText;

	//消息文字
	private String messageText;

	// 1: 只显示中部提示文字, 其他: 显示两个按钮
	private int layoutMode;

	/**
	 * These view fields are reassigned on every createDialog call, so they always refer to the
	 * most recently built dialog's views.
	 */
	private ImageView closeButton;//关闭按钮

	private TextView titleView;//标题

	private TextView cancelView;//取消按钮

	private TextView confirmView;//确认按钮

	private TextView detailView;//提示信息

	//是否可见
	private boolean messageVisible = false;

	//消息字体颜色
	private String messageColor;

	//消息标签
	private TextView messageView;

	//icon
	private ImageView iconView;

	//标题文字颜色(16进制色值)
	private String titleColor;

	//show() 所用的回调
	private ConfirmDialogListener listener;

	public DialogBuilder2(Context context){
		this.context = context;
	}

	/**
	 * 创建对话框
	 */
	public ConfirmDialog createDialog(ConfirmDialogListener callback){
		LayoutInflater inflater = (LayoutInflater)context.getSystemService( Context.LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.confirm_dialog_general,null);
		
		final ConfirmDialog dialog = new ConfirmDialog(context, layout, R.style.ConfirmDialog2);
		
		messageView = (TextView)layout.findViewById(R.id.message_value);
		
		closeButton = (ImageView)layout.findViewById(R.id.close_value);
		
		iconView = (ImageView)layout.findViewById(R.id.iconView);

		titleView = (TextView)layout.findViewById(R.id.title_value);
		
		cancelView = (TextView)layout.findViewById(R.id.negativeButton);
		
		confirmView = (TextView)layout.findViewById(R.id.positiveButton);
		
		detailView = (TextView)layout.findViewById(R.id.positiveButton_detail);

		// Message text and color are applied only when the message is visible.
		if(messageVisible){
			messageView.setVisibility(View.VISIBLE);
			if(messageText!=null && !"".equals(messageText)){
				messageView.setText(messageText);
			}
			if(messageColor!=null && !"".equals(messageColor)){
				// Color.parseColor takes forms such as "#ffffff" and throws
				// IllegalArgumentException on text it cannot parse, so every color setter needs a
				// valid value or null/empty.
				messageView.setTextColor(Color.parseColor(messageColor));
			}
		}else{
			messageView.setVisibility(View.GONE);
		}
//close
		if(closeable){
			closeButton.setVisibility(View.VISIBLE);
			// A tap here only dismisses the dialog; the callback passed to createDialog is not
			// told.
			closeButton.setOnClickListener(new CloseClickListener(this, dialog));
		}else{
			closeButton.setVisibility(View.GONE);
		}
//title
		if(titleVisible){
			titleView.setVisibility(View.VISIBLE);
			// Unlike the other texts, titleText is set even when null or empty, which leaves the
			// title blank.
			titleView.setText(titleText);
			if(titleColor!=null && !"".equals(titleColor)){
				titleView.setTextColor(Color.parseColor(titleColor));
			}
		}else{
			titleView.setVisibility(View.GONE);
		}
//icon
		if(iconResId!=0){
			// Skipped for the default 0, leaving the image from the layout.
			iconView.setImageResource(iconResId);
		}

		// Example: setLayoutMode(1) hides both buttons and shows detailView; the default 0, as
		// used by DialogUtils, or any other number shows both buttons and hides detailView.
		switch (layoutMode) {
		case 1://middle text
			cancelView.setVisibility(View.GONE);
			confirmView.setVisibility(View.GONE);
			detailView.setVisibility(View.VISIBLE);
			//颜色
			if(detailColor!=null && !detailColor.equals("")){
				detailView.setTextColor(Color.parseColor(detailColor));
			}
			if(detailText!=null && !detailText.equals("")){
				detailView.setText(detailText);
			}
			break;
		default ://two buttons
			cancelView.setVisibility(View.VISIBLE);
			confirmView.setVisibility(View.VISIBLE);
			detailView.setVisibility(View.GONE);
			if(cancelColor!=null && !cancelColor.equals("")){
				cancelView.setTextColor(Color.parseColor(cancelColor));
			}
//cancel
			if(cancelText!=null && !cancelText.equals("")){
				cancelView.setText(cancelText);
			}
			if(confirmColor!=null && !confirmColor.equals("")){
				confirmView.setTextColor(Color.parseColor(confirmColor));
			}
//confirm
			if(confirmText!=null && !confirmText.equals("")){
				confirmView.setText(confirmText);
			}
			break;
		}
//cancel listener
		cancelView.setOnClickListener(new CancelActionListener(this, callback, dialog));
//confirm listener
		confirmView.setOnClickListener(new ConfirmActionListener(this, callback, dialog));
//detail listener
		detailView.setOnClickListener(new DetailActionListener(this, callback, dialog));
		
		// By this point all three click listeners are attached, whatever layoutMode is, each
		// holding the same callback and dialog; hidden views take no clicks. The dialog is
		// returned unshown, so the caller must call show().
		dialog.setContentView(layout);
		
		return dialog;
	}

	public DialogBuilder2 setMessageColor(String messageColor) {
		this.messageColor = messageColor;
		return this;
	}

	public DialogBuilder2 setMessageVisible(boolean visible) {
		this.messageVisible = visible;
		return this;
	}

	public DialogBuilder2 setLayoutMode(int layoutMode) {
		this.layoutMode = layoutMode;
		return this;
	}

	public DialogBuilder2 setMessageText(String message) {
		this.messageText = message;
		return this;
	}

	public DialogBuilder2 setCloseable(boolean closeable) {
		this.closeable = closeable;
		return this;
	}

	public DialogBuilder2 setIconResId(int iconResId) {
		this.iconResId = iconResId;
		return this;
	}

	public DialogBuilder2 setCancelText(String cancelText) {
		this.cancelText = cancelText;
		return this;
	}

	public DialogBuilder2 setTitleVisible(boolean titleVisible) {
		this.titleVisible = titleVisible;
		return this;
	}

	public DialogBuilder2 setCancelColor(String cancelColor) {
		this.cancelColor = cancelColor;
		return this;
	}

	public DialogBuilder2 setConfirmText(String confirmText) {
		this.confirmText = confirmText;
		return this;
	}

	public DialogBuilder2 setConfirmColor(String confirmColor) {
		this.confirmColor = confirmColor;
		return this;
	}

	public DialogBuilder2 setDetailColor(String detailColor) {
		this.detailColor = detailColor;
		return this;
	}

	public DialogBuilder2 setDetailText(String detailText) {
		this.detailText = detailText;
		return this;
	}

	public DialogBuilder2 setTitleText(String titleText) {
		this.titleText = titleText;
		return this;
	}

	/**
	 * setStyle, setTitle, setShowTitle, setContent, setShowContent and setIcon only delegate to
	 * the matching setter.
	 */
	public DialogBuilder2 setStyle(int style) {
		return setLayoutMode(style);
	}

	public DialogBuilder2 setTitle(String title) {
		return setTitleText(title);
	}

	public DialogBuilder2 setTitleColor(String titleColor) {
		this.titleColor = titleColor;
		return this;
	}

	public DialogBuilder2 setShowTitle(boolean showTitle) {
		return setTitleVisible(showTitle);
	}

	public DialogBuilder2 setContent(String content) {
		return setMessageText(content);
	}

	public DialogBuilder2 setShowContent(boolean showContent) {
		return setMessageVisible(showContent);
	}

	public DialogBuilder2 setIcon(int iconResId) {
		return setIconResId(iconResId);
	}

	/**
	 * Only show() reads this; it stays null until set.
	 */
	public DialogBuilder2 setListener(ConfirmDialogListener listener) {
		this.listener = listener;
		return this;
	}

	/**
	 * 以 setListener 设置的回调创建并显示对话框
	 */
	public ConfirmDialog show() {
		// createDialog gets whatever setListener last stored, which is null if it was never
		// called.
		ConfirmDialog dialog = createDialog(listener);
		dialog.show();
		return dialog;
	}

}
