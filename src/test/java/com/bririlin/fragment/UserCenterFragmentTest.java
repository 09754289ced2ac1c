/*
 * Tests the user centre. Picking an avatar uploads it and shows it, after which the avatar opens
 * the picture viewer, where a replaced photo is uploaded again. A second test checks that the
 * my-jobs rows light more status steps for a confirmed application than for a waiting one. Backend
 * state is read back through userInfoUrl with the login prefix from jrdr.setting. The stored file
 * is compared byte for byte with face.png from the resources.
 */
package com.bririlin.fragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;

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
		// picture_1 holds the stored file name served under HOST + "/files/".
		JSONObject user = new JSONObject(Screens.post(ApiUrls.userInfoUrl, login)).getJSONObject("data");
		String picture = user.getString("picture_1");
		assertTrue(user.toString(), picture.length() > 0);
		// The served bytes must equal the source PNG exactly.
		assertArrayEquals(Files.readAllBytes(Paths.get("src/main/res/drawable/face.png")),
				new java.net.URL(ApiUrls.HOST + "/files/" + picture).openStream().readAllBytes());
		// the user centre shows it: the header's picture is the uploaded one, not the default
		ImageView header = (ImageView) main.getFragment("MY").getView().findViewById(R.id.avater_image);
		// Polls up to 30 × 100 ms until the drawable exists and getCreatedFromResId is -1, meaning
		// it was not made from a resource, so a loaded bitmap has replaced the default.
		for (int i = 0; i < 30 && (header.getDrawable() == null || shadowOf(header.getDrawable()).getCreatedFromResId() != -1); i++)
			Screens.settle(100);
		// Pixels are compared over face's own width and height; a smaller shown bitmap makes
		// getPixels throw.
		Bitmap face = BitmapFactory.decodeFile("src/main/res/drawable/face.png"), shown = ((BitmapDrawable) header.getDrawable()).getBitmap();
		int[] want = new int[face.getWidth() * face.getHeight()], got = new int[want.length];
		face.getPixels(want, 0, face.getWidth(), 0, 0, face.getWidth(), face.getHeight());
		shown.getPixels(got, 0, face.getWidth(), 0, 0, face.getWidth(), face.getHeight());
		assertArrayEquals(String.valueOf(header.getDrawable()), want, got);
		// the avatar now opens the picture instead of the picker
		shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
		main.getFragment("MY").getView().findViewById(R.id.avater_image).performClick();
		Activity next = Screens.next();
		assertTrue(String.valueOf(next), next instanceof ImagePagerActivity2);
		Screens.settle(1000);

		// replacing the photo there: the crop answers with a file Uri too, and the backend takes it
		shadowOf(next).callOnActivityResult(3, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File("src/main/res/drawable/face.png").getAbsoluteFile())));
		Screens.settle(1500);
		assertTrue(next.isFinishing());
		// The second upload must change picture_1 from the first stored name.
		assertNotEquals(picture, new JSONObject(Screens.post(ApiUrls.userInfoUrl, login)).getJSONObject("data").getString("picture_1"));
	}

	@Test
	public void myJobsRowsLightTheStepsEachApplicationReached() throws Exception {
		MainActivity main = Screens.loggedInUserCentre("13800000602");
		SharedPreferences prefs = main.getSharedPreferences("jrdr.setting", 0);
		String me = "USER_ID=" + prefs.getString("userId", "") + "&LOGIN_TOKEN=" + prefs.getString("token", "");
		// waiting for job 102; hired for job 101 and confirmed
		Screens.post(ApiUrls.SUBMIT_RESUME, me + "&act_id=102");
		Screens.post(ApiUrls.SUBMIT_RESUME, me + "&act_id=101");
		// Job 102 is applied to only. Job 101 is applied to, decided with status 2 and confirmed,
		// in that order.
		Screens.post(ApiUrls.HOST + backend.BackendServer.COMPANY_DECIDE, me + "&activity_id=101&status=2");
		Screens.post(ApiUrls.CONFIRM_JOIN, me + "&activity_id=101");
		UserCenterFragment centre = (UserCenterFragment) main.getFragment("MY");
		// reload refetches the centre after the posts made outside the UI.
		centre.reload();
		Screens.settle(1500);
		android.widget.ListView list = (android.widget.ListView) centre.getView().findViewById(R.id.list_view);
		// Unwraps the header adapter so positions 0 and 1 are the first job rows.
		android.widget.ListAdapter rows = ((android.widget.HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
		android.view.View confirmed = rows.getView(0, null, list), waiting = rows.getView(1, null, list);
		// Row 0 must be job 101, the confirmed one, and it must light more steps than row 1, the
		// waiting application.
		assertTrue(Screens.texts(confirmed) + " / " + Screens.texts(waiting), Screens.texts(confirmed).contains("万象城周末传单派发")
				&& stepsLit(confirmed) > stepsLit(waiting));
	}

	/** How many of a job row's five steps are highlighted. */
	private static int stepsLit(android.view.View row) {
		int lit = 0;
		// Counts status_0 to status_4 whose text colour is exactly #ffa94b, giving 0 to 5.
		for (int id : new int[] { R.id.status_0, R.id.status_1, R.id.status_2, R.id.status_3, R.id.status_4 })
			if (((android.widget.TextView) row.findViewById(id)).getCurrentTextColor() == android.graphics.Color.parseColor("#ffa94b"))
				lit++;
		return lit;
	}
}
