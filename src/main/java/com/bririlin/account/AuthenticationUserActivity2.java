/*
 * Runs the real-name verification form, which collects a name, an ID-card number and photos of the
 * front and back of the card. On create it reads the stored user id, binds the views and posts a
 * request for any existing verification record. Tapping a card image builds an upload URL for that
 * side, records the side in uploadType and opens an image chooser. A gallery pick or camera photo
 * is sent to the system crop action, and the cropped result is uploaded for the side in
 * uploadType. Submitting checks the name, the ID number and both image flags before posting.
 */
package com.bririlin.account;

import android.content.Context;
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
import android.os.Handler;
import android.provider.MediaStore;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.albefen.config.AppConfig;
import com.albefen.util.IdCardChecker;
import com.rallano.model.IdentityVerification;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.bririlin.api.ApiUrls;
import com.bririlin.cache.BitmapUtils;
import com.bririlin.callback.FormParams;
import com.bririlin.callback.RequestHelper;
import com.bririlin.helper.AppUtil;
import com.bririlin.helper.Validator;
import com.bririlin.jianzhidaren.BaseActivity;
import com.bririlin.jianzhidaren.R;
import com.bririlin.ui.widget.DialogBuilder;
import com.bririlin.ui.widget.IntClickCallback;

import java.io.File;
import java.io.IOException;

