/*
 * Volley image callback for blacklist avatars. The tag check guards against recycled rows: the
 * scaled bitmap is shown only while the ImageView still carries the tag it had when the request
 * was made. The original bitmap is then cached as JPEG under the photo URL string, and that URL is
 * recorded in the adapter's SharedPreferences.
 */
package com.bririlin.adapter;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Environment;
import android.widget.ImageView;

import com.bririlin.cache.BitmapUtils;

import java.io.File;
import java.io.FileOutputStream;

// Shows the avatar if the view still carries the tag, caches the image and remembers its file name.
class BlackListImageListener implements com.android.volley.Response.Listener {

	final BlackListAdapter adapter;
	private final String photoUrl;
	private final ImageView imageView;
	private final String tag;

	BlackListImageListener(BlackListAdapter BlackListAdapter, String photoUrl,
			ImageView imageview, String tag) {
		adapter = BlackListAdapter;
		this.photoUrl = photoUrl;
		this.imageView = imageview;
		this.tag = tag;
	}

	public void onResponse(Object obj) {
		setAndSaveBitmap((Bitmap) obj);
	}

	public void setAndSaveBitmap(Bitmap bitmap) {
		String fileName = this.photoUrl;
		if (imageView.getTag() != null
				&& imageView.getTag().equals(tag)) {
			imageView.setImageBitmap(BitmapUtils.scale(bitmap, 130));
		}
		// The file is saved even when the view has moved on to another tag, so the cache fills
		// regardless of what is on screen.
		try {
			File file = new File((new StringBuilder()).append(
					Environment.getExternalStorageDirectory()).append(
					"/jzdr/image").toString());
			if (!file.exists()) {
				file.mkdirs();
			}
			java.io.OutputStream outputstream = new FileOutputStream(
					(new StringBuilder()).append(
							Environment.getExternalStorageDirectory()).append(
							"/jzdr/image/").append(fileName).toString());
			bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 100,
					outputstream);
			outputstream.flush();
			outputstream.close();
			// Example: tag "42" with a non-empty URL stores the URL under key "42_photo"; a null
			// or empty URL skips the preference write.
			if (photoUrl != null && !"".equals(photoUrl)) {
				SharedPreferences.Editor editor = adapter.sp.edit();
				editor.putString(tag + "_photo", photoUrl);
				// commit writes synchronously, and it is reached only when the file write
				// succeeded, since any exception jumps past it.
				editor.commit();
			}

		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}
}
