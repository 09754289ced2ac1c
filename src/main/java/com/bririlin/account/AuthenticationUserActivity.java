/*
 * Collects a real name, an ID number and photos of both sides of an ID card, and submits them for
 * verification. On create it reads the stored user ID and the endpoint URLs, then loads existing
 * certification info through a Volley request. Tapping a card image opens an image picker. A
 * chosen gallery image or camera photo goes through the system crop action into a 360 by 224 file,
 * and the crop result is uploaded for whichever side was picked last. Submit validates the fields
 * and both upload flags before posting, and the certification field gates picking and the Back
 * key.
 */
package com.bririlin.account;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request.Method;
import com.android.volley.toolbox.ImageRequest;
import com.android.volley.toolbox.StringRequest;
import com.albefen.config.AppConfig;
import com.albefen.util.IdCardChecker;
import com.bririlin.api.ApiUrls;
import com.bririlin.cache.BitmapUtils;
import com.bririlin.helper.Validator;
import com.bririlin.jianzhidaren.BaseActivity;
import com.bririlin.jianzhidaren.R;
import com.rallano.model.IdentityVerification;
import com.bririlin.ui.widget.DialogBuilder;
import com.bririlin.ui.widget.IntClickCallback;

import java.io.File;
import java.io.IOException;

public class AuthenticationUserActivity extends BaseActivity implements
		DialogInterface.OnCancelListener, View.OnClickListener, IntClickCallback {
	EditText idInput, nameInput;

	String userId, userIdKey;
	private String apiUrl, submitUrl, frontUrl, backUrl, uploadUrl;
	/**
	 * Checked by validateInput, which refuses submission until both are true.
	 */
	public boolean backUploaded, frontUploaded;

	ImageView frontImageView, backImageView;
	Button submitButton;
	TextView tipView, idTipView;
	ScrollView scrollView;
	LinearLayout contentLayout;
	private TextView skipView;
	private ProgressBar frontProgress, backProgress;
	private SharedPreferences prefs;
	private String pendingText = "";
	/**
	 * 1 for the front side and 2 for the back. It is set before the picker opens and read when the
	 * crop result arrives, to choose the image view, progress bar and upload field.
	 */
	private int uploadType = 1;
	/**
	 * Holds the decoded camera photo and is recycled in onDestroy.
	 */
	private Bitmap bitmap = null;
	// 屏幕宽度
	int screenWidth;
	// 用户信息
	String realName, idNumber;

	/**
	 * Zero until set. A value of 1 blocks re-picking the images, and 0 or 3 make Back ask before
	 * leaving.
	 */
	int certification;

	IdentityVerification response;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features have to be requested before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.authentication_user_layout);
		Display display = getWindowManager().getDefaultDisplay();
		screenWidth = display.getWidth();
		// An absent userId reads as an empty string, and that value is sent with each upload.
		prefs = getSharedPreferences("jrdr.setting", MODE_PRIVATE);
		userId = prefs.getString("userId", "");
		// The URLs are set before loadUserInfo runs, because that method reads apiUrl.
		apiUrl = ApiUrls.CERTIFICATION_INFO;
		submitUrl = ApiUrls.CERTIFICATION_SUBMIT;
		frontUrl=ApiUrls.IDENTITY_FRONT_UPLOAD;
		backUrl=ApiUrls.IDENTITY_BACK_UPLOAD;
		userIdKey = "user_id";

		initViews();
		loadUserInfo();
	}

	private void initViews() {
		frontProgress = (ProgressBar) findViewById(R.id.front_pb);
		backProgress = (ProgressBar) findViewById(R.id.back_pb);
		scrollView = (ScrollView) findViewById(R.id.scrollview);
		contentLayout = (LinearLayout) findViewById(R.id.auth_layout);
		tipView = (TextView) findViewById(R.id.auth_tip);
		idTipView = (TextView) findViewById(R.id.auth_id_tip);
		nameInput = (EditText) findViewById(R.id.auth_name_input);
		idInput = (EditText) findViewById(R.id.promp_action);
		submitButton = (Button) findViewById(R.id.btn_submit);
		submitButton.setOnClickListener(this);

		frontImageView = (ImageView) findViewById(R.id.auth_front_image);
		frontImageView.setOnClickListener(this);

		backImageView = (ImageView) findViewById(R.id.auth_back_image);
		backImageView.setOnClickListener(this);

		skipView = (TextView) findViewById(R.id.adlist_back);
		skipView.setOnClickListener(new AuthenticationBackListener(this));

	}

	public void loadUserInfo() {
		showWait(true);
		StringRequest request = new AuthenticationUserInfoRequest(this,
				Method.POST, apiUrl, new AuthenticationUserInfoListener(this),
				new AuthenticationUserWaitErrorListener(this));
		// Each request here times out after AppConfig.TIMEOUT_SECONDS seconds and is retried once.
		// The retry keeps the same timeout because the backoff multiplier is 1.
		queue.add(request);
		request.setRetryPolicy(new DefaultRetryPolicy(
				AppConfig.TIMEOUT_SECONDS * 1000, 1, 1f));

	}

	public void submitAuthentication() {
		// The text goes into fields first because validateInput reads realName and idNumber rather
		// than the inputs.
		this.realName = nameInput.getText().toString();
		this.idNumber = idInput.getText().toString();
		if (validateInput()) {
			showWait(true);
			StringRequest request = new AuthenticationUserRequest(this,
					Method.POST, submitUrl,
					new AuthenticationSubmitListener(this),
					new AuthenticationSubmitErrorListener(this));
			queue.add(request);

			request.setRetryPolicy(new DefaultRetryPolicy(
					AppConfig.TIMEOUT_SECONDS * 1000, 1, 1f));
		}

	}

	public boolean validateInput() {
		// Checks run in order and stop at the first failure, which is shown as a toast. The order
		// is: a name that is blank after trimming, a blank ID number, an ID rejected by
		// IdCardChecker, then a missing front or back upload.
		if (realName == null || realName.trim().length() <= 0) {
			showToast("姓名不能为空");
			return false;
		}
		if (!Validator.isNotBlank(idNumber)) {
			showToast("请输入正确的身份证号码");
			return false;
		} else {
			String idCardError = IdCardChecker.validate(idNumber);
			// IdCardChecker returns an error message. Any result other than the empty string
			// rejects the ID and is shown as it is.
			if (!"".equals(idCardError)) {
				showToast(idCardError);
				return false;
			}
		}
		if (!frontUploaded) {
			showToast("请上传身份证正面照片");
			return false;
		}
		if (!backUploaded) {
			showToast("请上传身份证背面照片");
			return false;
		}
		return true;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is always consumed here: it either asks before leaving or finishes directly. Other
		// keys keep their default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (certification == 0 || certification == 3) {
				showExitDialog();
			} else {
				finish();
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * 提示退出提交
	 */
	public void showExitDialog() {
		DialogBuilder builder = new DialogBuilder(this);
		builder.setMessage("完成实名认证，会增大您被成功录用的概率哦！");
		builder.setTitle("温馨提示");
		builder.setNegativeButton("下次再说", new AuthenticationUserExitDialogListener(this));
		builder.setPositiveButton("完成认证", new AuthenticationUserDismissListener(this));
		Dialog dialog = builder.create();
		dialog.show();

	}

	final void showAlertDialog(String msg, String title, String btnText) {
		DialogBuilder dialog = new DialogBuilder(this);
		dialog.setMessage(msg);
		dialog.setTitle(title);
		dialog.setPositiveButton(btnText, new AuthDismissListener(this));
		Dialog alart = dialog.create();
		alart.show();
	}

	public void showSubmitSuccess() {
		DialogBuilder builder = new DialogBuilder(this);
		builder.setMessage("您的实名认证申请已经成功提交， 系统将在1至2个工作日内审核");
		builder.setTitle("提交成功");
		builder.setPositiveButton("确 定", new AuthDismissFinishListener(this));
		Dialog dialog = builder.create();
		dialog.show();
	}

	public void pickFrontImage() {
		uploadType = 1;
		uploadUrl=frontUrl;
		BitmapUtils.showImagePicker(this, this, this, this);
	}

	public void pickBackImage() {
		uploadType = 2;
		uploadUrl=backUrl;
		BitmapUtils.showImagePicker(this, this, this, this);
	}

	// 裁剪图片尺寸，
	private void cropImage(Uri uri, int outputX, int outputY) {
		// The crop writes to cropImage.jpg, which AppConfig also keeps. The result comes
		// back with request code 2.
		AppConfig.cropImageUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "cropImage.jpg"));
		// The aspect ratio equals the output size, so the crop box keeps the 360 by 224 shape the
		// callers ask for. With return-data false, the image is written to cropImageUri instead of
		// being returned in the intent.
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", outputX);
		intent.putExtra("aspectY", outputY);
		intent.putExtra("outputX", outputX);
		intent.putExtra("outputY", outputY);
		intent.putExtra("noFaceDetection", true);
		intent.putExtra("return-data", false);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, AppConfig.cropImageUri);
		startActivityForResult(intent, 2);

	}

	/**
	 * Maps the EXIF orientation to a rotation in degrees: 3 gives 180, 6 gives 90 and 8 gives 270.
	 * Any other value, a missing tag (read as 1) or a read error gives 0.
	 */
	private int readExifRotation(String filepath) {
		int degree = 0;

		try {
			ExifInterface e = new ExifInterface(filepath);
			int orientation = e.getAttributeInt("Orientation", 1);
			switch (orientation) {
			case 3:
				degree = 180;
				break;
			case 6:
				degree = 90;
				break;
			case 8:
				degree = 270;
			}
		} catch (IOException ex) {
			ex.printStackTrace();
		}

		return degree;
	}

	/**
	 * Returns the rotated copy, or the input itself if the copy runs out of memory. The input is
	 * recycled only when a different bitmap comes back, so callers must use only the returned one.
	 */
	private Bitmap rotateBitmap(Bitmap bitmap, int degree) {
		Matrix m = new Matrix();
		m.postRotate((float) degree);

		Bitmap result;
		try {
			result = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
					bitmap.getHeight(), m, true);
		} catch (OutOfMemoryError error) {
			result = null;
		}

		if (result == null) {
			result = bitmap;
		}

		if (bitmap != result) {
			bitmap.recycle();
		}

		return result;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A cancelled result does nothing here except pass through to super.
		if (resultCode != RESULT_CANCELED) {
			switch (requestCode) {
			// Request 0 carries a chosen image URI, which goes straight to cropping.
			case 0:
				if (data.getData() != null) {
					cropImage(data.getData(), 360, 224);
				} else {
					showToast("获取图片失败。。。");
				}
				break;
			// Request 1 means the camera wrote faceImage.jpg to external storage. Without mounted
			// storage, nothing is decoded.
			case 1:
				File file;
				if (Validator.isSdcardMounted()) {
					file = new File(Environment.getExternalStorageDirectory()
							+ "/faceImage.jpg");
				} else {
					showToast("未找到存储卡，无法存储照片");
					break;
				}
				BitmapFactory.Options options = new BitmapFactory.Options();
				// This first decode reads only the dimensions; the pixels are decoded after
				// inSampleSize is chosen.
				options.inJustDecodeBounds = true;
				bitmap = BitmapFactory.decodeFile(
						Environment.getExternalStorageDirectory()
								+ "/faceImage.jpg", options);
				int imageWidth = options.outWidth;
				int imageHeight = options.outHeight;

				Display display = getWindowManager().getDefaultDisplay();
				int screenWidth = display.getWidth();
				int screenHeight = display.getHeight();
				// The sample size starts at 2. It is replaced by the integer ratio only when the
				// longer side exceeds the screen along that axis: a 4000 by 3000 photo on a
				// 1080-wide screen gives 4000 / 1080 = 3.
				options.inSampleSize = 2;
				if (imageWidth > imageHeight) {
					if (imageWidth > screenWidth) {
						options.inSampleSize = imageWidth / screenWidth;
					}
				} else if (imageHeight > screenHeight) {
					options.inSampleSize = imageHeight / screenHeight;
				}
				int rotateDegree = readExifRotation(Environment
						.getExternalStorageDirectory() + "/faceImage.jpg");
				options.inJustDecodeBounds = false;
				bitmap = BitmapFactory.decodeFile(Environment
						.getExternalStorageDirectory() + "/faceImage.jpg",
						options);
				if (bitmap == null) {
					showToast("获取图片失败。。。");
					break;
				}
				bitmap = rotateBitmap(bitmap, rotateDegree);
				Uri path;
				// The rotated bitmap is inserted into the media store and the returned URI is
				// cropped. If that step throws, the camera file's own URI is cropped instead.
				try {
					path = Uri.parse(MediaStore.Images.Media.insertImage(
							getContentResolver(), bitmap, null, null));
				} catch (Exception e) {
					e.printStackTrace();
					path = Uri.fromFile(file);
				}

				if (path != null) {
					cropImage(path, 360, 224);
				} else {
					showToast("未找到存储卡，无法存储照片");
				}
				break;
			// Request 2 is the crop result. The side picked last decides the image view, progress
			// bar and form field, and its progress bar is shown before the upload starts.
			case 2:
				if (data != null) {
					if (uploadType == 1) {
						frontProgress.setVisibility(View.VISIBLE);
						BitmapUtils.uploadCroppedImage(this, data, frontImageView,
								uploadUrl, 
								null, null, null, "identity_font", null,
								"user_id", userId, frontProgress);
					
						
					} else if (uploadType == 2) {
						backProgress.setVisibility(View.VISIBLE);
						BitmapUtils.uploadCroppedImage(this, data, backImageView,
								uploadUrl, null, null, null,
								"identity_verso", null, "user_id", userId,
								backProgress);
					}

				}
				break;
			default:
				break;
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	public void loadImage(String imageUrl, ImageView imageView, int baseWidth) {
		// The image is decoded at most 300 by 200 in ARGB_8888, and AuthImageListener gets the
		// base width and the target view.
		ImageRequest request = new ImageRequest(imageUrl,
				new AuthImageListener(this, baseWidth, imageView), 300,
				200, Bitmap.Config.ARGB_8888, new AuthenticationUserErrorListener(
						this));
		queue.add(request);
		request.setRetryPolicy(new DefaultRetryPolicy(
				AppConfig.TIMEOUT_SECONDS * 1000, 1, 1f));
	}

	@Override
	public void onCancel(DialogInterface dialog) {

	}

	@Override
	public void onClick(int index) {

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Frees the camera bitmap kept in the field, if one was decoded.
		if (bitmap != null) {
			bitmap.recycle();
			bitmap = null;
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_submit:
				submitAuthentication();
				break;
			case R.id.auth_front_image:
				// While certification is 1 the card images cannot be replaced; the submit button
				// is not gated here.
				if (certification != 1) {
					pickFrontImage();
				}
				break;
			case R.id.auth_back_image:
				if (certification != 1) {
					pickBackImage();
				}
				break;
		}
	}
}
