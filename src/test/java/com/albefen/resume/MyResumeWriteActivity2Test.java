/*
 * Robolectric tests of resume editing. The first test opens the editor from the user centre and
 * checks that an empty save is refused. It then fills in the birthdate dialog, the tag, summary
 * and school screens, and a photo, and saves; the saved resume screen must show the entered
 * values. childScreen handles each screen the editor starts for a result: it builds it from the
 * recorded intent, lets a UserActs act on it, checks it finished and passes its result back. The
 * second test fills a three-step wizard and checks the measurements on the resume screen.
 */
package com.albefen.resume;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.bririlin.account.MyResumeScanActivity;
import com.bririlin.jianzhidaren.MainActivity;
import com.bririlin.jianzhidaren.R;
import com.bririlin.testing.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MyResumeWriteActivity2Test {

	/** Opens the screen the editor asked for a result, lets the user act on it, hands its result back. */
	private interface UserActs {
		void on(Activity child);
	}

	/**
	 * Must be called right after the click that starts the child, since it consumes the next
	 * recorded request for a result.
	 */
	private static void childScreen(Activity parent, UserActs acts) {
		ShadowActivity.IntentForResult request = shadowOf(parent).getNextStartedActivityForResult();
		Activity child = Robolectric.buildActivity(classOf(request), request.intent).setup().get();
		Screens.settle(1000);
		acts.on(child);
		Screens.settle(1000);
		// The child must finish itself; its text serves as the failure message.
		assertTrue(Screens.texts(child), child.isFinishing());
		// Passes the child's result code and intent to the parent's onActivityResult, as a real
		// return from the child would.
		shadowOf(parent).receiveResult(request.intent, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
	}

	@SuppressWarnings("unchecked")
	private static Class<? extends Activity> classOf(ShadowActivity.IntentForResult request) {
		try {
			return (Class<? extends Activity>) Class.forName(request.intent.getComponent().getClassName());
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	@Test
	public void writtenResumeIsSavedAndShownOnTheResumeScreen() throws Exception {
		MainActivity main = Screens.loggedInUserCentre("13800000101");
		main.getFragment("MY").getView().findViewById(R.id.user_center_header_resume_layout).performClick();
		Activity write = Screens.next();
		assertTrue(write instanceof MyResumeWriteActivity2);
		Screens.settle(1000);

		write.findViewById(R.id.resume_title_save).performClick();
		// The first save with nothing filled must be refused with this toast.
		assertEquals("请填写特长", ShadowToast.getTextOfLatestToast());

		write.findViewById(R.id.resume_birthdate_layout).performClick();
		// Confirming without turning a wheel keeps the dialog's starting date, which is expected
		// to fall in 1995.
		Screens.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
		String birthdate = ((TextView) write.findViewById(R.id.resume_birthdate_value)).getText().toString();
		// The shown birthdate is kept so the resume screen can be checked against the same text.
		assertTrue(birthdate, birthdate.startsWith("1995"));
		write.findViewById(R.id.resume_tag_layout).performClick();
		childScreen(write, new UserActs() {
			public void on(Activity tags) {
				android.view.ViewGroup flow = (android.view.ViewGroup) tags.findViewById(R.id.tagfFlow);
				// The first two tags in the flow are chosen before confirming.
				flow.getChildAt(0).performClick();
				flow.getChildAt(1).performClick();
				tags.findViewById(R.id.tags_confirm_layout).performClick();
			}
		});
		write.findViewById(R.id.resume_summary_layout).performClick();
		childScreen(write, new UserActs() {
			public void on(Activity summary) {
				// The hint is checked before typing, while the field is still empty.
				assertEquals("经历描述", String.valueOf(((EditText) summary.findViewById(R.id.track_desc_content)).getHint()));
				((EditText) summary.findViewById(R.id.track_desc_content)).setText("做过三次展会协助，擅长与顾客沟通。");
				summary.findViewById(R.id.save_view).performClick();
			}
		});
		write.findViewById(R.id.resume_grade_layout).performClick();
		childScreen(write, new UserActs() {
			public void on(Activity school) {
				ListView found = (ListView) school.findViewById(R.id.myresume_school_list);
				((EditText) school.findViewById(R.id.school_edit)).setText("深圳");
				school.findViewById(R.id.school_search_layout).performClick();
				Screens.settle(1000);
				// The first search must find exactly one school.
				assertEquals(1, found.getCount());
				// a later search with no match empties the list
				((EditText) school.findViewById(R.id.school_edit)).setText("无此学校");
				school.findViewById(R.id.school_search_layout).performClick();
				Screens.settle(1000);
				// A search with no match must clear the earlier result and not keep the old list.
				assertEquals(0, found.getCount());
				// Leaving by the back button must still finish the screen, or childScreen fails.
				school.findViewById(R.id.myresume_school_title_back).performClick();
			}
		});
		GridView grid = (GridView) write.findViewById(R.id.resume_grid);
		// Clicking the first grid cell starts the photo pick that Screens.pickPhoto then answers.
		grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
		Screens.pickPhoto(write);

		write.findViewById(R.id.resume_title_save).performClick();
		Screens.settle(1500);
		// The last toast is the failure message, so a refused save shows its reason.
		assertTrue(ShadowToast.getTextOfLatestToast(), write.isFinishing());
		Activity scan = Screens.next();
		assertTrue(scan instanceof MyResumeScanActivity);
		Screens.settle(1500);
		String shown = Screens.texts(scan);
		// Besides the birthdate and summary entered above, the screen must show the photo count
		// text for one photo.
		assertTrue(shown, shown.contains(birthdate) && shown.contains("做过三次展会协助，擅长与顾客沟通。")
				&& shown.contains("共计1张"));
		// the photo just uploaded, from the cache, at a photo's size rather than a strip
		android.graphics.Bitmap photo = ((android.graphics.drawable.BitmapDrawable) ((android.widget.ImageView) scan.findViewById(R.id.user_avatar)).getDrawable()).getBitmap();
		// Width and height go into the message so a failure shows the actual size.
		assertTrue(photo.getWidth() + "x" + photo.getHeight(), photo.getHeight() >= photo.getWidth());
	}

	@Test
	public void measurementsPickedInTheWizardShowOnTheResumeScreen() throws Exception {
		Screens.loggedInUserCentre("13800000102");
		// Step two receives the earlier step's answers as extras, as it would from step one.
		android.content.Intent one = new android.content.Intent().putExtra("birthday", "1995-01-01").putExtra("height", "170")
				.putExtra("degree", "本科").putExtra("school", "深圳大学");
		Activity two = Robolectric.buildActivity(MyResumeWriteTwoActivity.class, one).setup().get();
		two.findViewById(R.id.row_bbh).performClick();
		((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
		Screens.settle(200);
		// Clearing recorded starts leaves only the one made by next_button for Screens.next to
		// return.
		shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
		two.findViewById(R.id.next_button).performClick();
		Activity three = Screens.next();
		((EditText) three.findViewById(R.id.tag_input)).setText("做过三次展会协助，擅长与顾客沟通，也发过传单。");
		three.findViewById(R.id.submit_button).performClick();
		Screens.settle(1500);
		// The resume screen is built directly, not through navigation, so it shows what it loads
		// after the wizard's submit.
		Activity scan = Robolectric.buildActivity(MyResumeScanActivity.class).setup().get();
		Screens.settle(1500);
		assertTrue(Screens.texts(scan), Screens.texts(scan).contains("50-50-50"));
	}
}
