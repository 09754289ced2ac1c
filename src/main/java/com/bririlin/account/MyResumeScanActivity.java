/*
 * Shows the signed-in user's resume read-only. On every resume the activity first fills one shared
 * MyResume from per-user SharedPreferences keys and paints the views from it, then posts a Volley
 * request for the server copy. The fields resume, pictureCount and selectedPictureIndex are shared
 * by loading, display and click handling, so the tapped photo opens the same slot that was last
 * displayed. Clicks close the screen, open the resume editor, or open either an image pager or the
 * photo editor. Static bitmap scaling and remote image fetching by id are also provided here.
 */
package com.bririlin.account;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.ImageRequest;
import com.android.volley.toolbox.StringRequest;
import com.albefen.config.AppConfig;
import com.albefen.resume.MyResumeWriteActivity;
import com.albefen.resume.MyResumeWritePhotoActivity;
import com.bririlin.api.ApiUrls;
import com.bririlin.jianzhidaren.BaseActivity;
import com.bririlin.jianzhidaren.R;
import com.bririlin.model.MyResume;
import com.bririlin.senab.us.image.ImagePagerActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

public class MyResumeScanActivity extends BaseActivity implements View.OnClickListener {

	private TextView backView;
	private TextView editView;
	private TextView nameView;
	private TextView sexView;
	private TextView birthdateView;
	private TextView educationView;
	private TextView graduateView;
	private TextView heightView;
	private TextView healthView;
	private TextView bbhView;
	private TextView statusView;
	private TextView summaryView;
	private ImageView photoView;
	private TextView countView;

	String tempText1 = "";
	String tempText2 = "";
	String tempText3 = "";
	String tempText4 = "";
	String tempText5 = "";
	String tempText6 = "";
	/**
	 * Number of non-empty picture slots, 0 to 6; loadResume recounts it from scratch and
	 * fetchResume resets it to 0 before each request.
	 */
	int pictureCount;

	/**
	 * Six picture slots, passed unchanged to the image pager together with the index of the photo
	 * shown.
	 */
	String[] pictureUrls = { "", "", "", "", "", "" };

	/**
	 * Single instance reused for every load and display, so prefs values overwrite its fields in
	 * place rather than replacing the object.
	 */
	MyResume resume = new MyResume();

	private SharedPreferences prefs;

	String userId;

	private String resumeUrl;

