/*
 * Robolectric test of incoming push messages. It delivers pushes with JPushInterface.receivePush
 * and checks that each one opens the expected dialog screen, raises the hire count on the messages
 * tab, and sets the unread badge once the dialog is closed. Between pushes it sets up a standby
 * place on the server and accepts it from the dialog, then checks that a push without extras
 * changes nothing.
 */
package com.albefen.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.bririlin.api.ApiUrls;
import com.bririlin.jianzhidaren.EmployDialogActivity;
import com.bririlin.jianzhidaren.EmployGetTopDialogActivity;
import com.bririlin.jianzhidaren.MainActivity;
import com.bririlin.jianzhidaren.MainPagerTab;
import com.bririlin.jianzhidaren.R;
import com.bririlin.testing.Screens;

import backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyReceiverTest {

	/**
	 * The MSG fragment is found by the enum name as its tag; its view only exists once that tab
	 * has been opened, which the test does first.
	 */
	private static TextView employCount(MainActivity main) {
		return (TextView) main.getFragmentManager().findFragmentByTag(MainPagerTab.MSG.name()).getView()
				.findViewById(R.id.employ_count_tv);
	}

	/** The user closes the notice's dialog and is back on the main screen. */
	private static void close(Activity dialog, MainActivity main) {
		// Pausing and resuming the main screen mimics it coming back to the front after the dialog
		// closes, the point at which the badge is read.
		dialog.findViewById(R.id.close).performClick();
		new Instrumentation().callActivityOnPause(main);
		new Instrumentation().callActivityOnResume(main);
	}

	@Test
	public void hiringPushesOpenTheirDialogsAndCountOnTheMessagesTab() throws Exception {
		Screens.backend();
		MainActivity main = Screens.loggedInUserCentre("13740000041");
		// The messages tab must be shown before employCount can find its view.
		main.findViewById(MainPagerTab.MSG.getResId()).performClick();
		Screens.settle(300);
		// Drains every start queued so far, so the next Screens.next() returns only what a push
		// starts.
		while (Screens.next() != null)
			;
		Context app = RuntimeEnvironment.getApplication();

		// the company hires the user
		JPushInterface.receivePush(app, "您被录用了", "{\"type\":\"2\",\"activity_id\":\"101\",\"title\":\"万象城周末传单派发\"}", true);
		Screens.settle(300);
		Activity employ = Screens.next();
		assertTrue(employ instanceof EmployDialogActivity);
		assertEquals("\"万象城周末传单派发\"活动的商家向您发出录用邀请，是否参加本次活动？",
				((TextView) employ.findViewById(R.id.message)).getText().toString());
		// The count rises as soon as the push arrives, before the dialog is closed.
		assertEquals("1", employCount(main).getText().toString());
		close(employ, main);
		// The badge is read only after close, once main has been resumed.
		assertEquals("1", ((TextView) main.findViewById(R.id.unread_msg_number)).getText().toString());

		// a standby user is asked to fill a place, and takes it
		SharedPreferences prefs = main.getSharedPreferences("jrdr.setting", 0);
		String me = "USER_ID=" + prefs.getString("userId", "") + "&LOGIN_TOKEN=" + prefs.getString("token", "");
		Screens.post(ApiUrls.SUBMIT_RESUME, me + "&act_id=102");
		// Submitting to job 102 and posting COMPANY_DECIDE with status 5 sets up the server side
		// that the type 13 push refers to.
		Screens.post(ApiUrls.HOST + BackendServer.COMPANY_DECIDE, me + "&activity_id=102&status=5");
		JPushInterface.receivePush(app, "补录通知", "{\"type\":\"13\",\"activity_id\":\"102\",\"title\":\"餐厅晚班服务员\"}", true);
		Screens.settle(300);
		Activity top = Screens.next();
		assertTrue(top instanceof EmployGetTopDialogActivity);
		assertTrue(Screens.texts(top), Screens.texts(top).contains("\"餐厅晚班服务员\"活动现在需要补录人员，是否接受商家补录？"));
		// Each push adds one, so the second hiring push brings the count to 2.
		assertEquals("2", employCount(main).getText().toString());
		// clickText returns whether the text was found, so asserting it fails the test if the
		// button is missing.
		assertTrue(Screens.clickText(top.findViewById(android.R.id.content), "参加"));
		Screens.settle(1000);
		String mine = Screens.post(ApiUrls.activityListUrl, me);
		// Only the substring is checked, so any entry in the list with apply 2 satisfies it.
		assertTrue(mine, mine.contains("\"apply\":2"));
		close(top, main);
		assertEquals("2", ((TextView) main.findViewById(R.id.unread_msg_number)).getText().toString());

		// a push without extras is dropped
		JPushInterface.receivePush(app, "无效", null, true);
		Screens.settle(300);
		// A null result means the extras-less push started no screen at all.
		assertNull(Screens.next());
		// The count stays at 2, so the dropped push did not touch it.
		assertEquals("2", employCount(main).getText().toString());
	}
}
