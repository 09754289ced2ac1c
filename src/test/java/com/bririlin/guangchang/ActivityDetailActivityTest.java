/*
 * Drives the job detail screen the way a user does, under Robolectric. Each test registers and
 * logs in its own phone number and opens its own job (105, 106 or 107) from the search list
 * through openFromSearch. It then runs one action: signing up, complaining or sharing. The checks
 * read the screen's texts and the latest dialog, popup or toast. The complaint and share tests
 * also check the records that the test backend keeps under "complaint" and "share".
 */
package com.bririlin.guangchang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.bririlin.fragment.SearchResult;
import com.bririlin.jianzhidaren.R;
import com.bririlin.model.GuangchangModle;
import com.bririlin.setting.TousuActivity;
import com.bririlin.testing.Screens;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ActivityDetailActivityTest {

	/** A logged-in user taps the job with this id in the job search list; returns its detail screen. */
	static ActivityDetailActivity openFromSearch(String phone, int jobId) throws Exception {
		// Login follows registration with the fixed password "123456", so this helper works only
		// for an account that the one-argument register leaves with that password.
		Screens.register(phone);
		Screens.login(phone, "123456");
		Activity search = Robolectric.buildActivity(SearchResult.class).setup().get();
		// The search list fills in after its data arrives. Reading the adapter before settling
		// could find no rows, and then no click happens and no detail screen opens.
		Screens.settle(1000);
		ListView list = (ListView) search.findViewById(R.id.xListView);
		// Scans every adapter position and clicks each row whose GuangchangModle has the wanted
		// activity id; the instanceof check skips rows of other types. performItemClick needs a
		// row view, so getView builds one for position i, and i is also passed as the row id.
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			Object item = list.getAdapter().getItem(i);
			if (item instanceof GuangchangModle && ((GuangchangModle) item).getActivity_id() == jobId)
				list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
		}
		Activity detail = Screens.next();
		// If no row matched, this assertion fails, and String.valueOf prints whatever
		// Screens.next() returned, including null.
		assertTrue(String.valueOf(detail), detail instanceof ActivityDetailActivity);
		// The detail screen loads its job after it opens, so the caller sees filled texts only
		// after this settle.
		Screens.settle(1000);
		return (ActivityDetailActivity) detail;
	}

	@Test
	public void readAJobAndSignUp() throws Exception {
		ActivityDetailActivity detail = openFromSearch("13900020311", 105);
		// Before any action, the page must show the job title and the sign-up label 立即报名.
		assertTrue(Screens.texts(detail), Screens.texts(detail).contains("宝安车展礼仪") && Screens.texts(detail).contains("立即报名"));
		// The first tap opens the sign-up popup.
		detail.findViewById(R.id.actionButton).performClick();
		// a tap outside the popup closes it; the button takes taps again
		detail.popupWindow.dismiss();
		// After the popup is dismissed, the button must still be clickable, or the second tap
		// below would do nothing.
		assertTrue(detail.findViewById(R.id.actionButton).isClickable());
		detail.findViewById(R.id.actionButton).performClick();
		((EditText) detail.popupWindow.getContentView().findViewById(R.id.noteEditText)).setText("有礼仪经验");
		detail.popupWindow.getContentView().findViewById(R.id.signUpSubmitButton).performClick();
		Screens.settle(1000);
		// A successful sign-up answers with an alert that tells how many sign-ups remain today,
		// here 2.
		AlertDialog done = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(Screens.texts(done), Screens.texts(done).contains("您今天还可以报名2个活动"));
		done.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		Screens.settle(1000);
		// Closing the alert with its negative button leaves the page, refreshed after settling,
		// offering 取消报名 in place of 立即报名.
		assertTrue(Screens.texts(detail), Screens.texts(detail).contains("取消报名"));
	}

	@Test
	public void complainAboutAJob() throws Exception {
		ActivityDetailActivity detail = openFromSearch("13900020312", 106);
		detail.findViewById(R.id.complaintTextView).performClick();
		// The complaint dialog's "other" choice leads to TousuActivity, where the user writes the
		// complaint as free text.
		ShadowDialog.getLatestDialog().findViewById(R.id.complaintOther).performClick();
		Activity tousu = Screens.next();
		assertTrue(String.valueOf(tousu), tousu instanceof TousuActivity);
		((EditText) tousu.findViewById(R.id.complaint_et)).setText("工资一直没有发");
		tousu.findViewById(R.id.submit_btn).performClick();
		Screens.settle(1000);
		assertTrue(Screens.texts(ShadowDialog.getLatestDialog()).contains("发送成功"));
		// The newest complaint record must carry the job id as the string "106" and the typed text
		// unchanged.
		List<JsonObject> held = Screens.server().records("complaint");
		JsonObject last = held.get(held.size() - 1);
		assertEquals("106", last.get("activity_id").getAsString());
		assertEquals("工资一直没有发", last.get("content").getAsString());
	}

	@Test
	public void shareAJob() throws Exception {
		ActivityDetailActivity detail = openFromSearch("13900020313", 107);
		// The number of share records is taken first, so the check below needs exactly one new
		// record and does not depend on earlier shares.
		int shares = Screens.server().records("share").size();
		detail.findViewById(R.id.shareTextView).performClick();
		// The share menu is a PopupWindow, found through the application shadow's latest popup
		// rather than through the activity's views.
		PopupWindow share = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		share.getContentView().findViewById(R.id.share_qq).performClick();
		Screens.settle(1000);
		assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
		assertEquals(shares + 1, Screens.server().records("share").size());
	}
}
