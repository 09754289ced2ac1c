/*
 * Follows one user from a job page into that job's group chat, and back through the group list and
 * the group details. All steps run in one test because each builds on the last. The message sent
 * in ChatActivity2 must show again when the group is reopened from GroupsActivity. The member grid
 * on the details screen must open one broker page and one user page.
 */
package com.bririlin.guangchang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.bririlin.jianzhidaren.R;
import com.bririlin.testing.Screens;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.TextMessageBody;
import com.easemob.chatuidemo.activity.ChatActivity2;
import com.easemob.chatuidemo.activity.GroupDetailsActivity2;
import com.easemob.chatuidemo.activity.GroupsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A job's consult group: joined from the job's page, then found under the user's groups. */
@RunWith(RobolectricTestRunner.class)
public class ConsultGroupTest {

	@Test
	public void joinsTheJobsConsultGroupChatsThereAndFindsItAmongTheGroups() {
		// The backend starts first so that the three-argument register has a server to register
		// the user "孙七" with.
		Screens.backend();
		Screens.register("13740000031", "孙七", "abc123");
		// Job 101 is opened directly by its id, and the checks below expect its group conversation
		// to be "g101".
		Activity job = Robolectric.buildActivity(ActivityDetailActivity.class,
				new Intent().putExtra("activity_id", 101)).setup().get();
		Screens.settle(1000);
		job.findViewById(R.id.consultTextView).performClick();
		Screens.settle(1000);
		Activity chat = Screens.next();
		assertTrue(chat instanceof ChatActivity2);
		((EditText) chat.findViewById(R.id.et_sendmessage)).setText("请问几点集合？");
		chat.findViewById(R.id.btn_send).performClick();
		Screens.settle(500);
		// The sent text must be the last message of conversation "g101", not just a line on the
		// screen.
		assertEquals("请问几点集合？",
				((TextMessageBody) EMChatManager.getInstance().getConversation("g101").getLastMessage().getBody()).getMessage());
		// the group chat's row names its sender, not the chat id
		assertTrue(Screens.texts(chat), Screens.texts(chat).contains("孙七 | 请问几点集合？"));

		Activity groups = Robolectric.buildActivity(GroupsActivity.class).setup().get();
		ListView list = (ListView) groups.findViewById(R.id.list);
		// Removing the " |" separators lets the comparison ignore how the row splits its name
		// across views.
		assertEquals("万象城周末传单派发", Screens.texts(list.getChildAt(0)).replace(" |", ""));
		list.performItemClick(list.getChildAt(0), 0, 0);
		Activity again = Screens.next();
		assertTrue(Screens.texts(again), Screens.texts(again).contains("请问几点集合？"));

		// the company that owns the group and the user are its members
		Activity details = Robolectric.buildActivity(GroupDetailsActivity2.class,
				new Intent().putExtra("groupId", "g101")).setup().get();
		Screens.settle(800);
		// The title counts the members: the owning company and the user make 2.
		assertEquals("群详情(2)", ((TextView) details.findViewById(R.id.title_tv)).getText().toString());
		// each member opens its own page: the company (c11) its broker page, the user (u + digits) the user's
		android.widget.AdapterView<?> grid = (android.widget.AdapterView<?>) details.findViewById(R.id.gridview);
		// Clearing the started-activity queue makes each getNextStartedActivity below return only
		// what a grid click started.
		org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).clearNextStartedActivities();
		String opened = "";
		for (int i = 0; i < 2; i++) {
			// Each click appends "ClassName:id " to the result. The id is the int company_id when
			// the intent has one, otherwise the hxId string. A click that starts nothing appends
			// "none ".
			grid.performItemClick(null, i, i);
			Intent page = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
			opened += page == null ? "none " : page.getComponent().getClassName().replaceAll(".*\\.", "") + ":"
					+ (page.hasExtra("company_id") ? page.getIntExtra("company_id", 0) : page.getStringExtra("hxId")) + " ";
		}
		// Both members are matched by pattern anywhere in the string, so the check passes whatever
		// order the grid lists them in.
		assertTrue(opened, opened.contains("BrokerDetailActivity2:11 ") && opened.matches(".*UserInfoActivity:u\\d+ .*"));
	}
}
