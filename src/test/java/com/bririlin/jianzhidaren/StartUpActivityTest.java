package com.bririlin.jianzhidaren;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.bririlin.testing.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StartUpActivityTest {

	private static Activity launch() {
		ActivityController<StartUpActivity> splash = Robolectric.buildActivity(StartUpActivity.class).setup();
		assertFalse(splash.get().isFinishing());
		Screens.settle(2500);
		assertTrue(splash.get().isFinishing());
		splash.pause().stop().destroy();
		return Screens.next();
	}

	@Test
	public void firstLaunchGoesThroughTheGuideToTheMainScreen() {
		Screens.backend();
		assertTrue(RuntimeEnvironment.getApplication() instanceof ApplicationControl);

		Activity choice = launch();
		assertTrue(choice instanceof UserOrCompanyActivity);
		choice.findViewById(R.id.new_hand).performClick();
		Activity guide = Screens.next();
		assertTrue(guide instanceof NewHandActivity);
		guide.findViewById(R.id.newhand_start_button).performClick();
		Activity main = Screens.next();
		assertTrue(main instanceof MainActivity);
		Screens.settle(1000);
		assertNotNull(main.getFragmentManager().findFragmentByTag(MainPagerTab.SHARE.name()));

		// from the second launch on, the splash opens the main screen itself
		assertTrue(launch() instanceof MainActivity);
	}
}
