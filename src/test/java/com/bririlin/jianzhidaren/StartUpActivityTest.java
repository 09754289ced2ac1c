/*
 * Checks the start of the app from launch. The first launch leads to the person-or-company choice,
 * where the company app's download ends in an install request. The guide follows, then the main
 * screen, whose city question switches the city to 上海. A second launch of the splash then opens
 * the main screen directly. launch is the shared step: it runs the splash until it finishes and
 * returns the screen it started.
 */
package com.bririlin.jianzhidaren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.bririlin.testing.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartUpActivityTest {

	private static Activity launch() {
		ActivityController<StartUpActivity> splash = Robolectric.buildActivity(StartUpActivity.class).setup();
		// The splash must still be open right after setup, so the step below shows that it closes
		// on its own time.
		assertFalse(splash.get().isFinishing());
		Screens.settle(2500);
		assertTrue(splash.get().isFinishing());
		// Destroying the finished splash keeps it from lingering when launch is called a second
		// time.
		splash.pause().stop().destroy();
		return Screens.next();
	}

	@Test
	public void firstLaunchGoesThroughTheGuideToTheMainScreen() {
		Screens.backend();
		assertTrue(RuntimeEnvironment.getApplication() instanceof ApplicationControl);

		Activity choice = launch();
		assertTrue(choice instanceof UserOrCompanyActivity);
		// 下载企业版: the company app that the backend names downloads in full, then its install starts
		Screens.settle(500);
		choice.findViewById(R.id.download).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
		ProgressDialog progress = ((UserOrCompanyActivity) choice).progressDialog;
		// Waits, at most 50 steps of 100, for the download's progress dialog to close.
		for (int i = 0; i < 50 && progress.isShowing(); i++)
			Screens.settle(100);
		Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		// If no install starts, the failure message reports the download's progress as "progress
		// of max".
		assertEquals(progress.getProgress() + " of " + progress.getMax(), "application/vnd.android.package-archive", install == null ? null : install.getType());
		// The install points at a downloaded file that must not be empty.
		assertTrue(install.getData().getPath(), new java.io.File(install.getData().getPath()).length() > 0);
		choice.findViewById(R.id.new_hand).performClick();
		Activity guide = Screens.next();
		assertTrue(guide instanceof NewHandActivity);
		View start = guide.findViewById(R.id.newhand_start_button);
		// The start button stays hidden until the guide reaches its last page, index 3.
		assertEquals(View.GONE, start.getVisibility());
		((NewHandActivity) guide).viewPager.setCurrentItem(3);
		assertEquals(View.VISIBLE, start.getVisibility());
		start.performClick();
		Activity main = Screens.next();
		assertTrue(main instanceof MainActivity);
		Screens.settle(1000);
		// After settling, the main screen holds the SHARE tab's fragment under the tab's name as
		// its tag.
		assertNotNull(main.getFragmentManager().findFragmentByTag(MainPagerTab.SHARE.name()));
		// the located city (the location stand-in's 上海) is not the chosen 深圳: asked, the user switches
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(Screens.texts(ask), Screens.texts(ask).contains("是否切换到上海"));
		ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Screens.settle(1000);
		assertEquals("上海", ((TextView) main.findViewById(R.id.home_txt_city)).getText().toString());

		// from the second launch on, the splash opens the main screen itself
		assertTrue(launch() instanceof MainActivity);
	}
}
