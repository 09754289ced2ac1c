/*
 * Robolectric tests of the phone-and-password login screen. One test logs in from the user centre,
 * then checks that the session is saved and that the user centre shows the user. The other checks
 * that a wrong password, an unknown phone and a malformed number are each refused. The
 * registered() helper creates the user and then clears the settings so the device starts logged
 * out. The login() helper fills in the form, taps login and polls until the screen closes.
 */
package com.bririlin.jianzhidaren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bririlin.testing.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FindPJLoginActivityTest {

	/** A registered user on a device where nobody is logged in. */
	private static SharedPreferences registered(String phone, String name, String password) {
		Screens.register(phone, name, password);
		SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("jrdr.setting", 0);
		// Clearing "jrdr.setting" removes whatever registering left there, so the tests start
		// logged out and read the login's own writes from the returned prefs.
		prefs.edit().clear().commit();
		return prefs;
	}

	private static void login(Activity screen, String phone, String password) {
		((EditText) screen.findViewById(R.id.teleEdt)).setText(phone);
		((EditText) screen.findViewById(R.id.pwdEdt)).setText(password);
		screen.findViewById(R.id.login).performClick();
		// Polls at most 30 times 100 ms and stops early once the screen is finishing; a refused
		// login never finishes it, so it waits the full 3 s.
		for (int i = 0; i < 30 && !screen.isFinishing(); i++)
			Screens.settle(100);
	}

	@Test
	public void logsInFromTheUserCentreWhichThenShowsTheUser() {
		SharedPreferences prefs = registered("13700000011", "李四", "pass123");
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.settings).performClick();
		Screens.settle(500);
		// Activities started earlier are cleared, so Screens.next() returns the one opened from
		// the login prompt.
		shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
		main.findViewById(R.id.login_prompt_layout).performClick();
		// The prompt asks for confirmation in a dialog before the login screen opens.
		ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
		Activity login = Screens.next();
		assertTrue(login instanceof FindPJLoginActivity);

		login(login, "13700000011", "pass123");
		assertTrue(login.isFinishing());
		assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
		assertFalse(prefs.getString("userId", "").isEmpty());
		assertFalse(prefs.getString("token", "").isEmpty());
		assertEquals("13700000011", prefs.getString("remember_tele", ""));
		// No saved value equals the plain password.
		assertFalse(prefs.getAll().containsValue("pass123"));
		// Settling lets the user centre refresh after the login screen closes before its views are
		// read.
		Screens.settle(1000);
		TextView name = (TextView) main.findViewById(R.id.name_text);
		assertEquals(View.VISIBLE, name.getVisibility());
		assertEquals("李四", name.getText().toString());
		assertEquals(View.GONE, main.findViewById(R.id.login_prompt_layout).getVisibility());
	}

	@Test
	public void wrongPasswordUnknownPhoneAndBadNumberAreRefused() {
		SharedPreferences prefs = registered("13700000012", "王五", "pass123");
		Activity login = Robolectric.buildActivity(FindPJLoginActivity.class).setup().get();
		// One screen is reused for all three attempts, and each toast is read right after its
		// attempt.
		login(login, "13700000012", "pass124");
		assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
		login(login, "13700000099", "pass123");
		assertEquals("该手机号尚未注册", ShadowToast.getTextOfLatestToast());
		// Ten digits, so the number is refused before any login is tried.
		login(login, "1370000001", "pass123");
		assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
		assertFalse(login.isFinishing());
		// After all three refusals no user id has been saved.
		assertEquals("", prefs.getString("userId", ""));
	}
}
