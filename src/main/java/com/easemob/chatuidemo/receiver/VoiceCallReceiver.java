/*
 * Listens for broadcasts and, only when the action matches EMChatManager's incoming voice call
 * action, opens VoiceCallActivity for the caller named in the "from" extra, marked as an incoming
 * call.
 */
package com.easemob.chatuidemo.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.easemob.chat.EMChatManager;
import com.easemob.chatuidemo.activity.VoiceCallActivity;

public class VoiceCallReceiver extends BroadcastReceiver{

	@Override
	public void onReceive(Context context, Intent intent) {
		// 拨打方username
		if(intent.getAction().equals(EMChatManager.getInstance().getIncomingVoiceCallBroadcastAction())){
			
		    String from = intent.getStringExtra("from");
			// 传入VoiceCallActivity
			context.startActivity(new Intent(context, VoiceCallActivity.class).
					putExtra("username", from).putExtra("isComingCall", true).
					addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
		}
	}
}
