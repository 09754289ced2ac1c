/*
 * Volley image callback for broker rows. It shows a scaled, corner-rounded copy of the bitmap,
 * then writes the original to external storage under the given file name. The mode passed at
 * construction decides whether anything happens at all.
 */
package com.bririlin.adapter;

import android.graphics.Bitmap;
import android.os.Environment;
import android.widget.ImageView;

import com.bririlin.cache.BitmapUtils;

import java.io.File;
import java.io.FileOutputStream;

// Shows the scaled, rounded image and caches the original under /jzdr/image.
class BrokerImageListener implements com.android.volley.Response.Listener {

	final BrokerAdapter adapter;

	private final int mode;
	private final ImageView imageView;
	private final String fileName;

	BrokerImageListener(BrokerAdapter brokerAdapter, int mode,
			ImageView imageView, String fileName) {
		adapter = brokerAdapter;
		this.mode = mode;
		this.imageView = imageView;
		this.fileName = fileName;
	}

	public void onResponse(Object obj) {
		setAndSaveBitmap((Bitmap) obj);
	}

	public void setAndSaveBitmap(Bitmap bitmap) {
		// Mode 1 or a null bitmap skips both display and caching; any other mode with a bitmap
		// does both.
		if (mode != 1 && bitmap != null) {
			// Scaling with 130 and a corner radius of 15.0 apply only to the displayed copy; the
			// file below receives the unmodified bitmap.
			imageView.setImageBitmap(BitmapUtils.roundCorners(BitmapUtils.scale(bitmap, 130), 15.0F));
			try {
				File file = new File((new StringBuilder()).append(
						Environment.getExternalStorageDirectory()).append(
						"/jzdr/image").toString());
				if (!file.exists()) {
					file.mkdirs();
				}
				java.io.OutputStream outputstream = new FileOutputStream(
						(new StringBuilder()).append(
								Environment.getExternalStorageDirectory())
								.append("/jzdr/image/").append(fileName)
								.toString());
				// JPEG at quality 100; write errors are caught below and only printed.
				bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG,
						100, outputstream);
				outputstream.flush();
				outputstream.close();

			} catch (Exception exception) {
				exception.printStackTrace();
			}
		}
	}
}
