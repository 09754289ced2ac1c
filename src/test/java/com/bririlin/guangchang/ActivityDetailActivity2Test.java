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
import com.bririlin.jianzhidaren.MainActivity;
import com.bririlin.jianzhidaren.R;
import com.bririlin.model2.JobInfo;
import com.bririlin.testing.Screens;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ActivityDetailActivity2Test {

	/** A logged-in user on the home tab taps the job with this id; returns its detail screen. */
	static ActivityDetailActivity2 openFromHome(String phone, int jobId) throws Exception {
		Screens.register(phone);
		Screens.login(phone, "123456");
		RuntimeEnvironment.getApplication().getSharedPreferences("WelcomeHomePopupwindow", 0).edit()
				.putBoolean("WelcomeHomePopupwindow", false).commit();
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		Screens.settle(1500);
		ListView list = (ListView) main.findViewById(R.id.main_listview);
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

	@Test
	public void readAJobAndApply() throws Exception {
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
	}

	@Test
	public void collectAJob() throws Exception {
		ActivityDetailActivity2 detail = openFromHome("13900020302", 102);
		detail.findViewById(R.id.collectLayout).performClick();
		Screens.settle(1000);
		// the backend holds the collection: the screen opened again shows the job as collected
		ActivityDetailActivity2 again = Robolectric.buildActivity(ActivityDetailActivity2.class, detail.getIntent()).setup().get();
		Screens.settle(1500);
		assertTrue(Screens.texts(again), Screens.texts(again).startsWith("已收藏"));
	}

	@Test
	public void complainAboutAJob() throws Exception {
		ActivityDetailActivity2 detail = openFromHome("13900020303", 103);
		detail.findViewById(R.id.complaintLayout).performClick();
		Activity complaint = Screens.next();
		assertTrue(String.valueOf(complaint), complaint instanceof ComplaintActivity);
		complaint.findViewById(R.id.complaint_option3_layout).performClick();
		((EditText) complaint.findViewById(R.id.complaint_reason_input)).setText("到了现场没有人");
		complaint.findViewById(R.id.complaint_submit_bt).performClick();
		Screens.settle(1000);
		assertTrue(complaint.isFinishing());
		assertEquals("投诉成功", ShadowToast.getTextOfLatestToast());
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
		assertTrue(detail.shareDialog.isShowing());
		detail.shareDialog.getContentView().findViewById(R.id.share_wechat).performClick();
		Screens.settle(300);
		assertEquals("shareSuccess", ShadowToast.getTextOfLatestToast());
		assertFalse(detail.shareDialog.isShowing());
	}

	@Test
	public void applyingNeedsALoginAndStopsAtTheDailyLimit() throws Exception {
		Screens.backend();
		ActivityDetailActivity2 guest = Robolectric.buildActivity(ActivityDetailActivity2.class,
				new Intent().putExtra("activity_id", 101)).setup().get();
		Screens.settle(1000);
		guest.findViewById(R.id.resumeButton).performClick();
		assertTrue(Screens.texts(ShadowDialog.getLatestDialog()).contains("您还没有登录"));

		// three applications today use up a new user's day: the fourth asks for more credit instead
		ActivityDetailActivity2 detail = openFromHome("13900020305", 104);
		String login = "USER_ID=" + AppUtil.getUserId(detail) + "&LOGIN_TOKEN=" + AppUtil.getToken(detail);
		for (String job : new String[] { "101", "102", "103" })
			Screens.post(ApiUrls.SUBMIT_RESUME, login + "&act_id=" + job + "&content=ok");
		detail.findViewById(R.id.resumeButton).performClick();
		Screens.settle(1000);
		assertTrue(Screens.texts(ShadowDialog.getLatestDialog()).contains("你可以通过完善简历来报名更多活动"));
		assertTrue(Screens.texts(detail).contains("投递简历"));
	}
}
