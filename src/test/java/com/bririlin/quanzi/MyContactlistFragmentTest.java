/*
 * Drives the contacts feature through its real screens under Robolectric, as two registered users
 * in turn. The test checks three things: that a friend request sent from search and profile
 * screens and accepted under 申请与通知 makes each user a contact of the other, that deleting from the
 * profile removes the contact, and that a broker accepting through the backend's route appears in
 * the list under its name. contacts() builds a fresh list screen and waits, and open() taps a row
 * by its text. Steps must run in order, because each Screens.login changes whose chat account the
 * following screens and contact checks read.
 */
package com.bririlin.quanzi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.ListView;

import com.bririlin.jianzhidaren.MainActivity;
import com.bririlin.jianzhidaren.R;
import com.bririlin.testing.Screens;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMContactManager;
import com.easemob.chatuidemo.activity.AddContactActivity2;
import com.easemob.chatuidemo.activity.NewFriendsMsgActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MyContactlistFragmentTest {

	/** The contact list screen as the user opens it: the rows' texts. */
	private static MyContactlistFragment contacts() {
		// The screen is built anew on each call, so its rows show the contacts of whichever user
		// is logged in now; the 800 ms wait lets background answers fill the list before anyone
		// reads it.
		MyContactlistFragment screen = Robolectric.buildActivity(MyContactlistFragment.class).setup().get();
		Screens.settle(800);
		return screen;
	}

	/** Taps the row that shows the text. */
	private static void open(Activity screen, String text) {
		ListView rows = (ListView) screen.findViewById(R.id.list);
		// Only rows currently laid out are searched, and every matching row is clicked, not just
		// the first; with no match nothing is clicked and a following Screens.next gives null.
		for (int i = 0; i < rows.getChildCount(); i++)
			if (Screens.texts(rows.getChildAt(i)).contains(text))
				rows.performItemClick(rows.getChildAt(i), i, 0);
	}

	@Test
	public void aFriendRequestAcceptedPutsBothInEachOthersContactsUntilDeleted() throws Exception {
		// The backend must be up before register posts to it; later calls do nothing.
		Screens.backend();
		Screens.register("13740000022", "王五", "abc123");
		// register leaves the new user logged in, so the current chat user here is 王五's chat id,
		// kept to check contact lists later.
		String wang = EMChatManager.getInstance().getCurrentUser();
		// 赵六 registers last and so stays logged in for the request step below.
		Screens.register("13740000021", "赵六", "abc123");
		String zhao = EMChatManager.getInstance().getCurrentUser();

		// 赵六 finds 王五 by name and asks to be friends
		MyContactlistFragment list = contacts();
		list.findViewById(R.id.iv_new_contact).performClick();
		AddContactActivity2 search = (AddContactActivity2) Screens.next();
		((EditText) search.findViewById(R.id.et_app_name3)).setText("王五");
		search.findViewById(R.id.search_rl).performClick();
		Screens.settle(800);
		ListView found = (ListView) search.findViewById(R.id.list_view);
		assertTrue(Screens.texts(found), Screens.texts(found).contains("王五"));
		found.performItemClick(found.getChildAt(1), 1, 0);
		Activity profile = Screens.next();
		Screens.settle(800);
		profile.findViewById(R.id.activity_personinfo_addfriend).performClick();
		// The add-friend click shows the request dialog, taken as the latest dialog.
		Dialog ask = ShadowDialog.getLatestDialog();
		((EditText) ask.findViewById(R.id.message_input_ed)).setText("我是赵六");
		ask.findViewById(R.id.confirm_btn).performClick();
		Screens.settle(500);
		assertEquals("发送请求成功,等待对方验证", ShadowToast.getTextOfLatestToast());

		// 王五 logs in, sees the request under 申请与通知 and agrees
		Screens.login("13740000022", "abc123");
		Robolectric.buildActivity(MainActivity.class).setup();
		Screens.settle(500);
		list = contacts();
		assertTrue(Screens.texts(list), Screens.texts(list).contains("申请与通知"));
		open(list, "申请与通知");
		Activity requests = Screens.next();
		assertTrue(requests instanceof NewFriendsMsgActivity);
		Screens.settle(500);
		assertTrue(Screens.texts(requests), Screens.texts(requests).contains("赵六 | 我是赵六"));
		requests.findViewById(R.id.btn_agree).performClick();
		Screens.settle(500);
		// This checks the chat service's contact list directly, apart from what the screen shows.
		assertTrue(EMContactManager.getInstance().getContactUserNames().contains(zhao));
		assertTrue(Screens.texts(contacts()).contains("赵六"));

		// 赵六 has 王五 in the contacts too, and deletes him from his profile
		Screens.login("13740000021", "abc123");
		Robolectric.buildActivity(MainActivity.class).setup();
		Screens.settle(500);
		list = contacts();
		assertTrue(Screens.texts(list), Screens.texts(list).contains("王五"));
		// The profile is opened directly, with the chat id kept at registration as hxId.
		profile = Robolectric.buildActivity(UserInfoActivity.class,
				new android.content.Intent().putExtra("hxId", wang)).setup().get();
		Screens.settle(500);
		profile.findViewById(R.id.activity_personinfo_delete).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
		Screens.settle(500);
		// A finishing profile shows the delete went through and the screen closed itself.
		assertTrue(profile.isFinishing());
		assertFalse(EMContactManager.getInstance().getContactUserNames().contains(wang));
		assertFalse(Screens.texts(contacts()).contains("王五"));

		// a broker (chat id c12) who accepts 赵六's request shows in the contacts under its name
		EMContactManager.getInstance().addContact("c12", "");
		Screens.post(com.bririlin.api.ApiUrls.HOST + backend.BackendServer.COMPANY_ACCEPT_FRIEND, "company_id=12&user_id=" + zhao);
		Screens.settle(500);
		list = contacts();
		assertTrue(Screens.texts(list), Screens.texts(list).contains("南山家教中心"));
	}
}
