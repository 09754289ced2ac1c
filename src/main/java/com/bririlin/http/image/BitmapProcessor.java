package com.bririlin.http.image;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

/**
 * Shapes loaded pictures for display: rounded corners or a circle. A null bitmap gives null.
 */
public class BitmapProcessor {

	/** Corners rounded with radius min(width, height) / 2, which makes a square a circle. */
	public static Bitmap process(Bitmap bitmap) {
		// A divisor of 2 makes the radius half the shorter side. For a 100x60 picture the radius
		// is 30, so the short ends become half-circles.
		return process(bitmap, 2.0f);
	}

	/** Corners rounded with radius min(width, height) / divisor. */
	public static Bitmap process(Bitmap bitmap, float divisor) {
		if (bitmap == null) {
			return null;
		}
		// For 200x100 with divisor 10, the radius is 100 / 10 = 10 pixels.
		float radius = Math.min(bitmap.getWidth(), bitmap.getHeight()) / divisor;
		return clip(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), radius);
	}

	/** The centred square of the picture, cut to a circle. */
	public static Bitmap toRoundBitmap(Bitmap bitmap) {
		if (bitmap == null) {
			return null;
		}
		int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
		int left = (bitmap.getWidth() - side) / 2;
		int top = (bitmap.getHeight() - side) / 2;
		return clip(bitmap, new Rect(left, top, left + side, top + side), side / 2f);
	}

	/**
	 * The output always has src's size, and src's part of the picture is scaled onto it.
	 */
	private static Bitmap clip(Bitmap bitmap, Rect src, float radius) {
		Bitmap output = Bitmap.createBitmap(src.width(), src.height(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		RectF dst = new RectF(0, 0, src.width(), src.height());
		canvas.drawRoundRect(dst, radius, radius, paint);
		// Set only after the shape is drawn. SRC_IN keeps picture pixels only where the shape is
		// opaque. Set earlier, the shape would meet an empty canvas and nothing would show.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, src, dst, paint);
		return output;
	}
}
