// Stand-in for the Easemob IM SDK's com.easemob.chat.EMChat (no registry serves that SDK):
// keeps the application context the chat service broadcasts and notifies with.
package com.easemob.chat;

import android.content.Context;

public class EMChat {
	private static final EMChat INSTANCE = new EMChat();
	private Context context;

	public static EMChat getInstance() {
		return INSTANCE;
	}

	public void init(Context context) {
		this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
	}

	Context getContext() {
		return context;
	}
}
