package com.bririlin.jianzhidaren;

import android.app.Activity;

import com.bririlin.testing.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The host that runs the app: `mvn test -Dtest=AppHost -Dsurefire.failIfNoSpecifiedTests=false`.
 * It starts the backend stand-in, launches StartUpActivity, lets the splash run out and prints
 * each screen it reaches with its texts. -Dscreen=full.class.Name opens that screen as well.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp") // a tall screen, so that long lists print whole
public class AppHost {
	@Test
	public void run() throws Exception {
		Screens.backend();
		Activity screen = Robolectric.buildActivity(StartUpActivity.class).setup().get();
		Activity main = null;
		// At most ten screens are followed, so two screens that open each other cannot loop
		// forever. The loop ends when a screen opens nothing.
		for (int i = 0; screen != null && i < 10; i++) {
			// 2500 ms lets the splash run out before the next screen is looked for.
			Screens.settle(2500);
			print(screen);
			if (screen instanceof MainActivity)
				main = screen;
			Activity next = Screens.next();
			// These two screens wait for a tap, so the tap is made here.
			if (next == null && screen instanceof UserOrCompanyActivity) {
				// a person on the first launch picks the job seeker's way, then starts from the guide
				screen.findViewById(R.id.new_hand).performClick();
				next = Screens.next();
			} else if (next == null && screen instanceof NewHandActivity) {
				// 立即体验 shows on the guide's last page
				((NewHandActivity) screen).viewPager.setCurrentItem(3);
				Screens.settle(500);
				print(screen);
				screen.findViewById(R.id.newhand_start_button).performClick();
				next = Screens.next();
			}
			screen = next;
		}
		// the main screen's tabs, each as a person presses it
		for (MainPagerTab tab : main == null ? new MainPagerTab[0] : MainPagerTab.values()) {
			main.findViewById(tab.getResId()).performClick();
			Screens.settle(1000);
			System.out.println("-- tab " + tab);
			print(main);
		}
		String other = System.getProperty("screen");
		if (other != null && !other.isEmpty()) {
			@SuppressWarnings("unchecked")
			Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(other);
			Activity a = Robolectric.buildActivity(cls).setup().get();
			Screens.settle(2000);
			print(a);
		}
	}

	private static void print(Activity screen) {
		System.out.println("== " + screen.getClass().getName());
		System.out.println("   " + Screens.texts(screen));
		// a question the screen asks, e.g. the main screen's switch to the located city
		android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
		// getLatestDialog keeps returning the same dialog. printedDialog stops it from being
		// printed again under every later screen.
		if (dialog != null && dialog.isShowing() && dialog != printedDialog)
			System.out.println("   dialog: " + Screens.texts(dialog));
		printedDialog = dialog;
	}

	private static android.app.Dialog printedDialog;
}
