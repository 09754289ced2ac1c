/*
 * Manages up to six resume photos for the signed-in user. It shows the saved photos, opens a
 * viewer for a filled slot, and for an empty slot picks, rotates, crops and uploads a picture. The
 * user id from the jrdr.setting preferences drives everything, and onResume fetches the photo data
 * with a POST request whenever that id is set. Tapping an empty slot records its number in
 * pictureType and opens a picker. Results come back through onActivityResult: code 0 carries an
 * image URI, 1 means an image was written to faceImage.jpg on external storage, and 2 carries the
 * cropped image, which is uploaded into the slot named by pictureType.
 */
package com.albefen.resume;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request.Method;
import com.android.volley.toolbox.ImageRequest;
import com.android.volley.toolbox.StringRequest;
import com.albefen.config.AppConfig;
import com.bririlin.api.ApiUrls;
import com.bririlin.common.ToastUtil;
import com.bririlin.cache.BitmapUtils;
import com.bririlin.helper.Validator;
import com.bririlin.jianzhidaren.BaseActivity;
import com.bririlin.jianzhidaren.R;
import com.bririlin.model.MyResume;
import com.bririlin.senab.us.image.ImagePagerActivity;
import com.bririlin.ui.widget.IntClickCallback;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class MyResumeWritePhotoActivity extends BaseActivity implements
		DialogInterface.OnCancelListener, View.OnClickListener, IntClickCallback {

	private TextView backButton;
	private Button nextButton;
	private SharedPreferences prefs;
	private ProgressBar progressBar;
	/**
	 * Holds the six picture paths; the display methods read it, and onClick uses it to choose
	 * between viewing and picking.
	 */
	MyResume resume = new MyResume();
	/**
	 * Last decoded camera bitmap; it is recycled in onDestroy.
	 */
	private Bitmap tempBitmap = null;
	private ImageView picture1View;
	private ImageView picture2View;
	private ImageView picture3View;
	private ImageView picture4View;
	private ImageView picture5View;
	private ImageView picture6View;
	private LinearLayout pictureContainer;
	/**
	 * URI of the rotated camera image that is handed to the crop step.
	 */
	Uri photoUri = null;
	String userId;
	/**
	 * Reset to 0 by fetchResume and raised once per non-empty picture in loadPicturesFromPrefs.
	 */
	int loadedCount;
	/**
	 * Slot number "1" to "6" of the empty slot last tapped. The crop result (code 2) uploads into
	 * the view for this slot and is ignored while this is null.
	 */
	String pictureType;

	String pictureUrl1 = "";
	String pictureUrl2 = "";
	String pictureUrl3 = "";
	String pictureUrl4 = "";
	String pictureUrl5 = "";
	String pictureUrl6 = "";
	/**
	 * The array copies the six empty strings when it is built, so later assignments to
	 * pictureUrl1..6 do not reach it; loadPicturesFromPrefs therefore writes each index too. Slots
	 * without a picture stay empty here, and the viewer always receives all six entries.
	 */
	String[] pictureUrls = { pictureUrl1, pictureUrl2, pictureUrl3,
			pictureUrl4, pictureUrl5, pictureUrl6 };

	private String dataUrl;
	private String uploadUrl;

	/**
	 * Display width in pixels, used as the crop width. The crop height is 1.2 times this, so a
	 * width of 1080 gives 1296.
	 */
	int screenWidth;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_resume_write_photo);
		// The same preference file supplies the user id here and the per-user pic_N keys read in
		// loadPicturesFromPrefs.
		prefs = getSharedPreferences("jrdr.setting", Context.MODE_PRIVATE);
		userId = prefs.getString("userId", "");
		dataUrl = ApiUrls.resumePhotoUrl;
		uploadUrl = ApiUrls.uploadPhotoUrl;
		initViews();
		screenWidth = getWindowManager().getDefaultDisplay().getWidth();

	}

	private void initViews() {

		picture1View = (ImageView) findViewById(R.id.image_photo_1);
		picture1View.setOnClickListener(this);
		picture2View = (ImageView) findViewById(R.id.image_photo_2);
		picture2View.setOnClickListener(this);
		picture3View = (ImageView) findViewById(R.id.image_photo_3);
		picture3View.setOnClickListener(this);
		picture4View = (ImageView) findViewById(R.id.image_photo_4);
		picture4View.setOnClickListener(this);
		picture5View = (ImageView) findViewById(R.id.image_photo_5);
		picture5View.setOnClickListener(this);
		picture6View = (ImageView) findViewById(R.id.image_photo_6);
		picture6View.setOnClickListener(this);
		backButton = (TextView) findViewById(R.id.back_button);
		backButton.setOnClickListener(this);
		nextButton = (Button) findViewById(R.id.finish_button);
		nextButton.setOnClickListener(this);
		pictureContainer = (LinearLayout) findViewById(R.id.picture_container);
		progressBar = (ProgressBar) findViewById(R.id.progress);
	}

	protected void onResume() {
		super.onResume();
		// Fetching runs on every resume, so coming back from the picker, cropper or viewer reloads
		// the photos; an empty or blank id skips it.
		if (userId != null && !"".equals(userId.trim())) {
			fetchResume();
		}
	}

	/**
	 * Shows each of the six pictures from resume, or an add-photo placeholder drawable when its
	 * path is null or empty, then sets pictureContainer's visibility.
	 */
	final void refreshPictures() {
		if (resume != null) {
			if (resume.getPicture_1() != null
					&& !"".equals(resume.getPicture_1())) {
				loadPictureInto(resume.getPicture_1(), picture1View);
			} else {
				picture1View.setImageResource(R.drawable.add_photo_normal);
			}

			if (resume.getPicture_2() != null
					&& !"".equals(resume.getPicture_2())) {
				loadPictureInto(resume.getPicture_2(), picture2View);
			} else {
				picture2View.setImageResource(R.drawable.add_photo_normal_2);
			}

			if (resume.getPicture_3() != null
					&& !"".equals(resume.getPicture_3())) {
				loadPictureInto(resume.getPicture_3(), picture3View);
			} else {
				picture3View.setImageResource(R.drawable.add_photo_normal_1);
			}

			if (resume.getPicture_4() != null
					&& !"".equals(resume.getPicture_4())) {
				loadPictureInto(resume.getPicture_4(), picture4View);
			} else {
				picture4View.setImageResource(R.drawable.add_photo_normal_3);
			}

			if (resume.getPicture_5() != null
					&& !"".equals(resume.getPicture_5())) {
				loadPictureInto(resume.getPicture_5(), picture5View);
			} else {
				picture5View.setImageResource(R.drawable.add_photo_normal_3);
			}

			if (resume.getPicture_6() != null
					&& !"".equals(resume.getPicture_6())) {
				loadPictureInto(resume.getPicture_6(), picture6View);
			} else {
				picture6View.setImageResource(R.drawable.add_photo_normal_3);
			}

		}

		// Hidden by default. Any of pictures 4 to 6 being set, or all of 1 to 3 being set, makes
		// it visible; with only 1 and 2 set it stays hidden.
		pictureContainer.setVisibility(View.GONE);

		if (resume.getPicture_4() != null
				&& !"".equals(resume.getPicture_4())) {
			pictureContainer.setVisibility(View.VISIBLE);
		}

		if (resume.getPicture_5() != null
				&& !"".equals(resume.getPicture_5())) {
			pictureContainer.setVisibility(View.VISIBLE);
		}

		if (resume.getPicture_6() != null
				&& !"".equals(resume.getPicture_6())) {
			pictureContainer.setVisibility(View.VISIBLE);
		}
		
		Log.e("p1:p2:p3", resume.getPicture_1()+","+resume.getPicture_2()+","+resume.getPicture_3());
		
		if (resume.getPicture_1() != null
				&& !"".equals(resume.getPicture_1())
				&& resume.getPicture_2() != null
				&& !"".equals(resume.getPicture_2()) && resume.getPicture_3() != null
				&& !"".equals(resume.getPicture_3())) {
			pictureContainer.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 读取图片属性：旋转的角度
	 * 
	 * @param imagePath
	 *            图片绝对路径
	 * @return degree旋转的角度
	 */
	private int getExifRotation(String imagePath) {
		// Stays 0 for a normal or unlisted orientation and when the file can't be read; rotating
		// by 0 leaves the image as it is.
		int degree = 0;
		try {
			// 从指定路径下读取图片，并获取其EXIF信息
			ExifInterface exifInterface = new ExifInterface(imagePath);
			// 获取图片的旋转信息
			int orientation = exifInterface.getAttributeInt(
					ExifInterface.TAG_ORIENTATION,
					ExifInterface.ORIENTATION_NORMAL);
			switch (orientation) {
			case ExifInterface.ORIENTATION_ROTATE_90:
				degree = 90;
				break;
			case ExifInterface.ORIENTATION_ROTATE_180:
				degree = 180;
				break;
			case ExifInterface.ORIENTATION_ROTATE_270:
				degree = 270;
				break;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return degree;
	}

	/**
	 * 旋转图片
	 * 
	 * @param bitmap
	 * @param degree
	 * @return Bitmap
	 */
	private Bitmap rotateBitmap(Bitmap bitmap, int degree) {
		// 旋转图片 动作
		Matrix matrix = new Matrix();
		matrix.postRotate(degree);
		Bitmap rotatedBitmap = null;
		try {
			rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0,
					bitmap.getWidth(), bitmap.getHeight(), matrix, true);

		} catch (java.lang.OutOfMemoryError e) {
			// fall back to the unrotated bitmap below
		}
		// If building the rotated copy ran out of memory, the input bitmap is returned unchanged.
		if (rotatedBitmap == null) {
			rotatedBitmap = bitmap;
		}
		// When a new bitmap was made, the input is recycled, so callers must use only the returned
		// bitmap afterwards.
		if (bitmap != rotatedBitmap) {
			bitmap.recycle();
		}
		return rotatedBitmap;
	}

	protected void onDestroy() {
		super.onDestroy();
		// Frees the camera bitmap's pixels as the activity goes away.
		if (tempBitmap != null) {
			tempBitmap.recycle();
			tempBitmap = null;
		}
	}

	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// 0 is RESULT_CANCELED, so a cancelled picker, camera or crop step ends here.
		if (resultCode == 0) {
			return;
		}

		switch (requestCode) {

		case 0:
			// A picked image is sent straight to cropping at screen width by 1.2 times that
			// height.
			if (data.getData() != null) {
				BitmapUtils.cropImage(data.getData(), this, screenWidth,
						(int) (Double.valueOf(screenWidth) * 1.2));
			} else {
				ToastUtil.show("获取图片失败。。。");
			}

			break;
		case 1:
			// The camera path needs external storage, where the shot is expected as faceImage.jpg.
			if (Validator.isSdcardMounted()) {
				double heightRatio = Double.valueOf(screenWidth) * 1.2;

				BitmapFactory.Options options = new BitmapFactory.Options();

				// The first decode reads only the dimensions into options; no pixels are decoded
				// in this mode.
				options.inJustDecodeBounds = true;
				tempBitmap = BitmapFactory.decodeFile(
						Environment.getExternalStorageDirectory()
								+ "/faceImage.jpg", options);

				int w = options.outWidth;
				int h = options.outHeight;

				Display currentDisplay = getWindowManager().getDefaultDisplay();
				int dw = currentDisplay.getWidth();
				int dh = currentDisplay.getHeight();

				// The sample size defaults to 2. It is replaced by the integer ratio of the
				// image's longer side to the matching display side when that side is larger. For
				// example, a 4000x3000 shot on a 1080-wide display gives 4000/1080 = 3, and the
				// decoder rounds this down to a power of two.
				int widthScale = 2;
				options.inSampleSize = widthScale;

				if (w > h) {
					if (w > dw) {
						options.inSampleSize = w / dw;
					}
				} else {
					if (h > dh) {
						options.inSampleSize = h / dh;
					}
				}

				// The rotation is read from the file's EXIF data so the decoded bitmap can be
				// turned upright.
				int degree = getExifRotation(Environment
						.getExternalStorageDirectory() + "/faceImage.jpg");

				options.inJustDecodeBounds = false;
				tempBitmap = BitmapFactory.decodeFile(
						Environment.getExternalStorageDirectory()
								+ "/faceImage.jpg", options);

				// A failed decode shows a toast and leaves this case.
				if (tempBitmap == null) {
					ToastUtil.show("获取图片失败。。。");
					break;
				}
				// The field now holds the rotated bitmap; the unrotated one was recycled if a copy
				// was made.
				tempBitmap = rotateBitmap(tempBitmap, degree);
				try {
					// insertImage stores the rotated bitmap in the media store and returns its URI
					// string. If this throws, including when parsing a null result, the crop falls
					// back to the unrotated file on disk.
					photoUri = Uri.parse(MediaStore.Images.Media.insertImage(
							getContentResolver(), tempBitmap, null, null));
				} catch (Exception e) {
					e.printStackTrace();
					photoUri = Uri.fromFile(new File(Environment
							.getExternalStorageDirectory() + "/faceImage.jpg"));
				}

				if (null != photoUri) {
					BitmapUtils.cropImage(photoUri, this, screenWidth,
							(int) heightRatio);
				} else {
					showToast("未找到存储卡，无法存储照片");
				}
			} else {
				showToast("未找到存储卡，无法存储照片");
			}
			break;
		case 2:

			// Each branch uploads the cropped result for one slot, sending the type and user_id
			// values and passing along the progress bar it just made visible. An unknown type or
			// null data does nothing.
			if (data != null && pictureType != null) {
				if (pictureType.equals("1")) {
					progressBar.setVisibility(View.VISIBLE);
					BitmapUtils.uploadPicture(this, data,
							picture1View, uploadUrl, null, "type", pictureType,
							"file", null, "user_id", userId, progressBar);
				}
				if (pictureType.equals("2")) {
					progressBar.setVisibility(View.VISIBLE);
					BitmapUtils.uploadPicture(this, data,
							picture2View, uploadUrl, null, "type", pictureType,
							"file", null, "user_id", userId, progressBar);
				}
				if (pictureType.equals("3")) {
					progressBar.setVisibility(View.VISIBLE);
					BitmapUtils.uploadPicture(this, data,
							picture3View, uploadUrl, null, "type", pictureType,
							"file", null, "user_id", userId, progressBar);
				}
				if (pictureType.equals("4")) {
					progressBar.setVisibility(View.VISIBLE);
					BitmapUtils.uploadPicture(this, data,
							picture4View, uploadUrl, null, "type", pictureType,
							"file", null, "user_id", userId, progressBar);
				}
				if (pictureType.equals("5")) {
					progressBar.setVisibility(View.VISIBLE);
					BitmapUtils.uploadPicture(this, data,
							picture5View, uploadUrl, null, "type", pictureType,
							"file", null, "user_id", userId, progressBar);
				}
				if (pictureType.equals("6")) {
					progressBar.setVisibility(View.VISIBLE);
					BitmapUtils.uploadPicture(this, data,
							picture6View, uploadUrl, null, "type", pictureType,
							"file", null, "user_id", userId, progressBar);
				}
			}

			break;
		default:
			break;
		}

	}

	/**
	 * Opens the image viewer on all six URLs at the given index. Request code 100 has no case in
	 * onActivityResult, so its return only leads to the refetch in onResume.
	 */
	private void openImagePager(int position, String[] pictures) {
		Intent intent = new Intent();
		intent.setClass(this, ImagePagerActivity.class);
		intent.putExtra("image_urls", pictures);
		intent.putExtra("image_index", position);
		startActivityForResult(intent, 100);
	}

	@Override
	public void onCancel(DialogInterface dialog) {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_button:
			finish();
			break;
		// A filled slot opens the viewer at its index (0 to 5); an empty one stores the slot in
		// pictureType and shows the picker, with the activity as context and as each callback.
		case R.id.image_photo_1:
			if (resume != null && resume.getPicture_1() != null
					&& !"".equals(resume.getPicture_1())) {
				openImagePager(0, pictureUrls);
			} else {
				pictureType = "1";

				BitmapUtils.showPhotoPicker(this, this, this, this);
			}

			break;
		case R.id.image_photo_2:
			if (resume != null && resume.getPicture_2() != null
					&& !"".equals(resume.getPicture_2())) {
				openImagePager(1, pictureUrls);
			} else {
				pictureType = "2";

				BitmapUtils.showPhotoPicker(this, this, this, this);
			}

			break;
		case R.id.image_photo_3:
			if (resume != null && resume.getPicture_3() != null
					&& !"".equals(resume.getPicture_3())) {
				openImagePager(2, pictureUrls);
			} else {
				pictureType = "3";
				BitmapUtils.showPhotoPicker(this, this, this, this);
			}

			break;
		case R.id.image_photo_4:
			if (resume != null && resume.getPicture_4() != null
					&& !"".equals(resume.getPicture_4())) {
				openImagePager(3, pictureUrls);
			} else {
				pictureType = "4";
				BitmapUtils.showPhotoPicker(this, this, this, this);
			}

			break;
		case R.id.image_photo_5:
			if (resume != null && resume.getPicture_5() != null
					&& !"".equals(resume.getPicture_5())) {
				openImagePager(4, pictureUrls);
			} else {
				pictureType = "5";
				BitmapUtils.showPhotoPicker(this, this, this, this);
			}

			break;
		case R.id.image_photo_6:
			if (resume != null && resume.getPicture_6() != null
					&& !"".equals(resume.getPicture_6())) {
				openImagePager(5, pictureUrls);
			} else {
				pictureType = "6";
				BitmapUtils.showPhotoPicker(this, this, this, this);
			}

			break;
		// Finishing falls through to default, which only breaks.
		case R.id.finish_button:
			finish();
		default:
			break;
		}
	}

	/**
	 * Clears the counter and shows the wait indicator before queuing a POST to the resume photo
	 * URL. The request and its success and error listeners all receive the activity. The retry
	 * policy sets a timeout of AppConfig.timeoutSeconds in milliseconds, one retry and a backoff
	 * multiplier of 1.
	 */
	public void fetchResume() {

		loadedCount = 0;
		showWait(true);

		StringRequest req = new BankFinishClickListener(this,
				Method.POST, dataUrl, new ResumePhotoListener(this),
				new ResumePhotoErrorListener(this));
		queue.add(req);
		req.setRetryPolicy(new DefaultRetryPolicy(AppConfig.timeoutSeconds * 1000, 1,
				1.0f));
	}

	/**
	 * Copies this user's six stored paths (keys userId + "pic_1" and so on) into resume and builds
	 * full viewer URLs by prefixing ApiUrls.IMAGE_HOST. It counts the filled slots and loads each
	 * picture or a no-photo placeholder. For example, with only pic_1 and pic_4 stored,
	 * loadedCount becomes 2, URLs go to indexes 0 and 3, and the container is shown.
	 */
	final void loadPicturesFromPrefs() {

		resume.setPicture_1(prefs.getString(userId + "pic_1", ""));
		resume.setPicture_2(prefs.getString(userId + "pic_2", ""));
		resume.setPicture_3(prefs.getString(userId + "pic_3", ""));
		resume.setPicture_4(prefs.getString(userId + "pic_4", ""));
		resume.setPicture_5(prefs.getString(userId + "pic_5", ""));
		resume.setPicture_6(prefs.getString(userId + "pic_6", ""));

		if (!"".equals(resume.getPicture_1())) {
			pictureUrl1 = ApiUrls.IMAGE_HOST + resume.getPicture_1();
			pictureUrls[0] = pictureUrl1;
			loadedCount++;
			loadPictureInto(resume.getPicture_1(), picture1View);
		} else {
			picture1View.setImageResource(R.drawable.no_photo_normal);
		}

		if (!"".equals(resume.getPicture_2())) {
			pictureUrl2 = ApiUrls.IMAGE_HOST + resume.getPicture_2();
			pictureUrls[1] = pictureUrl2;
			loadedCount++;
			loadPictureInto(resume.getPicture_2(), picture2View);
		} else {
			picture2View.setImageResource(R.drawable.no_photo_normal);
		}

		if (!"".equals(resume.getPicture_3())) {
			pictureUrl3 = ApiUrls.IMAGE_HOST + resume.getPicture_3();
			pictureUrls[2] = pictureUrl3;
			loadedCount++;
			loadPictureInto(resume.getPicture_3(), picture3View);
		} else {
			picture3View.setImageResource(R.drawable.no_photo_normal);
		}

		if (!"".equals(resume.getPicture_4())) {
			pictureUrl4 = ApiUrls.IMAGE_HOST + resume.getPicture_4();
			pictureUrls[3] = pictureUrl4;
			loadedCount++;
			loadPictureInto(resume.getPicture_4(), picture4View);
		} else {
			picture4View.setImageResource(R.drawable.no_photo_normal);
		}

		if (!"".equals(resume.getPicture_5())) {
			pictureUrl5 = ApiUrls.IMAGE_HOST + resume.getPicture_5();
			pictureUrls[4] = pictureUrl5;
			loadedCount++;
			loadPictureInto(resume.getPicture_5(), picture5View);
		} else {
			picture5View.setImageResource(R.drawable.no_photo_normal);
		}

		if (!"".equals(resume.getPicture_6())) {
			pictureUrl6 = ApiUrls.IMAGE_HOST + resume.getPicture_6();
			pictureUrls[5] = pictureUrl6;
			loadedCount++;
			loadPictureInto(resume.getPicture_6(), picture6View);
		} else {
			picture6View.setImageResource(R.drawable.no_photo_normal);
		}

		// Same visibility rule as refreshPictures: any of 4 to 6, or all of 1 to 3, shows the
		// container.
		pictureContainer.setVisibility(View.GONE);

		if (resume.getPicture_4() != null
				&& !"".equals(resume.getPicture_4())) {
			pictureContainer.setVisibility(View.VISIBLE);
		}

		if (resume.getPicture_5() != null
				&& !"".equals(resume.getPicture_5())) {
			pictureContainer.setVisibility(View.VISIBLE);
		}

		if (resume.getPicture_6() != null
				&& !"".equals(resume.getPicture_6())) {
			pictureContainer.setVisibility(View.VISIBLE);
		}

		if (resume.getPicture_1() != null
				&& !"".equals(resume.getPicture_1())
				&& resume.getPicture_2() != null
				&& !"".equals(resume.getPicture_2())
				&& resume.getPicture_3() != null
				&& !"".equals(resume.getPicture_3())) {
			pictureContainer.setVisibility(View.VISIBLE);
		}

	}

	/**
	 * Posts a PhotoLoadTask to the UI thread; if this is already the UI thread, runOnUiThread runs
	 * it immediately.
	 */
	private void loadPictureInto(String url, ImageView imageView) {
		runOnUiThread(new PhotoLoadTask(this, url, imageView));
	}

	/**
	 * Decodes the whole file, then scales it to exactly the requested size with separate x and y
	 * factors, so the aspect ratio is not kept. A 400x300 image asked for at 200x200 uses factors
	 * of 0.5 and about 0.667. Returns null when the file is missing or cannot be decoded.
	 */
	public static Bitmap decodeScaledFile(File file, int requiredWidth,
			int requiredHeight) {
		Bitmap scaledBitmap;
		try {
			Bitmap fullBitmap = BitmapFactory
					.decodeStream(new FileInputStream(file));
			if (fullBitmap == null) {
				return null;
			}
			int bitmapWidth = fullBitmap.getWidth();
			int bitmapHeight = fullBitmap.getHeight();

			Matrix m = new Matrix();
			float sx = ((float) requiredWidth / bitmapWidth);
			float sy = ((float) requiredHeight / bitmapHeight);
			m.postScale(sx, sy);
			scaledBitmap = Bitmap.createBitmap(fullBitmap, 0, 0, bitmapWidth,
					bitmapHeight, m, true);

		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return null;
		}
		return scaledBitmap;
	}

	/**
	 * Requests the image at IMAGE_HOST plus the relative path, which Volley decodes as ARGB_8888
	 * to fit within 300 by 200. The response listener gets the width, the target view and the
	 * relative path; errors go to a separate listener.
	 */
	public void loadThumbnail(String urlStr, ImageView imageView,
			int imageWidth) {
		String url = ApiUrls.IMAGE_HOST + urlStr;
		ImageRequest req = new ImageRequest(url, new PhotoResponseListener(
				this, imageWidth, imageView, urlStr), 300, 200,
				Config.ARGB_8888, new PhotoIgnoreErrorListener(this));
		queue.add(req);
		req.setRetryPolicy(new DefaultRetryPolicy(AppConfig.timeoutSeconds * 1000, 1,
				1.0f));
	}

	@Override
	public void onClick(int v) {
	}
}
