/*
 * Tests the settings screen against the test backend. The flows are downloading the company app,
 * changing the password and the phone, logging out, and logging back in with the new credentials.
 * A second test covers the refusals of a mismatched new password, a wrong old password and a wrong
 * code. settings() registers a fresh user, opens the user centre and then the settings screen, and
 * checks its rows. The tests then type into EditTexts and click, and waitFinish polls until a
 * screen finishes. Login state and the remembered phone are read from the jrdr.setting
 * preferences.
 */
package com.bririlin.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;

import com.bririlin.jianzhidaren.FindPJLoginActivity;
import com.bririlin.jianzhidaren.MainActivity;
import com.bririlin.jianzhidaren.ModifyPwdActivity;
import com.bririlin.jianzhidaren.R;
import com.bririlin.setting.EditPhoneActivity;
import com.bririlin.testing.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SetTest {

	/**
	 * Sets the text directly on the EditText with this id; a view of another type fails the cast.
	 */
	private static void type(Activity screen, int id, String text) {
		((EditText) screen.findViewById(id)).setText(text);
	}

	/**
	 * Polls at most 30 times with 100 ms settles, about 3 seconds. It returns quietly if the
	 * screen never finishes, leaving the next assertions to fail.
	 */
	private static void waitFinish(Activity screen) {
		for (int i = 0; i < 30 && !screen.isFinishing(); i++)
			Screens.settle(100);
	}

	/** The settings screen, opened from the user centre of a newly registered, logged-in user. */
	private static Activity settings(String phone) {
		// The backend is set up before MainActivity is built and before register posts to it.
		Screens.backend();
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// pass123 is the old password the password test types; the other test types pass124 to be
		// refused.
		Screens.register(phone, "赵六", "pass123");
		main.findViewById(R.id.settings).performClick();
		Screens.settle(500);
		// Empties the queue of started activities so that Screens.next after the next click
		// returns the settings screen.
		shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
		main.findViewById(R.id.settings_layout).performClick();
		Activity set = Screens.next();
		assertTrue(set instanceof Set);
		// Every listed row label must appear in the screen's text; the full text is the failure
		// message.
		for (String row : new String[] { "修改密码", "修改手机号", "清除缓存", "检查更新", "消息推送", "意见反馈", "退出登录" })
			assertTrue(Screens.texts(set), Screens.texts(set).contains(row));
		return set;
	}

	@Test
	public void changesPasswordAndPhoneLogsOutAndLogsInWithTheNewOnes() {
		Activity set = settings("13700000021");
		SharedPreferences prefs = set.getSharedPreferences("jrdr.setting", 0);

		// 下载企业版: the company app that the backend names downloads in full, then its install starts
		set.findViewById(R.id.download_pj_layout).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
		android.app.ProgressDialog progress = ((Set) set).downloadDialog;
		// Waits up to 50 × 100 ms while the progress dialog shows; its closing marks the end of
		// the download.
		for (int i = 0; i < 50 && progress.isShowing(); i++)
			Screens.settle(100);
		Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		// The message reports progress of max, so a stalled download shows. A null install gives a
		// null type, which fails here rather than throwing.
		assertEquals(progress.getProgress() + " of " + progress.getMax(), "application/vnd.android.package-archive", install == null ? null : install.getType());
		// The install Uri's path must name a non-empty file on disk.
		assertTrue(install.getData().getPath(), new java.io.File(install.getData().getPath()).length() > 0);

		set.findViewById(R.id.modify_pwd_layout).performClick();
		Activity modify = Screens.next();
		assertTrue(modify instanceof ModifyPwdActivity);
		type(modify, R.id.old_pwd_edt, "pass123");
		type(modify, R.id.new_pwd_edt, "newpass1");
		type(modify, R.id.confirm_password, "newpass1");
		modify.findViewById(R.id.submint).performClick();
		waitFinish(modify);
		assertEquals("密码修改成功!", ShadowToast.getTextOfLatestToast());

		set.findViewById(R.id.edit_phone_layout).performClick();
		Activity phone = Screens.next();
		assertTrue(phone instanceof EditPhoneActivity);
		type(phone, R.id.new_tele_edt, "13700000022");
		phone.findViewById(R.id.get_code_btn).performClick();
		// Polls the backend, up to 30 × 100 ms, until it has a code for the new number from the
		// get_code_btn request; that code is then typed.
		for (int i = 0; i < 30 && Screens.server().lastCode("13700000022") == null; i++)
			Screens.settle(100);
		type(phone, R.id.code_edt, Screens.server().lastCode("13700000022"));
		phone.findViewById(R.id.submit_btn).performClick();
		waitFinish(phone);
		assertEquals("修改手机号码成功", ShadowToast.getTextOfLatestToast());
		// The remembered phone in preferences follows the change.
		assertEquals("13700000022", prefs.getString("remember_tele", ""));

		set.findViewById(R.id.btn_logout).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
		Screens.settle(500);
		assertTrue(set.isFinishing());
		// Logout leaves both userId and token empty.
		assertEquals("", prefs.getString("userId", ""));
		assertEquals("", prefs.getString("token", ""));
		// peek leaves the intent queued, so Screens.next below still builds the login screen from
		// it.
		Intent opened = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
		assertTrue(opened.getBooleanExtra("isFromExit", false));
		Activity login = Screens.next();
		assertTrue(login instanceof FindPJLoginActivity);
		// The login screen is pre-filled with the new phone.
		assertEquals("13700000022", ((EditText) login.findViewById(R.id.teleEdt)).getText().toString());

		type(login, R.id.pwdEdt, "newpass1");
		login.findViewById(R.id.login).performClick();
		waitFinish(login);
		assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
		// Logging in with the new password stores a user id again.
		assertFalse(prefs.getString("userId", "").isEmpty());
	}

	@Test
	public void wrongOldPasswordMismatchAndWrongCodeAreRefused() {
		// Only the registered, logged-in state matters here; the screens below are built directly,
		// not opened from settings.
		settings("13700000023");
		Activity modify = Robolectric.buildActivity(ModifyPwdActivity.class).setup().get();
		type(modify, R.id.old_pwd_edt, "pass124");
		type(modify, R.id.new_pwd_edt, "newpass1");
		// The confirmation differs from the new password. The toast is asserted with no settle, so
		// it appears during the click.
		type(modify, R.id.confirm_password, "newpass2");
		modify.findViewById(R.id.submint).performClick();
		assertEquals("两次输入的新密码不一致", ShadowToast.getTextOfLatestToast());
		// With matching new passwords the request goes out, and pass124 is not the registered
		// pass123.
		type(modify, R.id.confirm_password, "newpass1");
		modify.findViewById(R.id.submint).performClick();
		waitFinish(modify);
		assertEquals("原密码错误", ShadowToast.getTextOfLatestToast());
		// A refused change keeps the screen open.
		assertFalse(modify.isFinishing());

		Activity phone = Robolectric.buildActivity(EditPhoneActivity.class).setup().get();
		type(phone, R.id.new_tele_edt, "13700000024");
		// 123456 is typed with no code ever requested for this number.
		type(phone, R.id.code_edt, "123456");
		phone.findViewById(R.id.submit_btn).performClick();
		waitFinish(phone);
		assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
		assertFalse(phone.isFinishing());
	}
}
