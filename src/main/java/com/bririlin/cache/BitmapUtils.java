/*
 * Picture helpers for activities and fragments: resizing, rounding corners and sampled decoding of
 * bitmaps, a three-button dialog that starts the camera or the gallery for a result, a crop intent
 * whose output file is remembered in AppConfig, and multipart POST uploads of the cropped file.
 * The usual path runs from a picker dialog to the caller's onActivityResult, which calls a crop
 * method. The crop's own result is then passed to uploadPicture or uploadImage, which find the
 * file through getCroppedPath. Each crop overwrites the shared AppConfig Uris, so only the latest
 * crop can be found by that fallback.
 */
package com.bririlin.cache;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.albefen.config.AppConfig;
import com.bririlin.helper.Validator;
import com.bririlin.ui.widget.IntClickCallback;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;

/**
 * Picture helpers: scaling and rounding, the take/pick photo dialog, cropping and uploading the
 * cropped picture. Request codes are the callers' own: the picker dialogs come in a 1/2 (gallery
 * /camera, crop 3) and a 0/1 (gallery/camera, crop 2) numbering.
 */
public class BitmapUtils {

	/** Scales to the given width, keeping the aspect ratio. */
	public static Bitmap scaleBitmap(Bitmap bitmap, int width) {
		// A null bitmap, or one of zero width, is returned unchanged. The zero check keeps the
		// division below from producing a meaningless height.
		if (bitmap == null || bitmap.getWidth() == 0) {
			return bitmap;
		}
		// The height keeps the aspect ratio and is computed in float, so the product cannot
		// overflow an int. For example, 400x300 scaled to width 200 gives 300*200/400 = 150.
		// Math.max keeps at least one pixel: 1000x1 scaled to width 100 rounds 0.1 down to 0,
		// which becomes 1.
		int height = Math.max(1, Math.round((float) bitmap.getHeight() * width / bitmap.getWidth()));
		return Bitmap.createScaledBitmap(bitmap, width, height, true);
	}

	public static Bitmap scale(Bitmap bitmap, int width) {
		return scaleBitmap(bitmap, width);
	}

