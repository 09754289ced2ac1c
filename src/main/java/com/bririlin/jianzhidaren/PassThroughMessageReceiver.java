/*
 * Handles a command (pass-through) message broadcast. It stops further delivery and reads the
 * EMMessage from the message extra. It then takes the custom action from its CmdMessageBody, logs
 * it and shows it in a short toast.
 */
package com.bririlin.jianzhidaren;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.easemob.chat.CmdMessageBody;
import com.easemob.chat.EMMessage;
import com.easemob.util.EMLog;

class PassThroughMessageReceiver extends BroadcastReceiver {
    final MainActivity activity;

    PassThroughMessageReceiver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        abortBroadcast();

        EMLog.d("MainActivity", "收到透传消息");
        //获取消息id
        String msgId = intent.getStringExtra("msgid");
        //获取消息体
        EMMessage message = (EMMessage) intent.getParcelableExtra("message");

        // The cast expects a command message. A body of any other type throws ClassCastException
        // here.
        String action = ((CmdMessageBody) message.getBody()).action;//获取自定义action

        EMLog.d("MainActivity", String.format("透传消息：action:%s,message:%s", action, message.toString()));
        Toast.makeText(activity, "收到透传：action：" + action, Toast.LENGTH_SHORT).show();
    }
}
