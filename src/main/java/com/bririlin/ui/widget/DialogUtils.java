/*
 * Static helpers for screens: one makes a back button finish its activity, and two overloads build
 * and show alert dialogs.
 */
package com.bririlin.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageButton;

import com.bririlin.helper.CallDialog;

/**
 * desc   : 处理dialog的工具类
 */
public class DialogUtils {

    /**
     * 用于返回操作，头部返回按钮只要调用这个方法就可以了，
     * @param backBtn 
     * @param activity
     */
    public static void back(ImageButton backBtn, Activity activity) {
        // The listener keeps the activity and finishes it on click.
        backBtn.setOnClickListener(new FinishActivityListener(activity));
    }

    public static void showAlertDialog(Context context, String message, String title) {
        DialogBuilder alert = new DialogBuilder(context);
        // Single-button dialog: DismissDialogListener closes it, and with no negative text the
        // divider is hidden too.
        alert.setMessage(message).setTitle(title).setPositiveButton("确 定", new DismissDialogListener());
        alert.create().show();
    }


    /**
     * @param fromCtn 当前上下文
     * @param toCtn 用于跳转到登录页面的上下文
     * @param message 对话框中的描述信息
     * @param title
     * @param cancelText 取消按钮中所显示的文字
     * @param confirmText 确定按钮中所显示的文字
     */
    public static void showAlertDialog(Context fromCtn, Context toCtn, String message, String title, String cancelText, String confirmText) {
        // This overload uses com.bririlin.helper.DialogBuilder rather than this package's builder;
        // on confirm, LoginRedirectListener opens the login screen from toCtn.
        CallDialog alert=new com.bririlin.helper.DialogBuilder(fromCtn).setTitle(title)
                .setContent(message).setConfirmText(confirmText)
                .setCancelText(cancelText).create(new LoginRedirectListener(toCtn));
        alert.show();
    }
	
}
