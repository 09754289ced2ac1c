package com.bririlin.cache;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bririlin.ui.widget.IntClickCallback;

/**
 * Photo viewer helpers: confirm deleting a picture, crop a new one.
 */
public class PhotoHelper {

	/** Asks before deleting; "删除" closes the dialog and runs the deletable, "取消" reports 2. */
	public static void showDeleteConfirm(Context context, Activity activity,
			DialogInterface.OnCancelListener cancelListener, IntClickCallback callback, Deletable deletable) {
		Dialog dialog = new Dialog(context);
		// The dialog is built on context, but its views are built on activity, so the views take
		// the activity's theme.
		LinearLayout layout = new LinearLayout(activity);
		layout.setOrientation(LinearLayout.VERTICAL);
		TextView message = new TextView(activity);
		message.setText("确定要删除这张照片吗?");
		layout.addView(message);
		Button delete = new Button(activity);
		delete.setText("删除");
		delete.setOnClickListener(new DeleteClickListener(dialog, deletable));
		layout.addView(delete);
		Button cancel = new Button(activity);
		cancel.setText("取消");
		cancel.setOnClickListener(new OptionClickListener(callback, dialog));
		layout.addView(cancel);
		dialog.setTitle("删除照片");
		dialog.setContentView(layout);
		// Only back or a touch outside reaches cancelListener; the two buttons have their own
		// listeners.
		dialog.setOnCancelListener(cancelListener);
		dialog.show();
	}

	/** The result comes back with code 3. */
	public static void cropImage(Uri uri, Activity activity, int width, int height) {
		// Delegating to BitmapUtils means the AppConfig Uris and cropImage.jpg are set up the same
		// way as there.
		BitmapUtils.startCrop(uri, activity, width, height);
	}
}