	public static Bitmap toRoundCorner(Bitmap bitmap, float radius) {
		if (bitmap == null) {
			return null;
		}
		// The result is a new ARGB_8888 bitmap, so the cut corners can be transparent, and the
		// input bitmap is not drawn on.
		Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
		// The rounded rectangle is painted first as a mask. SRC_IN then draws the picture only
		// where the mask has pixels, so the area outside the corners stays transparent. A radius
		// of 0 gives a plain square copy.
		canvas.drawRoundRect(new RectF(rect), radius, radius, paint);
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, rect, rect, paint);
		return output;
	}

	public static Bitmap roundCorners(Bitmap bitmap, float radius) {
		return toRoundCorner(bitmap, radius);
	}

	/** Decodes with the largest power-of-two sample size that keeps both sides at least the asked size. */
	public static Bitmap decodeSampledFile(File file, int reqWidth, int reqHeight) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// The first pass reads only the size and decodes no pixels. If the file cannot be decoded,
		// the sizes stay negative, the loop below does not run and the second decode returns null.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(file.getPath(), options);
		int sample = 1;
		// For example, 4000x3000 asked for 1000x700: sample 2 gives 2000x1500 and sample 4 gives
		// 1000x750, both still large enough, but sample 8 would give 500 wide, so the loop stops
		// at 4.
		while (options.outWidth / (sample * 2) >= reqWidth && options.outHeight / (sample * 2) >= reqHeight) {
			sample *= 2;
		}
		options.inSampleSize = sample;
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeFile(file.getPath(), options);
	}

	public static Bitmap decodeSampledBitmap(File file, int reqWidth, int reqHeight) {
		return decodeSampledFile(file, reqWidth, reqHeight);
	}

	/** Picker for a fragment: gallery answers with code 1, camera with code 2. */
	public static void pickImage(Fragment fragment, DialogInterface.OnCancelListener cancelListener,
			IntClickCallback callback) {
		Dialog dialog = new Dialog(fragment.getActivity());
		// showPicker takes the camera, gallery and cancel listeners in that order. The gallery
		// PickListener gets a null activity, so it starts its intent from the fragment, and the
		// result reaches the fragment's onActivityResult.
		showPicker(dialog, cancelListener, new CameraCaptureListener(fragment, dialog),
				new PickListener(null, fragment, dialog, false, 1), new DialogClickListener(callback, dialog));
	}

	/** Gallery answers with code 1, camera with code 2. */
	public static void selectImage(Context context, Activity activity,
			DialogInterface.OnCancelListener cancelListener, IntClickCallback callback) {
		Dialog dialog = new Dialog(context);
		showPicker(dialog, cancelListener, new ImageCaptureClickListener(activity, dialog),
				new PickListener(activity, null, dialog, false, 1), new OptionClickListener(callback, dialog));
	}

	/** As selectImage: gallery code 1, camera code 2. */
	public static void pickPhoto(Context context, Activity activity,
			DialogInterface.OnCancelListener cancelListener, IntClickCallback callback) {
		Dialog dialog = new Dialog(context);
		showPicker(dialog, cancelListener, new PhotoCaptureClickListener(activity, dialog),
				new PickListener(activity, null, dialog, false, 1), new DialogDismissListener(callback, dialog));
	}

	/** Gallery answers with code 0, camera with code 1. */
	public static void showPhotoPicker(Context context, Activity activity,
			DialogInterface.OnCancelListener cancelListener, IntClickCallback callback) {
		Dialog dialog = new Dialog(context);
		// Both buttons use PickListener here, the camera one with code 1 and the gallery one with
		// code 0.
		showPicker(dialog, cancelListener, new PickListener(activity, null, dialog, true, 1),
				new PickListener(activity, null, dialog, false, 0), new OptionClickListener(callback, dialog));
	}

	public static void showImagePicker(Context context, Activity activity,
			DialogInterface.OnCancelListener cancelListener, IntClickCallback callback) {
		showPhotoPicker(context, activity, cancelListener, callback);
	}

	/**
	 * The buttons appear from top to bottom as camera, gallery and cancel. cancelListener runs
	 * only when the dialog itself is cancelled, for example with back; the third button runs its
	 * own listener instead.
	 */
	private static void showPicker(Dialog dialog, DialogInterface.OnCancelListener cancelListener,
			View.OnClickListener camera, View.OnClickListener gallery, View.OnClickListener cancel) {
		Context context = dialog.getContext();
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.addView(button(context, "拍照", camera));
		layout.addView(button(context, "从相册选择", gallery));
		layout.addView(button(context, "取消", cancel));
		dialog.setTitle("选择图片");
		dialog.setContentView(layout);
		dialog.setOnCancelListener(cancelListener);
		dialog.show();
	}

	private static Button button(Context context, String text, View.OnClickListener listener) {
		Button button = new Button(context);
		button.setText(text);
		button.setOnClickListener(listener);
		return button;
	}

	/** Crop for a fragment; the result comes back with code 3. */
	public static void cropImage(Uri uri, Fragment fragment, int width, int height) {
		// The fragment and activity versions differ only in where the result is delivered and in
		// its request code.
		fragment.startActivityForResult(cropIntent(uri, width, height), 3);
	}

	/** The result comes back with code 2. */
	public static void cropImage(Uri uri, Activity activity, int width, int height) {
		activity.startActivityForResult(cropIntent(uri, width, height), 2);
	}

	/** The result comes back with code 3. */
	public static void startCrop(Uri uri, Activity activity, int width, int height) {
		activity.startActivityForResult(cropIntent(uri, width, height), 3);
	}

	/** The crop writes to cropImage.jpg; AppConfig keeps it for when the result carries no Uri. */
	static Intent cropIntent(Uri uri, int width, int height) {
		// Both Uris are static AppConfig fields shared by every caller, so a second crop started
		// before the first result is read replaces them.
		AppConfig.imageUri = uri;
		AppConfig.cropImageUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "cropImage.jpg"));
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		// The aspect and the output size both come from the requested width and height, so 300 and
		// 300 give a square of 300 by 300 pixels.
		intent.putExtra("aspectX", width);
		intent.putExtra("aspectY", height);
		intent.putExtra("outputX", width);
		intent.putExtra("outputY", height);
		intent.putExtra("noFaceDetection", true);
		// The cropped picture does not come back inside the result intent. It is written to the
		// EXTRA_OUTPUT file instead, which is why getCroppedPath falls back to cropImageUri.
		intent.putExtra("return-data", false);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, AppConfig.cropImageUri);
		return intent;
	}

	/**
	 * Uploads the cropped picture as file field fileKey with userIdKey=userId and, when typeKey is
	 * set, typeKey=typeValue. On success the picture shows in imageView; a fileKey of
	 * "identity_font" or "identity_verso" marks that ID side as uploaded.
	 */
	public static void uploadPicture(Activity activity, Intent data, ImageView imageView, String url,
			String cardType, String typeKey, String typeValue, String fileKey, String picIndex,
			String userIdKey, String userId, ProgressBar progressBar) {
		String path = getCroppedPath(activity, data);
		// Without a path no request is sent: the progress bar is hidden and a toast is shown.
		if (path == null) {
			uploadFailed(activity, progressBar);
			return;
		}
		RequestParams params = buildParams(typeKey, typeValue, userIdKey, userId);
		// A null fileKey falls back to the field name "file", whereas uploadImage below passes its
		// fileKey on unchanged.
		params.addBodyParameter(fileKey != null ? fileKey : "file", new File(path));
		send(url, params, new UploadCallback(progressBar, activity, cardType, path, fileKey,
				imageView, picIndex, userId, null));
	}

	public static void uploadCroppedImage(Activity activity, Intent data, ImageView imageView, String url,
			String cardType, String typeKey, String typeValue, String fileKey, String picIndex,
			String userIdKey, String userId, ProgressBar progressBar) {
		uploadPicture(activity, data, imageView, url, cardType, typeKey, typeValue, fileKey, picIndex,
				userIdKey, userId, progressBar);
	}

	public static void uploadImageFromIntent(Activity activity, Intent data, ImageView imageView, String url,
			String cardType, String typeKey, String typeValue, String fileKey, String picIndex,
			String userIdKey, String userId, ProgressBar progressBar) {
		uploadPicture(activity, data, imageView, url, cardType, typeKey, typeValue, fileKey, picIndex,
				userIdKey, userId, progressBar);
	}

	/**
	 * Uploads a resume picture; typeValue is the slot number "1".."6" that the answer's file name
	 * is stored under.
	 */
	public static void uploadImage(Activity activity, Intent data, ImageView imageView, String url,
			String typeKey, String typeValue, String fileKey, String userIdKey, String userId,
			ProgressBar progressBar) {
		String path = getCroppedPath(activity, data);
		if (path == null) {
			uploadFailed(activity, progressBar);
			return;
		}
		RequestParams params = buildParams(typeKey, typeValue, userIdKey, userId);
		params.addBodyParameter(fileKey, new File(path));
		send(url, params, new ImageUploadCallback(progressBar, activity, path, path, imageView,
				typeValue, userId));
	}

	private static RequestParams buildParams(String typeKey, String typeValue, String userIdKey, String userId) {
		RequestParams params = new RequestParams();
		// Each pair is added only when both its key and its value are non-null. The pairs go in
		// the query string, while the file goes in the POST body.
		if (typeKey != null && typeValue != null) {
			params.addQueryStringParameter(typeKey, typeValue);
		}
		if (userIdKey != null && userId != null) {
			params.addQueryStringParameter(userIdKey, userId);
		}
		return params;
	}

	private static void send(String url, RequestParams params, RequestCallBack<String> callback) {
		// The timeout is configured in seconds and multiplied by 1000 to get milliseconds for
		// HttpUtils.
		HttpUtils http = new HttpUtils(AppConfig.TIMEOUT_SECONDS * 1000);
		http.send(HttpRequest.HttpMethod.POST, url, params, callback);
	}

	private static void uploadFailed(Activity activity, ProgressBar progressBar) {
		if (progressBar != null) {
			progressBar.setVisibility(View.INVISIBLE);
		}
		Toast.makeText(activity, "获取图片失败。。。", Toast.LENGTH_SHORT).show();
	}

	/** File path of the crop result: its Uri, else the Uri that was cropped. */
	static String getCroppedPath(Context context, Intent data) {
		// The Uri is chosen in this order: the one in the result intent, then the crop output file
		// set by cropIntent, then the Uri that was cropped. The last is reached only while
		// cropImageUri is null.
		Uri uri = data != null ? data.getData() : null;
		if (uri == null) {
			uri = AppConfig.cropImageUri != null ? AppConfig.cropImageUri : AppConfig.imageUri;
		}
		if (uri == null) {
			return null;
		}
		// A file Uri gives its path directly, whether or not the file exists yet.
		if ("file".equals(uri.getScheme())) {
			return uri.getPath();
		}
		Cursor cursor = null;
		try {
			// Any other Uri is resolved through the media store DATA column of the first row, and
			// no row yields null.
			cursor = context.getContentResolver().query(uri,
					new String[] { MediaStore.Images.Media.DATA }, null, null, null);
			if (cursor != null && cursor.moveToFirst()) {
				return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
			}
		} catch (RuntimeException e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return null;
	}

	/** Starts the gallery or the camera (to faceImage.jpg) for a result, then closes the dialog. */
	private static class PickListener implements View.OnClickListener {
		private final Activity activity;
		private final Fragment fragment;
		private final Dialog dialog;
		private final boolean camera;
		private final int requestCode;

		PickListener(Activity activity, Fragment fragment, Dialog dialog, boolean camera, int requestCode) {
			this.activity = activity;
			this.fragment = fragment;
			this.dialog = dialog;
			this.camera = camera;
			this.requestCode = requestCode;
		}

		@Override
		public void onClick(View v) {
			Intent intent;
			if (camera) {
				intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				if (Validator.isSdcardMounted()) {
					intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(
							Environment.getExternalStorageDirectory(), "faceImage.jpg")));
					intent.putExtra("orientation", 0);
				}
			} else {
				intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
				intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
			}
			// A fragment, when given, takes precedence; otherwise activity must be non-null.
			if (fragment != null) {
				fragment.startActivityForResult(intent, requestCode);
			} else {
				activity.startActivityForResult(intent, requestCode);
			}
			// The dialog is dismissed only after the intent has been started.
			dialog.dismiss();
		}
	}
}
