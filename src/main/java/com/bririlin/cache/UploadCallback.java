/*
 * Handles the server's reply to an image upload made through the xUtils HTTP client. On success it
 * hides the progress bar, shows a toast, puts a downsampled copy of the local image into the view
 * and, for a recognised image type, sets a flag on the activity. It then takes the picture name
 * from the JSON reply, saves a JPEG copy under jzdr/image, and, when an index is given, records
 * the name in preferences and finishes the activity.
 */
package com.bririlin.cache;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Environment;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.bririlin.senab.us.image.ImagePagerActivity;
import com.bririlin.account.AuthenticationUserActivity2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.json.JSONObject;

class UploadCallback extends RequestCallBack<String> {

	private final ProgressBar progressBar;
	private final Activity activity;
	private final String cardType;
	private final String imagePath;
	private final String imageType;
	private final ImageView imageView;
	private final String picIndex;
	private final String prefix;
	private final Button button;

	UploadCallback(ProgressBar progressBar, Activity activity, String cardType, String imagePath,
			String imageType, ImageView imageView, String picIndex, String prefix, Button button) {
		this.progressBar = progressBar;
		this.activity = activity;
		this.cardType = cardType;
		this.imagePath = imagePath;
		this.imageType = imageType;
		this.imageView = imageView;
		this.picIndex = picIndex;
		this.prefix = prefix;
		this.button = button;
	}

	@Override
	public void onStart() {
		Log.i("mytag", "conn...");
	}

	@Override
	public void onLoading(long total, long current, boolean isUploading) {
		if (isUploading) {
			Log.i("mytag", "upload: " + current + "/" + total);
		} else {
			Log.i("mytag", "reply: " + current + "/" + total);
		}
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		Log.e("responsetag", responseInfo.toString());
		if (progressBar != null) {
			progressBar.setVisibility(View.INVISIBLE);
		}

		Toast toast1 = Toast.makeText(activity, "上传成功", Toast.LENGTH_SHORT);
		toast1.setGravity(Gravity.CENTER, 0, 0);
		toast1.show();

		Bitmap bitmap = null;
		// cardType only decides the sample size: 200 by 250 when it is set, otherwise 180 by 112.
		// Only the second branch touches the activity's flags.
		if (cardType != null) {
			bitmap = BitmapUtils.decodeSampledFile(new File(imagePath), 200,
					250);
		} else {
			bitmap = BitmapUtils.decodeSampledFile(new File(imagePath), 180,
					112);
			if (imageType != null) {
				// An "identity_font" upload sets hasFontImage and "identity_verso" sets
				// hasVersoImage; the activity must be AuthenticationUserActivity2 or the cast
				// throws ClassCastException.
				if ("identity_font".equals(imageType)) {
					((AuthenticationUserActivity2) activity).hasFontImage = true;
				} else if ("identity_verso".equals(imageType)) {
					((AuthenticationUserActivity2) activity).hasVersoImage = true;
				}
			}
		}
		if (imageView != null) {
			imageView.setImageBitmap(bitmap);
		}
		// Any failure from here on, such as a bad response, is only printed; a null bitmap writes
		// no copy but still stores the name. The button below is still hidden.
		try {
			// The reply is expected to look like {"data": {"pic": name}}. A missing key throws
			// JSONException, which skips both the saved copy and the preference write.
			JSONObject jsonObject = new JSONObject(responseInfo.result);
			String picName = jsonObject.getJSONObject("data").getString("pic");
			File file = new File(Environment.getExternalStorageDirectory() + "/jzdr/image");
			if (!file.exists()) {
				file.mkdirs();
			}
			File target = new File(file, picName);
			// The check keeps the file inside jzdr/image: a name such as "../x.jpg" resolves
			// outside it and is rejected before anything is written. The appended separator stops
			// a sibling directory like image2 from passing the prefix test.
			if (!target.getCanonicalPath().startsWith(file.getCanonicalPath() + File.separator)) {
				throw new IOException("Invalid picture name: " + picName);
			}
			if (bitmap != null) {
				// Writes at JPEG quality 100 whatever the source format was, and overwrites any
				// existing file with the same name.
				OutputStream outputStream = new FileOutputStream(target);
				bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
				outputStream.flush();
				outputStream.close();
			}

			SharedPreferences preferences = activity.getSharedPreferences("jrdr.setting",
					Activity.MODE_PRIVATE);
			SharedPreferences.Editor editor = preferences.edit();
			// For example, picIndex "3" with prefix "a_" stores the name under a_pic_3. An index
			// outside 1 to 6 stores nothing but still commits and finishes the activity.
			if (picIndex != null) {
				if ("1".equals(picIndex)) {
					editor.putString(prefix + "pic_1", picName);
				} else if ("2".equals(picIndex)) {
					editor.putString(prefix + "pic_2", picName);
				} else if ("3".equals(picIndex)) {
					editor.putString(prefix + "pic_3", picName);
				} else if ("4".equals(picIndex)) {
					editor.putString(prefix + "pic_4", picName);
				} else if ("5".equals(picIndex)) {
					editor.putString(prefix + "pic_5", picName);
				} else if ("6".equals(picIndex)) {
					editor.putString(prefix + "pic_6", picName);
				}
				// commit writes to disk before the activity finishes. When picIndex is set, the
				// activity must be an ImagePagerActivity, or the cast below throws
				// ClassCastException.
				editor.commit();
				((ImagePagerActivity) activity).finish();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Runs whether or not the JSON step failed, so the button is hidden after every successful
		// reply.
		if (button != null) {
			button.setVisibility(View.INVISIBLE);
		}

	}

	@Override
	public void onFailure(HttpException error, String msg) {
		// On failure only the progress bar is hidden; the image view and the button are left
		// unchanged.
		Toast toast2 = Toast.makeText(activity, "上传失败，请重试", Toast.LENGTH_SHORT);
		toast2.setGravity(Gravity.CENTER, 0, 0);
		toast2.show();
		if (progressBar != null) {
			progressBar.setVisibility(View.INVISIBLE);
		}
	}
}
