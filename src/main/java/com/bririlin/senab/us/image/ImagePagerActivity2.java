/*
 * Shows the user's profile pictures in a swipeable pager and lets the user delete the one on
 * screen or upload a replacement. onCreate binds the views, then loadPictures posts the login
 * parameters. Activity2ListCallback fills pictureUrls, the six fixed slots, and urlList, the
 * non-empty URLs the pager shows, then calls updatePages. The delete button maps the current page
 * back to a slot, and deletePicture sends it as type 1 to 6. onActivityResult crops a returned
 * URI, decodes and crops a saved JPEG, or uploads the cropped result for the selected slot.
 */
package com.bririlin.senab.us.image;

import com.bririlin.jianzhidaren.R;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.view.Display;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.bririlin.cache.PhotoHelper;
import com.bririlin.callback.FormParams;
import com.bririlin.callback.RequestHelper;
import com.bririlin.api.ApiUrls;
import com.bririlin.common.ToastUtil;
import com.bririlin.helper.AppUtil;
import com.bririlin.helper.SizedDialog;
import com.bririlin.helper.Validator;
import com.bririlin.ui.widget.IntClickCallback;

import java.io.File;
import java.util.ArrayList;

public class ImagePagerActivity2 extends FragmentActivity implements DialogInterface.OnCancelListener,
		View.OnClickListener, IntClickCallback {

	HackyViewPager viewPager;
	private ImagePagerAdapter2 pagerAdapter;
	private int initialIndex;
	Bundle savedState;

	protected SizedDialog loadingDialog;

	/**
	 * Slot i holds picture_(i+1); an empty string marks a slot with no picture, and slots keep
	 * their place even when earlier ones are empty.
	 */
	String[] pictureUrls = new String[]{"","","","","",""};
	/**
	 * Non-empty URLs in slot order, handed to the adapter, so changes must be followed by
	 * updatePages, which calls notifyDataSetChanged.
	 */
	ArrayList<String> urlList = new ArrayList<String>();
	int pictureCount = 0;
	
	TextView pageIndicator;

	/**
	 * Crop width; the crop height is 1.2 times this.
	 */
	int screenWidth;//实际宽度

	private Bitmap bitmap = null;

	/**
	 * Slot 0 to 5 chosen by the delete click; requests send it as selectedIndex + 1.
	 */
	int selectedIndex = 0;
	private TextView deleteButton;
	/**
	 * Set only when the delete click found the current page's URL in a slot, and it gates
	 * deletePicture.
	 */
	boolean canDelete = false;
	/**
	 * Set by the page change listener; it indexes urlList, not pictureUrls.
	 */
	int currentPosition;
	private RelativeLayout backLayout;

	/**
	 * Built with the instance, so it exists before bindListeners attaches it.
	 */
	View.OnClickListener deleteListener = new Activity2DeleteClickListener(ImagePagerActivity2.this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_image_pager);
		screenWidth = getWindowManager().getDefaultDisplay().getWidth();
		savedState = savedInstanceState;

		initViews();
		bindListeners();
		// Views and the adapter must exist before the list callback reaches updatePages.
		loadPictures();
	}

	private void initViews() {
		pageIndicator = (TextView) this.findViewById(R.id.right_button);
		deleteButton = (TextView) this.findViewById(R.id.delete_button);
		backLayout = (RelativeLayout) this.findViewById(R.id.back_layout);

		// A slot index into pictureUrls, which updatePages converts into a pager position.
		initialIndex = getIntent().getIntExtra("image_index", 0);
		viewPager = (HackyViewPager) findViewById(R.id.pager);
		pagerAdapter = new ImagePagerAdapter2(ImagePagerActivity2.this, getSupportFragmentManager(), urlList);
		viewPager.setAdapter(pagerAdapter);
	}

	private void bindListeners() {
		backLayout.setOnClickListener(this);
		deleteButton.setOnClickListener(deleteListener);

	}

	/**
	 * Refreshes the pager after urlList changes, resets the counter to page 1, attaches the page
	 * listener and moves to the page for initialIndex.
	 */
	public void updatePages() {
		pagerAdapter.notifyDataSetChanged();

		String text = getString(R.string.viewpager_indicator, 1, viewPager.getAdapter().getCount());
		pageIndicator.setText(text);

		viewPager.setOnPageChangeListener(new Activity2PageChangeListener(this));

		// Example: slots a, empty, c give urlList a, c, so initialIndex 2 finds c at position 1
		// and becomes 1; an unmatched slot leaves the index unchanged.
		for (int i = 0; i < urlList.size(); i++) {
			if(pictureUrls[initialIndex].equals(urlList.get(i))){
				if(urlList.get(i)!=null&&!"".equals(urlList.get(i))){
					initialIndex = i;
					break;
				}
			}
		}
		
		viewPager.setCurrentItem(initialIndex);
	}

	public void loadPictures() {
		// Reset here because the list callback only increments it.
		pictureCount = 0;
		setLoading(true);
		FormParams params = AppUtil.buildLoginParams(ImagePagerActivity2.this);
		RequestHelper.post(ApiUrls.GET_PICTURES, this, params, new Activity2ListCallback(this));
	}

	@Override
	public void onCancel(DialogInterface dialog) {

	}

	@Override
	public void finish() {
		// Every exit, whether by back, tap, upload or delete, returns RESULT_OK to the caller.
		setResult(RESULT_OK);
		super.finish();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_layout:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the bitmap decoded in the saved-JPEG branch.
		if (bitmap != null) {
			bitmap.recycle();
			bitmap = null;
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 0 is RESULT_CANCELED, so cancelled results are ignored.
		if (resultCode == 0) {
			return;
		}

		switch (requestCode) {

		case 1:
			// Crop target is screenWidth by 1.2 times it, so a 1080-wide screen gives 1080 by
			// 1296.
			double ratio = (double) Double.valueOf(screenWidth) * 1.2;

			if (data.getData() != null) {
				PhotoHelper.cropImage(data.getData(), ImagePagerActivity2.this, screenWidth, (int) ratio);
			} else {
				ToastUtil.show("获取图片失败。。。");
			}
			break;
		case 2:
			if (Validator.isSdcardMounted()) {// 存在SD卡
				double r = (double) Double.valueOf(screenWidth) * 1.2;

				BitmapFactory.Options option = new BitmapFactory.Options();
				// The first pass reads only the dimensions and decodes no pixels.
				option.inJustDecodeBounds = true;
				bitmap = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/faceImage.jpg", option);

				int pictureWidth = option.outWidth;
				int pictureHeight = option.outHeight;
				Display display = getWindowManager().getDefaultDisplay();
				int windowWidth = display.getWidth();
				int windowHeight = display.getHeight();
				// The sample defaults to 2 unless the longer side exceeds the window. Then it is
				// the integer ratio: a 4000 by 3000 photo on a 1080-wide window gives 4000 / 1080
				// = 3.
				option.inSampleSize = 2;
				if (pictureWidth > pictureHeight) {
					if (pictureWidth > windowWidth) {
						option.inSampleSize = pictureWidth / windowWidth;
					}
				} else {
					if (pictureHeight > windowHeight) {
						option.inSampleSize = pictureHeight / windowHeight;
					}
				}

				// The EXIF rotation is read from the file so the decoded bitmap can be turned
				// upright before cropping.
				int degree = AppUtil.getExifRotation(Environment.getExternalStorageDirectory() + "/faceImage.jpg");
				option.inJustDecodeBounds = false;
				bitmap = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/faceImage.jpg", option);

				if (bitmap == null) {
					ToastUtil.show("获取图片失败。。。");
					break;
				}
				bitmap = AppUtil.rotateBitmap(bitmap, degree);
				Uri bitmapUri = null;
				try {
					// When inserting into the media store throws, the file's own URI is used
					// instead.
					bitmapUri = Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, null,
							null));
				} catch (Exception e) {
					e.printStackTrace();
					bitmapUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory() + "/faceImage.jpg"));
				}
				if (bitmapUri != null) {
					PhotoHelper.cropImage(bitmapUri, this, screenWidth, (int) r);
				} else {
					ToastUtil.show("未找到存储卡，无法存储照片");
				}
			} else {
				ToastUtil.show("未找到存储卡，无法存储照片");
			}
			break;
		case 3:
			if (data != null) {
				RequestParams params = new RequestParams();
				params.addQueryStringParameter("LOGIN_TOKEN", AppUtil.getToken(this));
				params.addQueryStringParameter("USER_ID", AppUtil.getUserId(this));

				// The slot number 1 to 6, matching the type sent by deletePicture.
				params.addQueryStringParameter("type", String.valueOf(selectedIndex + 1));

				String path = AppUtil.getImagePathFromIntent(this, data);
				if (path != null) {
					setLoading(true);
					AppUtil.uploadFile(ImagePagerActivity2.this, path, ApiUrls.UPLOAD_PICTURE, null, params,
							new Activity2ResultCallback(this));
				}
			}
			break;
		default:
			break;
		}
	}

	public void deletePicture() {
		// Does nothing unless the delete click matched a slot.
		if(canDelete){
			setLoading(true);
			FormParams params = AppUtil.buildLoginParams(ImagePagerActivity2.this);
			params.addParam("type", String.valueOf(selectedIndex + 1));

			RequestHelper.post(ApiUrls.DELETE_PICTURE, this, params, new DeletePhotoCallback(this));
		}
		
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		// Stores the pager position under STATE_POSITION.
		outState.putInt("STATE_POSITION", viewPager.getCurrentItem());
	}

	@Override
	public void onClick(int mWhich) {

	}

	/**
	 * Creates the dialog once and reuses it, and dismissing before any dialog exists does nothing.
	 */
	protected void setLoading(boolean isLoading) {
		if (isLoading) {
			if (loadingDialog == null) {
				loadingDialog = new SizedDialog(this);
			}
			loadingDialog.show();
		} else {
			if (loadingDialog != null) {
				loadingDialog.dismiss();
			}
		}

	}
}
