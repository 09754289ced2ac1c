/*
 * Checks registration. One test registers from the login screen and expects both screens closed,
 * the account details stored in the "jrdr.setting" preferences, the bundled user agreement shown,
 * and a repeat of the same phone refused by the server. The other test checks the phone and code
 * rules: first through Validator and the password encoding, then through the screen's toasts for a
 * bad phone, a bad code and a missing agreement.
 */
package com.bririlin.jianzhidaren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.webkit.WebView;
import android.widget.EditText;

import com.albefen.util.PasswordEncoder;
import com.bririlin.helper.Validator;
import com.bririlin.testing.Screens;

import java.util.Scanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

	@Test
	public void registersFromTheLoginScreenAndIsLoggedIn() throws Exception {
		// Screens.register returns the info screen where registration ends, and that screen must
		// be finishing.
		Activity info = Screens.register("13700000001", "张三", "abc123");
		assertTrue(info.isFinishing());
		// the login screen under the registration closed too
		assertTrue(FindPJLoginActivity.instance.isFinishing());
		assertEquals("恭喜注册成功,马上登录!", ShadowToast.getTextOfLatestToast());
		SharedPreferences prefs = info.getSharedPreferences("jrdr.setting", 0);
		// After registration, userId, token and IM_USERID must be set, and the phone and nickname
		// must be stored as typed.
		assertFalse(prefs.getString("userId", "").isEmpty());
		assertFalse(prefs.getString("token", "").isEmpty());
		assertFalse(prefs.getString("IM_USERID", "").isEmpty());
		assertEquals("13700000001", prefs.getString("remember_tele", ""));
		assertEquals("张三", prefs.getString("IM_NIKENAME", ""));
		// the info screen's user agreement is a page that the app holds
		info.findViewById(R.id.register_info_one_agreement_layout).performClick();
		Activity agreement = Screens.next();
		// The agreement is loaded from the app's assets, not from the network.
		assertEquals("file:///android_asset/agreement.html",
				shadowOf((WebView) agreement.findViewById(R.id.agreement_view)).getLastLoadedUrl());
		// The delimiter "\A" makes the Scanner read the whole asset as one token, so the check
		// covers the entire page.
		assertTrue(new Scanner(agreement.getAssets().open("agreement.html"), "UTF-8").useDelimiter("\\A").next()
				.contains("兼职达人用户协议"));
		// the phone is taken now: a second register gets the server's answer
		RegisterActivity again = Robolectric.buildActivity(RegisterActivity.class).setup().get();
		((EditText) again.findViewById(R.id.register_telephone_edit)).setText("13700000001");
		again.findViewById(R.id.send_code_btn).performClick();
		Screens.settle(500);
		assertEquals("该手机号已注册", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void phoneAndCodeRules() {
		Screens.backend();
		// An 11-digit number starting with 1 passes. A blank, a leading 2 and a 10-digit number
		// all fail.
		assertTrue(Validator.isMobileNumber("13912345678"));
		assertFalse(Validator.isMobileNumber(" "));
		assertFalse(Validator.isMobileNumber("23912345678"));
		assertFalse(Validator.isMobileNumber("1391234567"));
		// the backend compares the lower-case hex MD5 of the password
		assertEquals("e14fcd72fc01736928c70c08a0328de5", PasswordEncoder.encode("123456"));

		RegisterActivity screen = Robolectric.buildActivity(RegisterActivity.class).setup().get();
		EditText phone = (EditText) screen.findViewById(R.id.register_telephone_edit);
		EditText code = (EditText) screen.findViewById(R.id.register_code_edit);
		// A 10-digit number fails the phone rule, so asking for a code shows errmsg_invalid_phone
		// at once.
		phone.setText("2391234567");
		screen.findViewById(R.id.send_code_btn).performClick();
		assertEquals(screen.getString(R.string.errmsg_invalid_phone), ShadowToast.getTextOfLatestToast());
		// Typing a code with a letter raises check_code_tip once the text change has settled.
		code.setText("12345a");
		Screens.settle(100);
		assertEquals(screen.getString(R.string.check_code_tip), ShadowToast.getTextOfLatestToast());
		// A six-digit code is well formed, yet the phone is still the bad one, so
		// error_incorrect_phone follows.
		code.setText("123456");
		Screens.settle(100);
		assertEquals(screen.getString(R.string.error_incorrect_phone), ShadowToast.getTextOfLatestToast());

		phone.setText("13700000002");
		screen.findViewById(R.id.send_code_btn).performClick();
		Screens.settle(1000);
		String sent = Screens.server().lastCode("13700000002");
		// A code sure to differ from the sent one, chosen the same way as in the recovery test.
		code.setText(sent.equals("000000") ? "000001" : "000000");
		// The clear icon appears only after the code field reacts. This waits up to 50 steps of
		// 100 until it has a drawable.
		for (int i = 0; i < 50 && screen.codeClearIcon.getDrawable() == null; i++)
			Screens.settle(100);
		assertEquals(R.drawable.login_delete_icon, shadowOf(screen.codeClearIcon.getDrawable()).getCreatedFromResId());
		// With the agreement not accepted, the next step is refused with errmsg_check_agreement
		// and the screen stays open.
		screen.findViewById(R.id.register_to_next_button).performClick();
		assertEquals(screen.getString(R.string.errmsg_check_agreement), ShadowToast.getTextOfLatestToast());
		assertFalse(screen.isFinishing());
	}
}
