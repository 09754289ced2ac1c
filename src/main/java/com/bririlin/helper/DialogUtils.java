/*
 * Shows three kinds of dialog. One is a styled join confirmation built with DialogBuilder2. The
 * other two are standard alerts built with the widget DialogBuilder: in one the buttons go to a
 * caller's listener and a dismissing cancel, in the other both go to a ConfirmCancelCallback. Each
 * method builds and shows its dialog at once and returns nothing.
 */
package com.bririlin.helper;

import android.content.Context;
import android.content.DialogInterface;

import com.bririlin.jianzhidaren.R;
import com.bririlin.ui.widget.DialogBuilder;

/**
 * 
 *	@category 对话框工具类
 *
 */
public class DialogUtils {
	public static void showJoinConfirmDialog(Context context,String message,ConfirmDialogListener callback){
		// Mode 0 selects the two-button layout, with the close icon shown, the title hidden and
		// the message shown in white.
		ConfirmDialog dialog = new DialogBuilder2(context)
		.setCloseable(true)
		.setCancelColor("#aaaaaa")
		.setCancelText("放弃本次")
		.setConfirmColor("#ffb608")
		.setConfirmText("确认参加")
		.setLayoutMode(0)
		.setTitleVisible(false)
		.setMessageVisible(true)
		.setMessageColor("#ffffff")
		.setMessageText(message)
		.setIconResId(R.drawable.enroll_icon)
		.createDialog(callback);

		dialog.show();
	}
	
	public static void showAlertDialog(Context context,String message,String title,String confirmText,String cancelText,DialogInterface.OnClickListener listener){
		DialogBuilder builder = new DialogBuilder(context);        
		builder.setMessage(message);
		builder.setTitle(title);
		builder.setPositiveButton(confirmText,listener);
		// The negative button only dismisses; just the positive button reaches the caller's
		// listener.
		builder.setNegativeButton(cancelText, new DismissClickListener());
		builder.create().show();
	}
	
	public static void showCallbackDialog(Context context,String message,String title,String confirmText,String cancelText,ConfirmCancelCallback callback){
		DialogBuilder builder = new DialogBuilder(context);        
		builder.setMessage(message);
		builder.setTitle(title);
		// Both buttons are routed to the one callback, to onConfirm and to cancel respectively.
		builder.setPositiveButton(confirmText,new ConfirmClickListener2(callback));
		builder.setNegativeButton(cancelText, new CancelClickListener2(callback));
		builder.create().show();
	}
}
