// Stand-in for the Easemob IM SDK's com.easemob.chat.EMNotifier (no registry serves that SDK):
// posts a status-bar notification with the logged-in user's unread message count.
package com.easemob.chat;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

public class EMNotifier {
	private static final String CHANNEL = "easemob_messages";
	private static final int NOTIFICATION_ID = 341;
	private static EMNotifier instance;
	private final Context context;

	private EMNotifier(Context context) {
		this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
	}

	public static synchronized EMNotifier getInstance(Context context) {
		if (instance == null) {
			instance = new EMNotifier(context);
		}
		return instance;
	}

	public void notifyOnNewMsg() {
		NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		if (nm == null) {
			return;
		}
		nm.createNotificationChannel(new NotificationChannel(CHANNEL, "消息", NotificationManager.IMPORTANCE_DEFAULT));
		int unread = EMChatManager.getInstance().getUnreadMsgsCount();
		int icon = context.getApplicationInfo().icon != 0 ? context.getApplicationInfo().icon
				: android.R.drawable.stat_notify_chat;
		Notification n = new Notification.Builder(context, CHANNEL).setSmallIcon(icon)
				.setContentTitle("新消息").setContentText("你有" + unread + "条未读消息").setAutoCancel(true).build();
		nm.notify(NOTIFICATION_ID, n);
	}
}
