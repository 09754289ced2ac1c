package com.bririlin.account;

import android.graphics.Bitmap;
import android.os.Environment;
import android.widget.ImageView;

import java.io.File;

/**
 * Shows a resume picture: from the /jzdr/image cache when the file is there, otherwise from the
 * server (which then caches it). The slot index is that of the picture among the resume's six.
 */
class ScanImageLoader implements Runnable {

	final MyResumeScanActivity activity;
	private final String id;
	private final ImageView imageView;

	ScanImageLoader(MyResumeScanActivity activity, String id, ImageView imageView) {
		this.activity = activity;
		this.id = id;
		this.imageView = imageView;
	}

	@Override
	public void run() {
		File file = new File(Environment.getExternalStorageDirectory() + "/jzdr/image/" + id);
		if (file.exists()) {
			// Before layout the view measures 0, so decoding falls back to 300 by 300.
			int width = imageView.getWidth() > 0 ? imageView.getWidth() : 300;
			int height = imageView.getHeight() > 0 ? imageView.getHeight() : 300;
			Bitmap bitmap = MyResumeScanActivity.decodeScaledBitmap(file, width, height);
			// A cache file that fails to decode falls through to the server request.
			if (bitmap != null) {
				imageView.setImageBitmap(bitmap);
				return;
			}
		}
		String[] pictures = { activity.resume.getPicture_1(), activity.resume.getPicture_2(),
				activity.resume.getPicture_3(), activity.resume.getPicture_4(),
				activity.resume.getPicture_5(), activity.resume.getPicture_6() };
		// Stays -1 when the id is not one of the six pictures, and ImageSaveListener then fills no
		// slot.
		int index = -1;
		for (int i = 0; i < pictures.length; i++) {
			if (id.equals(pictures[i])) {
				index = i;
				break;
			}
		}
		activity.loadRemoteImage(id, imageView, index);
	}
}
