/*
 * Tests the job detail screen against the test backend and the EMChatManager and EMGroupManager
 * chat classes. The flows are applying, being hired, confirming, chatting in the job's group and
 * leaving it. They also cover a third-party job's contact popup, evaluating a finished job,
 * collecting, complaining and sharing. The last tests cover the login and daily limit on applying,
 * and the call button. openFromHome registers and logs in a user, opens the home tab and clicks
 * the job with the given id, while companyDecides posts what the company side would send. Tests
 * often move an application on through backend posts and then call onRefresh so the detail shows
 * the new state.
 */
package com.bririlin.guangchang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.bririlin.api.ApiUrls;
import com.bririlin.helper.AppUtil;
import com.bririlin.account.EvaluateActivity;
import com.bririlin.jianzhidaren.EmployDialogActivity;
import com.bririlin.jianzhidaren.MainActivity;
import com.bririlin.jianzhidaren.R;
import com.bririlin.model2.JobInfo;
import com.bririlin.testing.Screens;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMGroupManager;
import com.easemob.chat.TextMessageBody;
import com.easemob.chatuidemo.activity.ChatActivity2;
import com.easemob.chatuidemo.activity.ExitActivityWordActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class ActivityDetailActivity2Test {

	/** A logged-in user on the home tab taps the job with this id; returns its detail screen. */
	static ActivityDetailActivity2 openFromHome(String phone, int jobId) throws Exception {
		Screens.register(phone);
		// The login uses 123456, the password the one-argument register leaves.
		Screens.login(phone, "123456");
		// The welcome popup flag is turned off before MainActivity is built.
		RuntimeEnvironment.getApplication().getSharedPreferences("WelcomeHomePopupwindow", 0).edit()
				.putBoolean("WelcomeHomePopupwindow", false).commit();
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		Screens.settle(1500);
		ListView list = (ListView) main.findViewById(R.id.main_listview);
		// Clicks each row whose item is the JobInfo with jobId, skipping non-job rows. With no
		// match, Screens.next yields no detail and the assertion below fails.
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			Object item = list.getAdapter().getItem(i);
			if (item instanceof JobInfo && ((JobInfo) item).getId() == jobId)
				list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
		}
		Activity detail = Screens.next();
		assertTrue(String.valueOf(detail), detail instanceof ActivityDetailActivity2);
		Screens.settle(1500);
		return (ActivityDetailActivity2) detail;
	}

	/** What the enterprise app would do: the company's decision on a user's application. */
	static void companyDecides(String userId, int jobId, int status) throws Exception {
		// Unlike the app's own posts, this one sends a plain user_id and no login token.
		Screens.post(ApiUrls.HOST + BackendServer.COMPANY_DECIDE, "user_id=" + userId + "&activity_id=" + jobId + "&status=" + status);
	}

	@Test
	public void readAJobApplyGetHiredAndChatInItsGroup() throws Exception {
		// another applicant, chosen and confirmed, is in the job's chat group
		JsonObject other = JsonParser.parseString(Screens.register("13900020307")).getAsJsonObject().getAsJsonObject("data");
		String otherLogin = "USER_ID=" + other.get("USER_ID").getAsString() + "&LOGIN_TOKEN=" + other.get("LOGIN_TOKEN").getAsString();
		Screens.post(ApiUrls.SUBMIT_RESUME, otherLogin + "&act_id=101");
		companyDecides(other.get("USER_ID").getAsString(), 101, 2);
		Screens.post(ApiUrls.ACTION_CONFIRM, otherLogin + "&activity_id=101");

		ActivityDetailActivity2 detail = openFromHome("13900020301", 101);
		String shown = Screens.texts(detail);
		assertTrue(shown, shown.contains("万象城周末传单派发") && shown.contains("投递简历"));
		detail.findViewById(R.id.resumeButton).performClick();
		Screens.settle(1000);
		Dialog resume = ShadowDialog.getLatestDialog();
		assertTrue(Screens.texts(resume), Screens.texts(resume).contains("投递简历"));
		((EditText) resume.findViewById(R.id.input_field)).setText("我周末有空，想报名");
		resume.findViewById(R.id.confirm).performClick();
		Screens.settle(1500);
		assertTrue(Screens.texts(detail), Screens.texts(detail).contains("等待录用"));

		// the backend holds the application: the screen opened again shows it too
		ActivityDetailActivity2 again = Robolectric.buildActivity(ActivityDetailActivity2.class, detail.getIntent()).setup().get();
		Screens.settle(1500);
		assertTrue(Screens.texts(again), Screens.texts(again).contains("等待录用"));

		// the company chooses the user, who accepts the offer and then confirms on the detail
		companyDecides(AppUtil.getUserId(detail), 101, 6);
		detail.onRefresh();
		Screens.settle(1500);
		assertTrue(Screens.texts(detail), Screens.texts(detail).contains("成为备选"));
		detail.findViewById(R.id.primaryButton).performClick();
		Activity offer = Screens.next();
		assertTrue(String.valueOf(offer), offer instanceof EmployDialogActivity);
		offer.findViewById(R.id.accept).performClick();
		Screens.settle(1000);
		detail.onRefresh();
		Screens.settle(1500);
		assertTrue(Screens.texts(detail), Screens.texts(detail).contains("确认参加"));
		detail.findViewById(R.id.primaryButton).performClick();
		// clickText finds 确认参加 inside the latest dialog's decor view.
		Screens.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认参加");
		Screens.settle(1500);

		// confirmed, the user is taken into the job's group chat and stays confirmed
		Activity group = Screens.next();
		assertTrue(String.valueOf(group), group instanceof ChatActivity2);
		assertTrue(Screens.texts(detail), Screens.texts(detail).contains("进入群聊") && Screens.texts(detail).contains("退出活动"));
		((EditText) group.findViewById(R.id.et_sendmessage)).setText("明天几点集合？");
		group.findViewById(R.id.btn_send).performClick();
		Screens.settle(500);

		// leaving the job takes the user out of the group
		detail.findViewById(R.id.secondaryButton).performClick();
		Screens.settle(1000);
		Activity exit = Screens.next();
		assertTrue(String.valueOf(exit), exit instanceof ExitActivityWordActivity);
		((EditText) exit.findViewById(R.id.input_et)).setText("临时有事去不了");
		exit.findViewById(R.id.btn_exit_grp).performClick();
		Screens.settle(1500);
		assertTrue(exit.isFinishing());
		// The server-side group g101 must no longer list the current chat user.
		assertFalse(EMGroupManager.getInstance().getGroupFromServer("g101").getMembers().contains(EMChatManager.getInstance().getCurrentUser()));

		// the other member has the message
		Screens.login("13900020307", "123456");
		assertEquals("明天几点集合？",
				((TextMessageBody) EMChatManager.getInstance().getConversation("g101").getLastMessage().getBody()).getMessage());
	}

	@Test
	public void aThirdPartyJobIsContactedThroughThePopup() throws Exception {
		Screens.register("13900020309");
		Screens.login("13900020309", "123456");
		// Job 108 is opened directly by id, not from the home list.
		ActivityDetailActivity2 detail = Robolectric.buildActivity(ActivityDetailActivity2.class,
				new Intent().putExtra("activity_id", 108)).setup().get();
		Screens.settle(1500);
		detail.findViewById(R.id.resumeButton).performClick();
		// The contact popup is the latest PopupWindow known to the application shadow; it shows
		// during the click, with no settle.
		android.widget.PopupWindow contact = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(contact.isShowing());
		contact.getContentView().findViewById(R.id.sendEmailTextView).performClick();
		Activity email = Screens.next();
		assertTrue(String.valueOf(email), email instanceof SendEmailActivity);
	}

	@Test
	public void aConfirmedJobThatIsOverIsEvaluated() throws Exception {
		ActivityDetailActivity2 detail = openFromHome("13900020308", 106);
		String login = "USER_ID=" + AppUtil.getUserId(detail) + "&LOGIN_TOKEN=" + AppUtil.getToken(detail);
		// The application, decision and confirmation are posted after the screen opened, so
		// onRefresh is what shows them.
		Screens.post(ApiUrls.SUBMIT_RESUME, login + "&act_id=106&content=ok");
		companyDecides(AppUtil.getUserId(detail), 106, 2);
		Screens.post(ApiUrls.ACTION_CONFIRM, login + "&activity_id=106");
		detail.onRefresh();
		Screens.settle(1500);
		assertEquals("评价", ((android.widget.TextView) detail.findViewById(R.id.resumeButton)).getText().toString());
		detail.findViewById(R.id.resumeButton).performClick();
		Activity evaluate = Screens.next();
		assertTrue(String.valueOf(evaluate), evaluate instanceof EvaluateActivity);
		// All three rating bars get 5 before submit.
		for (int id : new int[] { R.id.evaluate_accord_rating, R.id.evaluate_response_rating, R.id.evaluate_satisfaction_rating })
			((android.widget.RatingBar) evaluate.findViewById(id)).setRating(5);
		evaluate.findViewById(R.id.autherticate_submit_button).performClick();
		Screens.settle(1000);
		assertTrue(evaluate.isFinishing());
		detail.onRefresh();
		Screens.settle(1500);
		assertTrue(Screens.texts(detail), Screens.texts(detail).contains("已评价"));
	}

	@Test
	public void collectAJob() throws Exception {
		ActivityDetailActivity2 detail = openFromHome("13900020302", 102);
		detail.findViewById(R.id.collectLayout).performClick();
		Screens.settle(1000);
		// the backend holds the collection: the screen opened again shows the job as collected
		ActivityDetailActivity2 again = Robolectric.buildActivity(ActivityDetailActivity2.class, detail.getIntent()).setup().get();
		Screens.settle(1500);
		assertTrue(Screens.texts(again), Screens.texts(again).contains("已收藏"));
	}

	@Test
	public void complainAboutAJob() throws Exception {
		ActivityDetailActivity2 detail = openFromHome("13900020303", 103);
		detail.findViewById(R.id.complaintLayout).performClick();
		Activity complaint = Screens.next();
		assertTrue(String.valueOf(complaint), complaint instanceof ComplaintActivity);
		// the three reasons show; the typed reason's box only once 其他原因 is chosen
		assertTrue(Screens.texts(complaint), Screens.texts(complaint).contains("虚假兼职 | 已招满未下架 | 其他原因 | 提交"));
		// Option 3 is 其他原因; its input box must be shown only after this click.
		complaint.findViewById(R.id.complaint_option3_layout).performClick();
		assertTrue(complaint.findViewById(R.id.complaint_reason_input).isShown());
		((EditText) complaint.findViewById(R.id.complaint_reason_input)).setText("到了现场没有人");
		complaint.findViewById(R.id.complaint_submit_bt).performClick();
		Screens.settle(1000);
		assertTrue(complaint.isFinishing());
		assertEquals("投诉成功", ShadowToast.getTextOfLatestToast());
		// The backend's stored complaints; the last one must be this test's.
		List<JsonObject> held = Screens.server().records("complaint");
		JsonObject last = held.get(held.size() - 1);
		assertEquals("103", last.get("activity_id").getAsString());
		assertEquals("到了现场没有人", last.get("comment").getAsString());
	}

	@Test
	public void shareAJob() throws Exception {
		ActivityDetailActivity2 detail = openFromHome("13900020304", 104);
		detail.findViewById(R.id.shareLayout).performClick();
		Screens.settle(300);
		// shareDialog is read directly from the activity.
		assertTrue(detail.shareDialog.isShowing());
		detail.shareDialog.getContentView().findViewById(R.id.share_wechat).performClick();
		Screens.settle(300);
		assertEquals("shareSuccess", ShadowToast.getTextOfLatestToast());
		assertFalse(detail.shareDialog.isShowing());
	}

	@Test
	public void applyingNeedsALoginAndStopsAtTheDailyLimit() throws Exception {
		// No register or login here, so this screen is opened as a guest.
		Screens.backend();
		ActivityDetailActivity2 guest = Robolectric.buildActivity(ActivityDetailActivity2.class,
				new Intent().putExtra("activity_id", 101)).setup().get();
		Screens.settle(1000);
		guest.findViewById(R.id.resumeButton).performClick();
		assertTrue(Screens.texts(ShadowDialog.getLatestDialog()).contains("您还没有登录"));

		// three applications today use up a new user's day: the fourth asks for more credit instead
		ActivityDetailActivity2 detail = openFromHome("13900020305", 104);
		String login = "USER_ID=" + AppUtil.getUserId(detail) + "&LOGIN_TOKEN=" + AppUtil.getToken(detail);
		// Three applications posted with this user's login before the button is tapped for a
		// fourth.
		for (String job : new String[] { "101", "102", "103" })
			Screens.post(ApiUrls.SUBMIT_RESUME, login + "&act_id=" + job + "&content=ok");
		detail.findViewById(R.id.resumeButton).performClick();
		Screens.settle(1000);
		assertTrue(Screens.texts(ShadowDialog.getLatestDialog()).contains("你可以通过完善简历来报名更多活动"));
		// The button still reads 投递简历: the fourth application wasn't made.
		assertTrue(Screens.texts(detail).contains("投递简历"));
	}

	@Test
	public void callingAboutAJobNotAppliedToAsksForTheResumeOnce() throws Exception {
		ActivityDetailActivity2 detail = openFromHome("13900020306", 101);
		// Only dialogs shown after this point are counted.
		int before = ShadowDialog.getShownDialogs().size();
		detail.findViewById(R.id.callLayout).performClick();
		Screens.settle(1500);
		int resumeDialogs = 0;
		// A dialog counts if it is still showing and carries both 投递简历 and 商家电话; exactly one must.
		for (Dialog d : ShadowDialog.getShownDialogs().subList(before, ShadowDialog.getShownDialogs().size()))
			if (d.isShowing() && Screens.texts(d).contains("投递简历") && Screens.texts(d).contains("商家电话"))
				resumeDialogs++;
		assertEquals(1, resumeDialogs);
	}
}
