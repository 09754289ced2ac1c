/*
 * Volley image listener made per picture request: it puts the bitmap into its view, fills an empty
 * address slot in the screen's pictureUrls, then writes a JPEG copy under external storage at the
 * same path ScanImageLoader checks next time.
 */
package com.bririlin.account;

import android.graphics.Bitmap;
import android.os.Environment;
import android.widget.ImageView;

import com.android.volley.Response;
import com.bririlin.api.ApiUrls;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Shows a downloaded resume picture, caches it under /jzdr/image by its id, and gives its slot
 * (when known) the picture's address for the viewer.
 */
class ImageSaveListener implements Response.Listener<Bitmap> {

	final MyResumeScanActivity activity;
	private final int index;
	private final ImageView imageView;
	private final String id;

	ImageSaveListener(MyResumeScanActivity activity, int index, ImageView imageView, String id) {
		this.activity = activity;
		this.index = index;
		this.imageView = imageView;
		this.id = id;
	}

	@Override
	public void onResponse(Bitmap bitmap) {
		imageView.setImageBitmap(bitmap);
		// Index -1 means the picture matched none of the six slots; a slot already holding an
		// address is kept.
		if (index >= 0 && index < activity.pictureUrls.length && "".equals(activity.pictureUrls[index])) {
			activity.pictureUrls[index] = ApiUrls.IMAGE_HOST + id;
		}
		try {
			File dir = new File(Environment.getExternalStorageDirectory() + "/jzdr/image");
			if (!dir.exists()) {
				dir.mkdirs();
			}
			File target = new File(dir, id);
			// Skips the write when the id would resolve outside the cache directory, e.g. an id
			// containing "../".
			if (!target.getCanonicalPath().startsWith(dir.getCanonicalPath() + File.separator)) {
				return;
			}
			OutputStream out = new FileOutputStream(target);
			try {
				// Quality 100 keeps the cached copy close to the download; any failure is only
				// logged and the picture stays shown.
				bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
				out.flush();
			} finally {
				out.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
