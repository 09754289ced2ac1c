package com.bririlin.account;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.android.volley.Response;

/**
 * Shows a loaded identity photo; a positive base width scales it to that width, keeping its ratio.
 */
class AuthImageListener implements Response.Listener<Bitmap> {

	final AuthenticationUserActivity activity;
	private final int baseWidth;
	private final ImageView imageView;

	AuthImageListener(AuthenticationUserActivity activity, int baseWidth, ImageView imageView) {
		this.activity = activity;
		this.baseWidth = baseWidth;
		this.imageView = imageView;
	}

	@Override
	public void onResponse(Bitmap bitmap) {
		if (bitmap == null) {
			return;
		}
		// The width check keeps the division below from dividing by zero.
		if (baseWidth > 0 && bitmap.getWidth() > 0) {
			// Multiplying before dividing keeps the ratio under integer maths. 400x300 at base
			// width 200 becomes 200x150.
			int height = bitmap.getHeight() * baseWidth / bitmap.getWidth();
			bitmap = Bitmap.createScaledBitmap(bitmap, baseWidth, height, true);
		}
		imageView.setImageBitmap(bitmap);
	}
}
