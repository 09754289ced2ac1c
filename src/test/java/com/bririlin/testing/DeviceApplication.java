package com.bririlin.testing;

import android.os.Environment;

import com.bririlin.jianzhidaren.ApplicationControl;

import org.robolectric.shadows.ShadowEnvironment;

/**
 * The app's own Application on a host whose external storage is mounted as on a device (Robolectric
 * has it removed), so logs, downloads and install intents use the host's external storage folder.
 * Named in robolectric.properties, so every test and AppHost start through it.
 */
public class DeviceApplication extends ApplicationControl {

	@Override
	public void onCreate() {
		// This is set before super.onCreate so that the app's own start-up already sees the
		// storage mounted.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		super.onCreate();
	}
}