public class AuthenticationUserActivity2 extends BaseActivity implements
		DialogInterface.OnCancelListener, View.OnClickListener, IntClickCallback {

	private Button submitButton;
	private EditText nameEdit;
	private EditText identityEdit;

	private TextView skipView;
	private RelativeLayout backLayout;
	private ImageView fontImage;
	private ImageView versoImage;
	private ProgressBar fontProgress;
	private ProgressBar versoProgress;

	private String userName;
	private String identityNumber;

	/**
	 * Endpoints for the front and back uploads; uploadFontImage and uploadVersoImage add the login
	 * token and user id as query parameters to these.
	 */
	private String fontUploadUrl;
	private String versoUploadUrl;

	/**
	 * Built by the last upload method called and read when the crop result arrives, so the upload
	 * goes to the URL of the side the user tapped most recently.
	 */
	private String uploadUrl;

	/**
	 * 1 means front and 2 means back. It is set before the chooser opens and read in the crop
	 * result branch to pick the image view, progress bar and form field name. Any other value
	 * uploads nothing.
	 */
	private int uploadType = 1;
	private String userId;
	private String userIdKey;
	private SharedPreferences preferences;
	private String submitUrl;
	/**
	 * Read but not assigned in this class: 1 blocks both image taps, and 0 or 3 makes the back key
	 * show the leave prompt.
	 */
	int status;
	/**
	 * Holds the last decoded camera photo so onDestroy can recycle it.
	 */
	private Bitmap bitmap = null;

	Handler handler = new Handler(new AuthenticationUserActivity2Handler(this));
	/**
	 * Set true by fillInfo when the server record has a non-empty image path; validateInput
	 * refuses to submit while either flag is false.
	 */
	public boolean hasFontImage;
	public boolean hasVersoImage;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_autherticate_user2);
		preferences = getSharedPreferences("jrdr.setting",
				Context.MODE_PRIVATE);
		// The stored user id is later sent with every image upload under the key in userIdKey.
		userId = preferences.getString("userId", "");
		submitUrl = ApiUrls.SUBMIT_AUTH;
		fontUploadUrl = ApiUrls.UPLOAD_IDENTITY_FONT;
		versoUploadUrl = ApiUrls.UPLOAD_IDENTITY_VERSO;
		userIdKey = "user_id";

		// The views are bound before the info request is posted, so every field exists by the time
		// a response can arrive.
		initViews();
		loadAuthInfo();
	}

	private void initViews() {
		backLayout = (RelativeLayout) findViewById(R.id.authentiaction_back_layout);
		backLayout.setOnClickListener(this);
		fontProgress = (ProgressBar) findViewById(R.id.font_progress);
		versoProgress = (ProgressBar) findViewById(R.id.verso_progress);
		nameEdit = (EditText) findViewById(R.id.autherticate_name_edit);
		identityEdit = (EditText) findViewById(R.id.autherticate_identity_edit);
		submitButton = (Button) findViewById(R.id.autherticate_submit_button);
		submitButton.setOnClickListener(this);
		fontImage = (ImageView) findViewById(R.id.autherticate_font_image);
		fontImage.setOnClickListener(this);
		versoImage = (ImageView) findViewById(R.id.autherticate_verso_image);
		versoImage.setOnClickListener(this);
		skipView = (TextView) findViewById(R.id.authentic_skip_layout);
		skipView.setOnClickListener(new AuthenticationUserActivity2ClickListener(this));
	}

	/**
	 * A null record leaves the form unchanged. The flags are only ever set to true here, never
	 * reset. Both images are requested even when a path is null or empty, with face and front as
	 * the display options' drawables, so the flags, not the images shown, decide validation.
	 */
	void fillInfo(IdentityVerification account) {
		if (account != null) {
			nameEdit.setText(account.getName());
			identityEdit.setText(account.getIdentity());
			if (account.getIdentity_font()!=null&&!account.getIdentity_font().equals("")) {
				hasFontImage=true;				
			}
			if (account.getIdentity_verso()!=null&&!account.getIdentity_verso().equals("")) {
				hasVersoImage=true;				
			}
			
			ImageLoader.getInstance().displayImage(
					ApiUrls.IMAGE_HOST + account.getIdentity_font(),
					fontImage, AppUtil.getDisplayOptions(R.drawable.face));
			ImageLoader.getInstance().displayImage(
					ApiUrls.IMAGE_HOST + account.getIdentity_verso(),
					versoImage, AppUtil.getDisplayOptions(R.drawable.front));
		}

	}

	/**
	 * Shows the wait indicator and posts only the login parameters;
	 * AuthenticationUserActivity2ResponseCallback handles the reply.
	 */
	public void loadAuthInfo() {
		showWait(true);
		FormParams params = AppUtil.buildLoginParams(this);
		RequestHelper.post(ApiUrls.AUTH_INFO, this, params,
				new AuthenticationUserActivity2ResponseCallback(this));
	}

	public void submit() {
		// The fields are copied first because validateInput checks userName and identityNumber,
		// not the views. Only the name and number are posted, since the images are uploaded on
		// their own.
		userName = nameEdit.getText().toString();
		identityNumber = identityEdit.getText().toString();
		if (validateInput()) {
			showWait(true);
			FormParams params = AppUtil.buildLoginParams(this);
			params.addParam("name", userName);
			params.addParam("identity", identityNumber);
			RequestHelper.post(submitUrl, this, params,
					new AuthenticationUserActivity2Callback(this));
		}
	}

	/**
	 * Checks run in a fixed order and only the first failure is shown: a name that is non-blank
	 * after trimming, a non-blank ID number, an empty error from IdCardChecker, then the front
	 * flag and then the back flag. For example, a name of three spaces trims to length 0, so the
	 * name-required toast appears and the method returns false.
	 */
	public boolean validateInput() {
		boolean valid = false;
		if (userName != null && userName.trim().length() > 0) {
			if (Validator.isNotBlank(identityNumber)) {
				String error = IdCardChecker.getIdCardError(identityNumber);
				// Any non-empty text from the checker is shown to the user as the reason.
				if ("".equals(error)) {
					// The front (font) check runs before the back (verso) check.
					if (!hasFontImage) {
						showToast("请上传身份证正面照片");
					} else {
						if (!hasVersoImage) {
							showToast("请上传身份证背面照片");
						} else {
							valid = true;
						}

					}

				} else {
					showToast(error);
				}

			} else {
				showToast("请输入正确的身份证号码");
			}
		} else {
			showToast("姓名不能为空");
		}

		return valid;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Returning true consumes the back key, so the default handling does not also finish
			// the activity after the leave prompt opens.
			if (status == 0 || status == 3) {
				showLeaveDialog();
			} else {
				finish();
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Two-button prompt; the negative button gets AuthenticationUserActivity2ExitDialogListener
	 * and the positive button gets AuthenticationUserActivity2DialogDismissListener.
	 */
	public void showLeaveDialog() {
		DialogBuilder builder = new DialogBuilder(this);
		builder.setMessage("完成实名认证，会增大您被成功录用的概率哦！");
		builder.setTitle("温馨提示");
		builder.setNegativeButton("下次再说", new AuthenticationUserActivity2ExitDialogListener(this));
		builder.setPositiveButton("完成认证", new AuthenticationUserActivity2DialogDismissListener(this));
		builder.create().show();
	}

	final void showAlertDialog(String content, String title, String button_text) {
		DialogBuilder builder = new DialogBuilder(this);
		builder.setMessage(content);
		builder.setTitle(title);
		builder.setPositiveButton(button_text, new AuthenticationUserActivity2DialogCloseListener(this));
		builder.create().show();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The null check covers sessions where no camera photo was ever decoded; recycling frees
		// the pixel memory at once.
		if (bitmap != null) {
			bitmap.recycle();
			bitmap = null;
		}
	}

	@Override
	public void onClick(int buttonIndex) {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.autherticate_submit_button:
			submit();
			break;
		case R.id.authentiaction_back_layout:
			finish();
			break;
		case R.id.autherticate_font_image:
			// Status 1 ignores taps on both card images, so neither photo can be replaced in that
			// state.
			if (status != 1) {
				uploadFontImage();
			}
			break;
		case R.id.autherticate_verso_image:
			if (status != 1) {
				uploadVersoImage();
			}

			break;
		}
	}

	@Override
	public void onCancel(DialogInterface dialog) {

	}

	public void showSubmitSuccessDialog() {
		DialogBuilder builder = new DialogBuilder(this);
		builder.setMessage("您的实名认证申请已经成功提交， 系统将在1至2个工作日内审核");
		builder.setTitle("提交成功");
		builder.setPositiveButton("确 定", new AuthenticationUserActivity2FinishAllListener(this));
		builder.create().show();
	}

	public void uploadFontImage() {
		// The side is recorded before the chooser opens because the crop result is routed by
		// uploadType alone. The URL takes the form fontUploadUrl?LOGIN_TOKEN=token&USER_ID=id.
		uploadType = 1;

		StringBuilder sb = new StringBuilder();
		sb.append(fontUploadUrl).append("?").append("LOGIN_TOKEN=")
				.append(AppUtil.getToken(this)).append("&USER_ID=")
				.append(AppUtil.getUserId(this));
		uploadUrl = sb.toString();
		BitmapUtils.selectImage(this, this, this, this);
	}

	public void uploadVersoImage() {
		// The same as uploadFontImage, but it marks the back side and uses the back endpoint.
		uploadType = 2;

		StringBuilder sb = new StringBuilder();
		sb.append(versoUploadUrl).append("?").append("LOGIN_TOKEN=")
				.append(AppUtil.getToken(this)).append("&USER_ID=")
				.append(AppUtil.getUserId(this));
		uploadUrl = sb.toString();
		BitmapUtils.selectImage(this, this, this, this);
	}

	private void cropImage(Uri uri, int width, int height) {
		// The crop output path is kept in the shared static AppConfig.cropImageUri. The aspect
		// ratio and output size are both 360x224, the output goes to that file rather than back in
		// the result Intent, and the result returns with request code 3.
		AppConfig.cropImageUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "cropImage.jpg"));
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", width);
		intent.putExtra("aspectY", height);
		intent.putExtra("outputX", width);
		intent.putExtra("outputY", height);
		intent.putExtra("noFaceDetection", true);
		intent.putExtra("return-data", false);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, AppConfig.cropImageUri);
		startActivityForResult(intent, 3);
	}

	/**
	 * Maps the EXIF orientation to clockwise degrees. A missing tag, a flipped orientation or an
	 * IOException all give 0.
	 */
	private int readExifRotation(String absoluteFile) {
		int orientation = ExifInterface.ORIENTATION_NORMAL;
		int degree = 0;
		try {
			final ExifInterface exif = new ExifInterface(absoluteFile);
			orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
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
			default:
				break;
			}
		} catch (final IOException e) {
			e.printStackTrace();
		}
		return degree;
	}

	/**
	 * If createBitmap runs out of memory, the source bitmap is returned unrotated. The identity
	 * check stops the source from being recycled when it is the bitmap being returned.
	 */
	private Bitmap rotateBitmap(Bitmap bitmap, int degree) {
		Matrix m = new Matrix();
		m.postRotate(degree);
		Bitmap tempBitmap = null;
		try {
			tempBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
					bitmap.getHeight(), m, true);
		} catch (OutOfMemoryError e) {

		}
		if (tempBitmap == null) {
			tempBitmap = bitmap;
		}
		if (bitmap != tempBitmap) {
			bitmap.recycle();
		}
		return tempBitmap;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A cancelled result skips all handling, but the super call at the end still runs.
		if (resultCode != RESULT_CANCELED) {
			switch (requestCode) {
			// picked image
			case 1:
				// A gallery pick must carry a Uri; it is cropped to 360x224, and a missing Uri
				// only shows a failure toast.
				if (data.getData() != null) {
					cropImage(data.getData(), 360, 224);
				} else {
					showToast("获取图片失败。。。");
				}
				break;

			// captured photo stored on external storage
			case 2:
				// The camera photo is read from faceImage.jpg in the external storage root.
				if (Validator.isSdcardMounted()) {
					File f = new File(
							Environment.getExternalStorageDirectory()
									+ "/faceImage.jpg");
					BitmapFactory.Options opts = new BitmapFactory.Options();
					// A bounds-only decode fills outWidth and outHeight without allocating pixels,
					// so bitmap is not a usable image after this call.
					opts.inJustDecodeBounds = true;
					bitmap = BitmapFactory.decodeFile(Environment
							.getExternalStorageDirectory() + "/faceImage.jpg",
							opts);

					int sourceWidth = opts.outWidth;
					int sourceHeight = opts.outHeight;

					Display display = getWindowManager().getDefaultDisplay();
					int w = display.getWidth();
					int h = display.getHeight();

					// The sample size defaults to 2 and becomes the integer ratio of the longer
					// side to the matching screen side when that side is larger. For example, a
					// 3264x2448 photo on a 1080-wide screen gives 3264/1080 = 3, while a 2448x3264
					// photo on a 1920-high screen gives 1.
					int sampleSize = 2;
					if (sourceWidth > sourceHeight) {
						if (sourceWidth > w) {
							sampleSize = sourceWidth / w;
						}
					} else {
						if (sourceHeight > h) {
							sampleSize = sourceHeight / h;
						}
					}

					// The EXIF rotation is read separately because the pixels are decoded without
					// applying it.
					int rotation = readExifRotation(Environment
							.getExternalStorageDirectory() + "/faceImage.jpg");
					opts.inSampleSize = sampleSize;
					opts.inJustDecodeBounds = false;
					bitmap = BitmapFactory.decodeFile(Environment
							.getExternalStorageDirectory() + "/faceImage.jpg",
							opts);
					if (bitmap == null) {
						showToast("获取图片失败。。。");
						break;
					}
					// The rotated bitmap is inserted into the media store to get a Uri for the
					// crop action. If that throws, the fallback is the file Uri of the original,
					// unrotated faceImage.jpg.
					bitmap = rotateBitmap(bitmap, rotation);
					Uri uri = null;
					try {
						String imagePath = MediaStore.Images.Media
								.insertImage(getContentResolver(), bitmap,
										null, null);
						uri = Uri.parse(imagePath);
					} catch (Exception e) {
						e.printStackTrace();
						uri = Uri.fromFile(f);
					}
					if (uri != null) {
						cropImage(uri, 360, 224);
					} else {
						showToast("未找到存储卡，无法存储照片");
					}
				} else {
					showToast("未找到存储卡，无法存储照片");
				}
				break;

			// cropped image
			case 3:
				// The cropped image is uploaded with the form field identity_font or
				// identity_verso plus the user id pair, and the matching progress bar is shown
				// before the call.
				if (data != null) {
					if (uploadType == 1) {
						fontProgress.setVisibility(View.VISIBLE);
						BitmapUtils.uploadImageFromIntent(this, data,
								fontImage, uploadUrl, null, null, null,
								"identity_font", null, userIdKey, userId, fontProgress);
					} else {
						if (uploadType == 2) {
							versoProgress.setVisibility(View.VISIBLE);
							BitmapUtils.uploadImageFromIntent(this, data,
									versoImage, uploadUrl, null, null, null,
									"identity_verso", null, userIdKey, userId,versoProgress);
						}
					}
				}
				break;
			}
		}

		super.onActivityResult(requestCode, resultCode, data);
	}

}
