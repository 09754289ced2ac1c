package com.bririlin.fragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.bririlin.api.ApiUrls;
import com.bririlin.jianzhidaren.MainActivity;
import com.bririlin.jianzhidaren.R;
import com.bririlin.senab.us.image.ImagePagerActivity2;
import com.bririlin.testing.Screens;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UserCenterFragmentTest {

	@Test
	public void pickedAvatarIsUploadedAndShown() throws Exception {
		MainActivity main = Screens.loggedInUserCentre("13800000601");
		main.getFragment("MY").getView().findViewById(R.id.avater_image).performClick();
		// the gallery and the crop answer with a file Uri
		Screens.pickPhoto(main);

		// the backend holds the picture as the user's avatar
		SharedPreferences prefs = main.getSharedPreferences("jrdr.setting", 0);
		String login = "USER_ID=" + prefs.getString("userId", "") + "&LOGIN_TOKEN=" + prefs.getString("token", "");
		JSONObject user = new JSONObject(Screens.post(ApiUrls.userInfoUrl, login)).getJSONObject("data");
		String picture = user.getString("picture_1");
		assertTrue(user.toString(), picture.length() > 0);
		assertArrayEquals(Files.readAllBytes(Paths.get("src/main/res/drawable/face.png")),
				new java.net.URL(ApiUrls.HOST + "/files/" + picture).openStream().readAllBytes());
		// the user centre shows it: the avatar now opens the picture instead of the picker
		shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
		main.getFragment("MY").getView().findViewById(R.id.avater_image).performClick();
		Activity next = Screens.next();
		assertTrue(String.valueOf(next), next instanceof ImagePagerActivity2);
		Screens.settle(1000);

		// replacing the photo there: the crop answers with a file Uri too, and the backend takes it
		shadowOf(next).callOnActivityResult(3, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File("src/main/res/drawable/face.png").getAbsoluteFile())));
		Screens.settle(1500);
		assertTrue(next.isFinishing());
		assertNotEquals(picture, new JSONObject(Screens.post(ApiUrls.userInfoUrl, login)).getJSONObject("data").getString("picture_1"));
	}
}
