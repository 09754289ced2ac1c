package com.bririlin.jianzhidaren;

import android.app.Activity;

import com.bririlin.testing.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The host that runs the app: `mvn test -Dtest=AppHost -Dsurefire.failIfNoSpecifiedTests=false`.
 * It starts the backend stand-in, launches StartUpActivity, lets the splash run out and prints
 * each screen it reaches with its texts. -Dscreen=full.class.Name opens that screen as well.
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {
	@Test
	public void run() throws Exception {
		Screens.backend();
		Activity screen = Robolectric.buildActivity(StartUpActivity.class).setup().get();
		for (int i = 0; screen != null && i < 10; i++) {
			print(screen);
			Screens.settle(2500);
			screen = Screens.next();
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
	}
}
