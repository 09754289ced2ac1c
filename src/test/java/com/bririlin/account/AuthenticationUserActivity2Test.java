/*
 * Robolectric tests of identity verification as a logged-in user sees it. The user goes from the
 * user centre to an intro screen, then to a form with name, ID number and two ID photos, then to a
 * success dialog, and finally to a progress screen that reads the pending request back. A second
 * test reopens the form and shows that a front photo picked earlier is kept. A third checks
 * IdCardChecker directly. Screens drives navigation: next() gives the screen the last click
 * opened, and settle() gives pending work time before views are read.
 */
package com.bririlin.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.albefen.util.IdCardChecker;
import com.bririlin.fragment.UserCenterFragment;
import com.bririlin.jianzhidaren.MainActivity;
import com.bririlin.jianzhidaren.R;
import com.bririlin.testing.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AuthenticationUserActivity2Test {

	@Test
	public void identityProofIsSubmittedAndTheProgressScreenShowsItPending() throws Exception {
		MainActivity main = Screens.loggedInUserCentre("13800000201");
		UserCenterFragment centre = (UserCenterFragment) main.getFragment("MY");
		centre.getView().findViewById(R.id.certification_icon).performClick();
		Activity intro = Screens.next();
		assertTrue(intro instanceof CertificationAutherActivity);
		intro.findViewById(R.id.authentication_auth_button).performClick();
		Activity form = Screens.next();
		assertTrue(form instanceof AuthenticationUserActivity2);
		// The hints are read only after settling, so the form has finished building before the
		// check.
		Screens.settle(1000);
		assertEquals("真实姓名 身份证号码", ((EditText) form.findViewById(R.id.autherticate_name_edit)).getHint() + " "
				+ ((EditText) form.findViewById(R.id.autherticate_identity_edit)).getHint());

		((EditText) form.findViewById(R.id.autherticate_name_edit)).setText("张三");
		((EditText) form.findViewById(R.id.autherticate_identity_edit)).setText("11010519491231002X");
		// Name and ID number are valid here but no photo is picked, so the front photo is the
		// first thing the form asks for.
		form.findViewById(R.id.autherticate_submit_button).performClick();
		assertEquals("请上传身份证正面照片", ShadowToast.getTextOfLatestToast());
		form.findViewById(R.id.autherticate_font_image).performClick();
		Screens.pickPhoto(form);
		form.findViewById(R.id.autherticate_verso_image).performClick();
		Screens.pickPhoto(form);
		form.findViewById(R.id.autherticate_submit_button).performClick();
		Screens.settle(1500);
		android.app.Dialog done = ShadowDialog.getLatestDialog();
		// The dialog's texts are also the assertion message, so a failure shows what the dialog
		// said.
		assertTrue(Screens.texts(done), Screens.texts(done).contains("提交成功"));
		done.findViewById(R.id.confirm).performClick();
		// Confirming the dialog closes both the form and the intro screen beneath it.
		assertTrue(form.isFinishing() && intro.isFinishing());

		// back in the user centre a pull refreshes the state; the badge then opens the progress
		centre.onRefresh();
		Screens.settle(1500);
		centre.getView().findViewById(R.id.certification_icon).performClick();
		Activity progress = Screens.next();
		assertTrue(progress instanceof AuthenticationProgressActivity);
		Screens.settle(1500);
		String shown = Screens.texts(progress);
		// The ID number is shown masked: its 18 characters become the first one, 16 stars and the
		// last one, as in 1****************X.
		assertTrue(shown, shown.contains("待审核") && shown.contains("张三") && shown.contains("1****************X"));
	}

	@Test
	public void theFormOpenedAgainAfterOnlyTheFrontPhotoAsksForTheBack() throws Exception {
		MainActivity main = Screens.loggedInUserCentre("13800000202");
		((UserCenterFragment) main.getFragment("MY")).getView().findViewById(R.id.certification_icon).performClick();
		Screens.next().findViewById(R.id.authentication_auth_button).performClick();
		Activity form = Screens.next();
		Screens.settle(1000);
		form.findViewById(R.id.autherticate_font_image).performClick();
		Screens.pickPhoto(form);
		form.finish();

		// The new form is built from the old form's intent. It asks for the back photo, not the
		// front one, which shows the front photo picked before finish() was kept.
		Activity again = Robolectric.buildActivity(AuthenticationUserActivity2.class, form.getIntent()).setup().get();
		Screens.settle(1000);
		((EditText) again.findViewById(R.id.autherticate_name_edit)).setText("李四");
		((EditText) again.findViewById(R.id.autherticate_identity_edit)).setText("11010519491231002X");
		again.findViewById(R.id.autherticate_submit_button).performClick();
		assertEquals("请上传身份证背面照片", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void idNumberRule() {
		// An empty string means the number is valid; a lower-case x check character is accepted
		// the same as X.
		assertEquals("", IdCardChecker.getIdCardError("11010519491231002X"));
		assertEquals("", IdCardChecker.getIdCardError("11010519491231002x"));
		assertEquals("身份证号码校验位错误", IdCardChecker.getIdCardError("110105194912310021"));
		assertEquals("身份证号码中的出生日期无效", IdCardChecker.getIdCardError("440304199002301232"));
		// A 15-digit number is valid without any check character.
		assertEquals("", IdCardChecker.getIdCardError("110105491231002"));
		assertEquals("身份证号码中的出生日期无效", IdCardChecker.getIdCardError("110105491331002"));
		// 16 digits gives the length error.
		assertEquals("身份证号码应为15位或18位", IdCardChecker.getIdCardError("1101051949123100"));
		// A letter inside the body gives the format error.
		assertEquals("身份证号码格式不正确", IdCardChecker.getIdCardError("11010519491231A02X"));
	}
}
