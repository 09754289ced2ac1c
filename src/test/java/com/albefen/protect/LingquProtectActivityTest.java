/*
 * Robolectric tests of claiming a job's protection. Each test logs a user in, sets up server state
 * with Screens.post calls carrying that user's id and token, opens the claim screen for a group id
 * and presses submit. The first follows a successful claim through the user centre to the
 * protection list and the record screen. The second checks the two refusal dialogs: first without
 * identity proof, then, with proof, for a group no hire steps were posted for.
 */
package com.albefen.protect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.ListView;

import com.albefen.protect.model.ProtectItem;
import com.bririlin.api.ApiUrls;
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
public class LingquProtectActivityTest {

	/**
	 * Builds the USER_ID and LOGIN_TOKEN prefix that every post needs from the saved preferences;
	 * a missing key gives an empty value.
	 */
	private static String loginParams(Activity screen) {
		SharedPreferences prefs = screen.getSharedPreferences("jrdr.setting", 0);
		return "USER_ID=" + prefs.getString("userId", "") + "&LOGIN_TOKEN=" + prefs.getString("token", "");
	}

	/** The claim screen as the job's group chat opens it. */
	private static LingquProtectActivity claimScreen(String groupId) {
		// The group id arrives as the "groupId" extra, and setup takes the screen through create,
		// start and resume before it is read.
		LingquProtectActivity claim = Robolectric.buildActivity(LingquProtectActivity.class,
				new Intent().putExtra("groupId", groupId)).setup().get();
		Screens.settle(1000);
		return claim;
	}

	@Test
	public void claimedProtectionIsListedUnderMyProtection() throws Exception {
		MainActivity main = Screens.loggedInUserCentre("13800000501");
		String me = loginParams(main);
		// hired for job 101 and confirmed, identity proved
		Screens.post(ApiUrls.SUBMIT_RESUME, me + "&act_id=101");
		// COMPANY_DECIDE is a bare path, so it is joined to ApiUrls.HOST here, while the other
		// constants are posted to as they are.
		Screens.post(ApiUrls.HOST + backend.BackendServer.COMPANY_DECIDE, me + "&activity_id=101&status=2");
		Screens.post(ApiUrls.CONFIRM_JOIN, me + "&activity_id=101");
		Screens.post(ApiUrls.SUBMIT_AUTH, me + "&name=%E6%9D%8E%E5%9B%9B&identity=11010519491231002X");

		// Group g101 must belong to job 101 set up above, or the claim and the date check have
		// nothing to match.
		LingquProtectActivity claim = claimScreen("g101");
		assertEquals("2030-06-14", claim.statusText.getText().toString()); // the job's date, as the record shows it
		claim.findViewById(R.id.submit).performClick();
		Screens.settle(1500);
		// A successful claim shows the toast and finishes the claim screen by itself.
		assertEquals("领取保险成功...", ShadowToast.getTextOfLatestToast());
		assertTrue(claim.isFinishing());

		// The protection list is reached through the user centre's MY fragment, the same way a
		// user would open it.
		main.getFragment("MY").getView().findViewById(R.id.protect_layout).performClick();
		Activity mine = Screens.next();
		assertTrue(mine instanceof MyProtectActivity);
		Screens.settle(1500);
		ListView jobs = (ListView) mine.findViewById(R.id.list_view);
		// The claimed job is expected at adapter position 1, and the click below uses that same
		// position.
		assertEquals("万象城周末传单派发", ((ProtectItem) jobs.getAdapter().getItem(1)).title);
		// performItemClick needs a row view, so a fresh one is taken from the adapter.
		jobs.performItemClick(jobs.getAdapter().getView(1, null, jobs), 1, jobs.getItemIdAtPosition(1));
		Activity records = Screens.next();
		assertTrue(records instanceof ProtectRecordActivity);
		Screens.settle(1500);
		String shown = Screens.texts(records);
		// (?s) lets . match line breaks, so the pattern finds a P followed by digits anywhere in
		// the screen's text.
		assertTrue(shown, shown.contains("万象城周末传单派发") && shown.matches("(?s).*P\\d+.*"));
	}

	@Test
	public void claimIsRefusedWithoutIdentityAndForAJobNotHired() throws Exception {
		// Logs in a different number from the first test, so this user starts without that test's
		// identity proof.
		MainActivity main = Screens.loggedInUserCentre("13800000502");
		String me = loginParams(main);
		Screens.post(ApiUrls.SUBMIT_RESUME, me + "&act_id=103");
		Screens.post(ApiUrls.HOST + backend.BackendServer.COMPANY_DECIDE, me + "&activity_id=103&status=2");
		// The same hire steps as the first test, for job 103, but with no SUBMIT_AUTH, so the
		// claim must stop at the identity refusal.
		Screens.post(ApiUrls.CONFIRM_JOIN, me + "&activity_id=103");

		// Only the latest dialog's text is checked; the screen is not expected to finish here.
		claimScreen("g103").findViewById(R.id.submit).performClick();
		Screens.settle(1500);
		String shown = Screens.texts(ShadowDialog.getLatestDialog());
		assertTrue(shown, shown.contains("请先完成实名认证") && shown.contains("去实名认证"));

		// Proving identity now moves the next claim past the first refusal.
		Screens.post(ApiUrls.SUBMIT_AUTH, me + "&name=%E7%8E%8B%E4%BA%94&identity=11010519491231002X");
		// No hire steps were posted for group g105, so the claim must give the second refusal.
		claimScreen("g105").findViewById(R.id.submit).performClick();
		Screens.settle(1500);
		shown = Screens.texts(ShadowDialog.getLatestDialog());
		assertTrue(shown, shown.contains("只有被录用的活动才能领取保障") && shown.contains("我知道了"));
	}
}
