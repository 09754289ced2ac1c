/*
 * Covers password recovery from the login screen. Without a wait, each check would run before the
 * request's answer. click waits until the screen's requesting flag clears, and the loops below
 * wait until a screen finishes. One test resets the password with the SMS code the backend
 * recorded and then logs in with the new one. The other checks that an unknown phone and a wrong
 * code are each refused with a toast and open no further screen.
 */
package com.bririlin.jianzhidaren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;

import com.bririlin.testing.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ForgetPwdActivityTest {

	private static void type(Activity screen, int id, String text) {
		((EditText) screen.findViewById(id)).setText(text);
	}

	/** Clicks and waits for the server's answer. */
	private static void click(ForgetPwdActivity forget, int id) {
		forget.findViewById(id).performClick();
		// Settles in steps of 100, at most 50 of them, and stops as soon as the screen reports
		// that no request is pending.
		for (int i = 0; i < 50 && forget.requesting; i++)
			Screens.settle(100);
	}

	@Test
	public void resetsThePasswordWithAnSmsCodeAndLogsInWithTheNewOne() {
		Screens.register("13700000031", "孙七", "pass123");
		SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("jrdr.setting", 0);
		// Clearing the settings logs the user out, so a non-empty userId at the end proves that
		// the new login stored it.
		prefs.edit().clear().commit();

		Activity login = Robolectric.buildActivity(FindPJLoginActivity.class).setup().get();
		login.findViewById(R.id.forget_pwd_tv).performClick();
		ForgetPwdActivity forget = (ForgetPwdActivity) Screens.next();
		type(forget, R.id.tel, "13700000031");
		click(forget, R.id.get_auth_code);
		assertEquals("请求发送成功，请稍候...", ShadowToast.getTextOfLatestToast());
		// The code is the one the backend last recorded as sent to this phone.
		type(forget, R.id.et_auth_code, Screens.server().lastCode("13700000031"));
		click(forget, R.id.btn_inputcode_confirm);
		// The intent is peeked before Screens.next() takes the started screen, because
		// receiveResult needs that same intent to match the request.
		Intent nextIntent = shadowOf(forget).peekNextStartedActivityForResult().intent;
		Activity next = Screens.next();
		assertTrue(next instanceof ForgetPwdNextActivity);
		type(next, R.id.et_forgetpwd, "reset99");
		next.findViewById(R.id.btn_forgetpwd_confirm).performClick();
		for (int i = 0; i < 30 && !next.isFinishing(); i++)
			Screens.settle(100);
		assertEquals("密码设置成功!", ShadowToast.getTextOfLatestToast());
		// The reset screen's result code is handed back by hand. The recovery screen then finishes
		// and leaves the original login screen on top.
		shadowOf(forget).receiveResult(nextIntent, shadowOf(next).getResultCode(), null);
		assertTrue(forget.isFinishing());

		// The login screen built at the start is still open and takes the new password.
		type(login, R.id.teleEdt, "13700000031");
		type(login, R.id.pwdEdt, "reset99");
		login.findViewById(R.id.login).performClick();
		for (int i = 0; i < 30 && !login.isFinishing(); i++)
			Screens.settle(100);
		assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
		assertFalse(prefs.getString("userId", "").isEmpty());
	}

	@Test
	public void unknownPhoneAndWrongCodeAreRefused() {
		Screens.register("13700000032", "周八", "pass123");
		ForgetPwdActivity forget = Robolectric.buildActivity(ForgetPwdActivity.class).setup().get();
		// Clearing the queue makes the final assertNull depend only on the clicks in this test.
		shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
		type(forget, R.id.tel, "13700000098");
		click(forget, R.id.get_auth_code);
		assertEquals("该手机号尚未注册", ShadowToast.getTextOfLatestToast());
		type(forget, R.id.tel, "13700000032");
		click(forget, R.id.get_auth_code);
		String sent = Screens.server().lastCode("13700000032");
		// Picks a code sure to differ from the one sent: if "000000" was sent, "000001" is typed,
		// otherwise "000000".
		type(forget, R.id.et_auth_code, sent.equals("000000") ? "000001" : "000000");
		click(forget, R.id.btn_inputcode_confirm);
		assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
		assertNull(Screens.next());
	}
}
