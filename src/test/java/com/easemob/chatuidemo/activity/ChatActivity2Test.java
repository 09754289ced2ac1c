/*
 * One Robolectric test follows a text message from sender to reader. 小明 sends it from the chat
 * screen. After a login switch, 小红 finds it unread in her conversation with him and sees a badge
 * and his name on the messages tab. Opening the row shows the message and clears the unread count.
 * Last, a message sent to the kefu account from the official-messages screen ends with a delivered
 * status.
 */
package com.easemob.chatuidemo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.bririlin.jianzhidaren.MainActivity;
import com.bririlin.jianzhidaren.MainPagerTab;
import com.bririlin.jianzhidaren.R;
import com.bririlin.testing.Screens;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChatActivity2Test {

	@Test
	public void aSentTextReachesTheOtherUserWhoSeesItUnreadOnTheMessagesTab() {
		Screens.backend();
		Screens.register("13740000012", "小红", "abc123");
		// Each chat id is read right after register, while that user is still the logged-in one.
		String other = EMChatManager.getInstance().getCurrentUser();
		Screens.register("13740000011", "小明", "abc123");
		String me = EMChatManager.getInstance().getCurrentUser();

		// userId names the recipient, so 小明 writes to 小红.
		Activity chat = Robolectric.buildActivity(ChatActivity2.class, new Intent().putExtra("userId", other)).setup().get();
		((EditText) chat.findViewById(R.id.et_sendmessage)).setText("你好，明天的兼职还招人吗？");
		chat.findViewById(R.id.btn_send).performClick();
		Screens.settle(500);
		assertTrue(Screens.texts(chat), Screens.texts(chat).contains("你好，明天的兼职还招人吗？"));
		// An empty input box shows the send went through and cleared it.
		assertEquals("", ((EditText) chat.findViewById(R.id.et_sendmessage)).getText().toString());

		// the other user logs in: the message waits in that user's conversation with me, unread
		Screens.login("13740000012", "abc123");
		assertEquals(other, EMChatManager.getInstance().getCurrentUser());
		// The conversation is keyed by the other party's chat id, here the sender's.
		assertEquals("你好，明天的兼职还招人吗？",
				((TextMessageBody) EMChatManager.getInstance().getConversation(me).getLastMessage().getBody()).getMessage());
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(MainPagerTab.MSG.getResId()).performClick();
		Screens.settle(500);
		assertEquals("1", ((TextView) main.findViewById(R.id.unread_msg_number)).getText().toString());
		// The messages fragment is found by the tab enum's name as its tag.
		ListView list = (ListView) main.getFragmentManager().findFragmentByTag(MainPagerTab.MSG.name()).getView()
				.findViewById(R.id.list);
		View row = list.getChildAt(0);
		// the row names who wrote, not the chat id
		assertTrue(Screens.texts(row), Screens.texts(row).contains("小明 | 你好，明天的兼职还招人吗？ | "));
		assertEquals("1", ((TextView) row.findViewById(R.id.unread_msg_number)).getText().toString());

		// opening the conversation shows the message and marks it read
		list.performItemClick(row, 0, 0);
		Activity reply = Screens.next();
		assertTrue(reply instanceof ChatActivity2);
		assertTrue(Screens.texts(reply).contains("你好，明天的兼职还招人吗？"));
		assertEquals(0, EMChatManager.getInstance().getUnreadMsgsCount());

		// the official messages' 客服 has a chat account: a message to it is delivered
		Activity official = Robolectric.buildActivity(GuanFangActivity.class).setup().get();
		official.findViewById(R.id.kefu_chat).performClick();
		Activity kefu = Screens.next();
		((EditText) kefu.findViewById(R.id.et_sendmessage)).setText("诚意金怎么退？");
		kefu.findViewById(R.id.btn_send).performClick();
		Screens.settle(500);
		// The kefu conversation's last message is the one just sent; SUCCESS means the chat
		// service accepted it.
		assertEquals(EMMessage.Status.SUCCESS, EMChatManager.getInstance().getConversation("kefu").getLastMessage().status);
	}
}
