package com.bririlin.jianzhidaren;

import static org.junit.Assert.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InfraProbeTest {
	@Test
	public void inflates() {
		Application app = org.robolectric.RuntimeEnvironment.getApplication();
		View v = LayoutInflater.from(app).inflate(R.layout.activity_loginout_dialog, null);
		assertNotNull(v);
		assertEquals("Part-time Jobs", app.getString(R.string.app_name));
	}
}