	/**
	 * Star views in display order; index i is the (i+1)th star, and showStars indexes into this
	 * array directly, so it must keep exactly ten entries.
	 */
	int[] imageViewIds = { R.id.star_level_1, R.id.star_level_2,
			R.id.star_level_3, R.id.star_level_4, R.id.star_level_5,
			R.id.star_level_6, R.id.star_level_7, R.id.star_level_8,
			R.id.star_level_9, R.id.star_level_10 };

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.myresume_scan);

		// Every resume key in this file is the userId string followed by a field name, so an empty
		// userId gives unprefixed keys.
		prefs = getSharedPreferences("jrdr.setting", Context.MODE_PRIVATE);
		userId = prefs.getString("userId", "");
		resumeUrl = ApiUrls.resumeUrl;

		// Views must be bound here because onResume, which always runs after onCreate, writes into
		// them straight away.
		bindViews();
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Local data is shown first so the screen is filled at once; the network fetch started
		// next may later replace it.
		reloadAndRefresh();
		fetchResume();

	}

	/**
	 * Index 0 to 5 of the slot shown in photoView, or -1 when none is; onClick uses it to choose
	 * between pager and photo editor.
	 */
	private int selectedPictureIndex = -1;

	/**
	 * Reloads resume from prefs and then applies the same display rules as refreshDisplay, except
	 * that with no picture the photo view and index are left as they were.
	 */
	private void reloadAndRefresh() {
		loadResume();

		showStars(resume.getCreditworthiness());

		if (resume != null) {

			nameView.setText(resume.getName());

			String temp = "";

			// Only the value 1 selects the first label; every other value, including 0 for an
			// unset sex, selects the second.
			int sexId = resume.getSex();
			if (sexId == 1)
				temp = "男";
			else
				temp = "女";
			sexView.setText(temp);

			birthdateView.setText(resume.getBirthdate());
			educationView.setText(resume.getEducation());
			graduateView.setText(resume.getGraduate());

			heightView.setText(String.valueOf(resume.getHeight()));

			int health = resume.getHealth_record();
			if (health == 1) {
				temp = "有健康证";
			} else {
				temp = "无健康证";
			}
			healthView.setText(temp);

			bbhView.setText(resume.getBbh());

			// Earnest money.
			String earnestText;
			int earnestMoney = resume.getEarnest_money();
			if (earnestMoney == 1) {
				earnestText = "已交诚意金";
			} else {
				earnestText = "未交诚意金";
			}

			// Certification.
			boolean isCertified;
			// Certification counts only at the value 2; any other number, including the prefs
			// default 0, is shown as not certified.
			int certification = resume.getCertification();
			if (certification == 2) {
				isCertified = true;
				temp = "已实名认证";
			} else {
				isCertified = false;
				temp = "未实名认证";
			}

			// Build Status.
			String status = temp + "/" + earnestText;

			// The status joins the certification label and the earnest-money label with a slash,
			// certification first.
			statusView.setText(status);

			// Text colour follows certification alone; the earnest-money state never changes it.
			if (isCertified) {
				statusView.setTextColor(getResources().getColor(
						R.color.phone_yellow));
			} else {
				statusView.setTextColor(getResources().getColor(R.color.tv_ep));
			}

			// Self introduction.
			summaryView.setText(resume.getSummary());

			if (pictureCount > 0) {
				countView.setVisibility(View.VISIBLE);
				countView.setText("共计" + pictureCount + "张");
				// Drawable alpha runs from 0 to 255, so 100 leaves the badge background a bit
				// under 40 percent opaque.
				countView.getBackground().setAlpha(100);
			} else {
				countView.setVisibility(View.GONE);
			}

			// Picks the first non-empty slot in order 1 to 6; for example with slot 1 empty and
			// slot 3 set, index 2 is stored and slot 3 is loaded.
			if (resume.getPicture_1() != null && !"".equals(resume.getPicture_1())) {
				selectedPictureIndex = 0;
				loadPhoto(resume.getPicture_1(), photoView);
			} else if (resume.getPicture_2() != null && !"".equals(resume.getPicture_2())) {
				selectedPictureIndex = 1;
				loadPhoto(resume.getPicture_2(), photoView);
			} else if (resume.getPicture_3() != null && !"".equals(resume.getPicture_3())) {
				selectedPictureIndex = 2;
				loadPhoto(resume.getPicture_3(), photoView);
			} else if (resume.getPicture_4() != null && !"".equals(resume.getPicture_4())) {
				selectedPictureIndex = 3;
				loadPhoto(resume.getPicture_4(), photoView);
			} else if (resume.getPicture_5() != null && !"".equals(resume.getPicture_5())) {
				selectedPictureIndex = 4;
				loadPhoto(resume.getPicture_5(), photoView);
			} else if (resume.getPicture_6() != null && !"".equals(resume.getPicture_6())) {
				selectedPictureIndex = 5;
				loadPhoto(resume.getPicture_6(), photoView);
			}
		}
	}

	/**
	 * Shows the credit stars: one full star per 10 points, a half star for a
	 * remainder of 5, and a single special icon above 99.
	 */
	private void showStars(int wcl) {

		// A score of zero or below hides all ten stars.
		if (wcl <= 0) {
			for (int i = 0; i < 10; i++) {
				ImageView iv = (ImageView) findViewById(imageViewIds[i]);
				iv.setVisibility(View.GONE);
			}
		} else {
			// Tens give full stars and the units digit decides the half star; for 35, a is 3 and b
			// is 5, so stars 1 to 3 are full and star 4 is half.
			int a = wcl / 10;
			int b = wcl % 10;

			int lastFull = 0;

			if (a <= 9) {
				for (int i = 0; i < a; i++) {
					ImageView iv = (ImageView) findViewById(imageViewIds[i]);
					iv.setVisibility(View.VISIBLE);
					iv.setImageResource(R.drawable.star_full);
					lastFull = i + 1;
				}

				// Only a remainder of exactly 5 draws a half star; 37 shows three full stars and
				// nothing for the 7.
				if (b == 5) {
					ImageView iv = (ImageView) findViewById(imageViewIds[lastFull]);
					iv.setImageResource(R.drawable.star_half);
					iv.setVisibility(View.VISIBLE);
					lastFull++;
				}

				if (a <= 9) {
					// Hides every star after the last one drawn; for 95 that is nine full plus one
					// half, lastFull reaches 10 and nothing is hidden.
					for (int i = lastFull; i < 10; i++) {
						ImageView iv = (ImageView) findViewById(imageViewIds[i]);
						iv.setVisibility(View.GONE);
					}
				}
			} else {
				// At 100 or more only the first star view is changed to the special icon; the
				// other nine keep whatever visibility they already had.
				ImageView iv = (ImageView) findViewById(imageViewIds[0]);
				iv.setVisibility(View.VISIBLE);
				iv.setImageResource(R.drawable.star_level_10_icon);
			}
		}
	}

	/**
	 * Looks up each view once and registers this activity as click listener for the back, edit and
	 * photo views, the three cases onClick handles.
	 */
	private void bindViews() {

		backView = (TextView) findViewById(R.id.header_bar_left);
		backView.setOnClickListener(this);

		editView = (TextView) findViewById(R.id.editBtn);
		editView.setOnClickListener(this);

		nameView = (TextView) findViewById(R.id.nameValue);
		sexView = (TextView) findViewById(R.id.sex);
		birthdateView = (TextView) findViewById(R.id.birtdayValue);

		educationView = (TextView) findViewById(R.id.education_value);
		graduateView = (TextView) findViewById(R.id.graduateOfValue);
		heightView = (TextView) findViewById(R.id.heightValue);
		healthView = (TextView) findViewById(R.id.healthValue);
		bbhView = (TextView) findViewById(R.id.bbhValue);

		statusView = (TextView) findViewById(R.id.status_view);
		summaryView = (TextView) findViewById(R.id.selfTextValue);
		countView = (TextView) findViewById(R.id.rightText);

		photoView = (ImageView) findViewById(R.id.user_avatar);
		photoView.setOnClickListener(this);
	}

	/**
	 * Dispatches on view id; ids other than the three registered ones fall through and do nothing.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.header_bar_left:
			finish();
			break;
		case R.id.editBtn:
			Intent myResumeActivityIntent = new Intent(this,
					MyResumeWriteActivity.class);
			startActivity(myResumeActivityIntent);
			break;
		case R.id.user_avatar:

			// A shown photo opens the pager at its slot; with no photo shown the user is sent to
			// add one instead.
			if (selectedPictureIndex > -1) {
				openImagePager(selectedPictureIndex, pictureUrls);
			} else
				startActivity(new Intent(this, MyResumeWritePhotoActivity.class));
			break;
		default:
			break;
		}
	}

	/**
	 * Passes the URL array and start position as extras named image_urls and image_index, and
	 * starts the pager with request code 100.
	 */
	private void openImagePager(int position, String[] imags) {
		Intent intent = new Intent();
		intent.setClass(MyResumeScanActivity.this, ImagePagerActivity.class);
		intent.putExtra("image_urls", imags);
		intent.putExtra("image_index", position);
		startActivityForResult(intent, 100);
	}

	/**
	 * Repaints all views from the current resume fields without reading prefs, so anything that
	 * changed resume must happen before this call.
	 */
	public void refreshDisplay() {
		showStars(resume.getCreditworthiness());

		if (resume != null) {

			nameView.setText(resume.getName());

			String temp = "";

			int sexId = resume.getSex();
			if (sexId == 1)
				temp = "男";
			else
				temp = "女";
			sexView.setText(temp);

			birthdateView.setText(resume.getBirthdate());
			educationView.setText(resume.getEducation());
			graduateView.setText(resume.getGraduate());

			heightView.setText(String.valueOf(resume.getHeight()));

			int health = resume.getHealth_record();
			if (health == 1) {
				temp = "有健康证";
			} else {
				temp = "无健康证";
			}
			healthView.setText(temp);

			bbhView.setText(resume.getBbh());

			// Earnest money.
			String earnestText;
			int earnestMoney = resume.getEarnest_money();
			if (earnestMoney == 1) {
				earnestText = "已交诚意金";
			} else {
				earnestText = "未交诚意金";
			}

			// Certification.
			boolean isCertified;
			int certification = resume.getCertification();
			if (certification == 2) {
				isCertified = true;
				temp = "已实名认证";
			} else {
				isCertified = false;
				temp = "未实名认证";
			}

			// Build Status.
			String status = temp + "/" + earnestText;

			statusView.setText(status);

			if (isCertified) {
				statusView.setTextColor(getResources().getColor(
						R.color.phone_yellow));
			} else {
				statusView.setTextColor(getResources().getColor(R.color.tv_ep));
			}

			// Self introduction.
			summaryView.setText(resume.getSummary());

			if (pictureCount > 0) {
				countView.setVisibility(View.VISIBLE);
				countView.setText("共计" + pictureCount + "张");
				countView.getBackground().setAlpha(100);
			} else {
				countView.setVisibility(View.GONE);
			}

			if (resume.getPicture_1() != null && !"".equals(resume.getPicture_1())) {
				selectedPictureIndex = 0;
				loadPhoto(resume.getPicture_1(), photoView);
			} else if (resume.getPicture_2() != null && !"".equals(resume.getPicture_2())) {
				selectedPictureIndex = 1;
				loadPhoto(resume.getPicture_2(), photoView);
			} else if (resume.getPicture_3() != null && !"".equals(resume.getPicture_3())) {
				selectedPictureIndex = 2;
				loadPhoto(resume.getPicture_3(), photoView);
			} else if (resume.getPicture_4() != null && !"".equals(resume.getPicture_4())) {
				selectedPictureIndex = 3;
				loadPhoto(resume.getPicture_4(), photoView);
			} else if (resume.getPicture_5() != null && !"".equals(resume.getPicture_5())) {
				selectedPictureIndex = 4;
				loadPhoto(resume.getPicture_5(), photoView);
			} else if (resume.getPicture_6() != null && !"".equals(resume.getPicture_6())) {
				selectedPictureIndex = 5;
				loadPhoto(resume.getPicture_6(), photoView);
			} else {
				// With every slot empty the default head image is shown and the index goes back to
				// -1, so a later tap opens the photo editor.
				photoView.setImageResource(R.drawable.default_head565);
				selectedPictureIndex = -1;
			}
		}
	}

	/**
	 * Load the local stored resume.
	 */
	final void loadResume() {
		// The count is reset first because it is rebuilt below from the six picture slots.
		pictureCount = 0;

		// Name, sex, birthdate, height, graduate, education, bbh, health record and language fall
		// back to the value already in resume when their key is missing.
		resume.setName(prefs.getString(userId + "name", resume.getName()));

		resume.setSex(prefs.getInt(userId + "sex", resume.getSex()));

		resume.setBirthdate(prefs.getString(userId + "birthdate",
				resume.getBirthdate()));

		resume.setHeight(prefs.getInt(userId + "height", resume.getHeight()));

		resume.setGraduate(prefs.getString(userId + "graduate",
				resume.getGraduate()));

		resume.setEducation(prefs.getString(userId + "education",
				resume.getEducation()));

		resume.setBbh(prefs.getString(userId + "bbh", resume.getBbh()));

		resume.setHealth_record(prefs.getInt(userId + "health_record",
				resume.getHealth_record()));

		// Earnest money, certification and creditworthiness fall back to 0 instead, so a missing
		// key shows as unpaid, uncertified and with no stars.
		resume.setEarnest_money(prefs.getInt(userId + "earnest_money", 0));

		resume.setCertification(prefs.getInt(userId + "certification", 0));

		resume.setCreditworthiness(prefs.getInt(userId + "creditworthiness", 0));

		resume.setLanguage(prefs.getString(userId + "language",
				resume.getLanguage()));

		resume.setSummary(prefs.getString(userId + "summary", ""));

		resume.setPicture_1(prefs.getString(userId + "pic_1", ""));

		resume.setPicture_2(prefs.getString(userId + "pic_2", ""));

		resume.setPicture_3(prefs.getString(userId + "pic_3", ""));

		resume.setPicture_4(prefs.getString(userId + "pic_4", ""));

		resume.setPicture_5(prefs.getString(userId + "pic_5", ""));

		resume.setPicture_6(prefs.getString(userId + "pic_6", ""));

		// The getters can be compared with equals directly because each slot was just set from
		// prefs with an empty-string default.
		if (!resume.getPicture_1().equals(""))
			pictureCount++;
		if (!resume.getPicture_2().equals(""))
			pictureCount++;
		if (!resume.getPicture_3().equals(""))
			pictureCount++;
		if (!resume.getPicture_4().equals(""))
			pictureCount++;
		if (!resume.getPicture_5().equals(""))
			pictureCount++;
		if (!resume.getPicture_6().equals(""))
			pictureCount++;
	}

	/**
	 * Writes every resume field under the same userId-prefixed keys that loadResume reads, so a
	 * save followed by a load returns the same values.
	 */
	final void saveResume() {

		Editor editor = prefs.edit();

		editor.putString(userId + "name", resume.getName());
		editor.putInt(userId + "sex", resume.getSex());
		editor.putString(userId + "birthdate", resume.getBirthdate());
		editor.putInt(userId + "height", resume.getHeight());
		editor.putString(userId + "graduate", resume.getGraduate());
		editor.putString(userId + "education", resume.getEducation());
		editor.putString(userId + "bbh", resume.getBbh());
		editor.putInt(userId + "health_record", resume.getHealth_record());

		editor.putInt(userId + "earnest_money", resume.getEarnest_money());
		editor.putInt(userId + "certification", resume.getCertification());

		editor.putInt(userId + "creditworthiness",
				resume.getCreditworthiness());

		editor.putString(userId + "language", resume.getLanguage());
		editor.putString(userId + "summary", resume.getSummary());

		String s;

		// Empty or null picture slots are not written, so any value already stored for that slot
		// stays in prefs.
		s = resume.getPicture_1();
		if (s != null && !s.equals(""))
			editor.putString(userId + "pic_1", s);

		s = resume.getPicture_2();
		if (s != null && !s.equals(""))
			editor.putString(userId + "pic_2", s);

		s = resume.getPicture_3();
		if (s != null && !s.equals(""))
			editor.putString(userId + "pic_3", s);

		s = resume.getPicture_4();
		if (s != null && !s.equals(""))
			editor.putString(userId + "pic_4", s);

		s = resume.getPicture_5();
		if (s != null && !s.equals(""))
			editor.putString(userId + "pic_5", s);

		s = resume.getPicture_6();
		if (s != null && !s.equals(""))
			editor.putString(userId + "pic_6", s);

		// commit writes synchronously on the calling thread and returns only after the prefs file
		// has been written.
		editor.commit();
	}

	/**
	 * Load the photo according to the id.
	 * 
	 * @param id
	 *            Photo id
	 * @param imageView
	 *            ImageView instance to load to.
	 */
	private void loadPhoto(String id, ImageView imageView) {
		// runOnUiThread runs the loader immediately when called on the UI thread, as from
		// onResume, and posts it otherwise.
		this.runOnUiThread(new ScanImageLoader(this, id, imageView));
	}

	/**
	 * Fetches the resume data from service.
	 */
	public void fetchResume() {
		// The count is reset before the request so that a response starts counting pictures from
		// zero.
		pictureCount = 0;
		showWait(true);
		StringRequest resumeRequest = new ResumeRequest(this, Request.Method.POST,
				resumeUrl, new ScanResumeListener(this),
				new ScanResumeErrorListener(this));
		queue.add(resumeRequest);
		// DefaultRetryPolicy takes milliseconds, hence the factor 1000; the request is retried
		// once with the same timeout because the multiplier is 1.0.
		resumeRequest.setRetryPolicy(new DefaultRetryPolicy(
				AppConfig.timeoutSeconds * 1000, 1, 1.0f));
	}

	/**
	 * Decodes the file into a bitmap scaled to the given width and height.
	 * 
	 * @param f
	 *            image file
	 * @param width
	 *            target width
	 * @param height
	 *            target height
	 * @return the scaled bitmap, or null if the file is missing or cannot be
	 *         decoded
	 */
	public static Bitmap decodeScaledBitmap(File f, int width, int height) {

		// Returns null both when the file is missing and when BitmapFactory cannot decode it, so
		// callers must check the result.
		Bitmap b = null;
		try {

			FileInputStream fis = new FileInputStream(f);
			b = BitmapFactory.decodeStream(fis);
			if (b == null)
				return null;
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return null;
		}
		int oldWidth = b.getWidth();
		int oldHeight = b.getHeight();

		Matrix matrix = new Matrix();
		// Width and height are scaled separately, so the aspect ratio is not kept; a 600 by 400
		// image asked for 300 by 300 scales by 0.5 and 0.75.
		float scaleWidth = ((float) width) / oldWidth;
		float scaleHeight = ((float) height) / oldHeight;
		matrix.postScale(scaleWidth, scaleHeight);
		// The last argument turns on bilinear filtering; the full source rectangle is copied and
		// resized through the matrix.
		Bitmap bitmap2 = Bitmap.createBitmap(b, 0, 0, oldWidth, oldHeight,
				matrix, true);
		return bitmap2;
	}

	public void loadRemoteImage(final String id,
			final ImageView imageView, final int index) {

		// The image URL is IMAGE_HOST followed by the id; Volley decodes the reply within 300 by
		// 200 pixels as ARGB_8888, with the same timeout and single retry as the resume request.
		ImageRequest request = new ImageRequest(
				ApiUrls.IMAGE_HOST + id, new ImageSaveListener(
						this, index, imageView, id
				), 300,
				200, Bitmap.Config.ARGB_8888,
				new ScanImageErrorListener(this)
				);
		queue.add(request);
		request.setRetryPolicy(new DefaultRetryPolicy(
				AppConfig.timeoutSeconds * 1000, 1, 1.0f));
	}
}
