/*
 * Drives the reputation screens end to end under Robolectric against the test backend. It first
 * posts an application, a company decision and a join confirmation, and then a second user's
 * evaluation, straight to the backend. Only then does it open the reputation screen from the user
 * centre and walk into its achievements and comments screens, checking that each shows that data.
 * Every screen gets a Screens.settle before its text is read.
 */
package com.bririlin.account;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.SharedPreferences;

import com.bririlin.api.ApiUrls;
import com.bririlin.jianzhidaren.MainActivity;
import com.bririlin.jianzhidaren.R;
import com.bririlin.testing.Screens;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReputationScreensTest {

	@Test
	public void reputationAchievementsAndCommentsShowWhatTheBackendHolds() throws Exception {
		MainActivity main = Screens.loggedInUserCentre("13800000301");
		SharedPreferences prefs = main.getSharedPreferences("jrdr.setting", 0);
		// The login prefix shared by the posts below; it reads the userId and token stored in
		// jrdr.setting by the logged-in helper, or empty strings if they are absent.
		String me = "USER_ID=" + prefs.getString("userId", "") + "&LOGIN_TOKEN=" + prefs.getString("token", "");
		// the user was hired for job 101 and confirmed; another user commented on the user
		Screens.post(ApiUrls.SUBMIT_RESUME, me + "&act_id=101");
		// COMPANY_DECIDE is joined to HOST, unlike the other URL constants. The decision sits
		// between the application and the confirmation, and the three posts go in that order.
		Screens.post(ApiUrls.HOST + backend.BackendServer.COMPANY_DECIDE, me + "&activity_id=101&status=2");
		Screens.post(ApiUrls.CONFIRM_JOIN, me + "&activity_id=101");
		// A second registered user takes USER_ID and LOGIN_TOKEN from its register response's data
		// object. The evaluation is therefore written by someone else, with company_id set to the
		// user under test.
		JSONObject other = new JSONObject(Screens.register("13800000302")).getJSONObject("data");
		Screens.post(ApiUrls.SUBMIT_EVALUATION, "USER_ID=" + other.getString("USER_ID") + "&LOGIN_TOKEN="
				+ other.getString("LOGIN_TOKEN") + "&company_id=" + prefs.getString("userId", "")
				+ "&accord_point=4&content=%E5%87%86%E6%97%B6%E8%AE%A4%E7%9C%9F");

		main.getFragment("MY").getView().findViewById(R.id.reputation_layout).performClick();
		Activity reputation = Screens.next();
		assertTrue(reputation instanceof MyReputationActivity2);
		Screens.settle(1500);
		String shown = Screens.texts(reputation);
		// The level must read exactly "1". The message is the screen's whole text, so a failure
		// shows what was displayed.
		assertTrue(shown, ((android.widget.TextView) reputation.findViewById(R.id.resume_level)).getText().toString().equals("1"));
		assertTrue(shown, shown.contains("￥120") && shown.contains("未获得"));

		// The reputation screen stays the one clicked from; Screens.next returns each newly
		// started child screen.
		reputation.findViewById(R.id.achieve_layout).performClick();
		Activity achievements = Screens.next();
		Screens.settle(1500);
		shown = Screens.texts(achievements);
		assertTrue(shown, shown.contains("万象城周末传单派发"));

		reputation.findViewById(R.id.comment_layout).performClick();
		Activity comments = Screens.next();
		Screens.settle(1500);
		shown = Screens.texts(comments);
		assertTrue(shown, shown.contains("准时认真"));
	}
}
