/*
 * Draws its image as a circle. onDraw turns the drawable into a Bitmap, scales it to cover the
 * largest square that fits the content area, centres it there and paints a circle through a
 * BitmapShader. With no image, or no room inside the padding, it falls back to normal ImageView
 * drawing, and on the circle path the view's scale type and image matrix are not used.
 */
package com.rallano.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView that draws its image cropped to the largest circle that fits the view.
 */
public class RoundImageView extends ImageView {

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Matrix shaderMatrix = new Matrix();

	public RoundImageView(Context context) {
		super(context);
	}

	public RoundImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public RoundImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// A non-bitmap drawable is rendered into a new Bitmap on every draw.
		Bitmap bitmap = toBitmap(getDrawable());
		int width = getWidth() - getPaddingLeft() - getPaddingRight();
		int height = getHeight() - getPaddingTop() - getPaddingBottom();
		// Before the first layout the content size is 0, so the plain ImageView path runs.
		if (bitmap == null || width <= 0 || height <= 0) {
			super.onDraw(canvas);
			return;
		}
		// The circle fits the shorter side: content 100 by 80 gives radius 40, centred at (50, 40)
		// plus the left and top padding.
		float radius = Math.min(width, height) / 2f;
		float cx = getPaddingLeft() + width / 2f;
		float cy = getPaddingTop() + height / 2f;
		// centre-crop the bitmap onto the circle
		float scale = Math.max(2 * radius / bitmap.getWidth(), 2 * radius / bitmap.getHeight());
		// The larger ratio makes the bitmap cover the circle's square: a 200 by 100 bitmap in an
		// 80 diameter gets max(0.4, 0.8) = 0.8 and becomes 160 by 80.
		shaderMatrix.setScale(scale, scale);
		// Moves the scaled bitmap so its centre lands on the circle's: for that 160 by 80 bitmap
		// with centre (50, 40) the offset is (-30, 0), spanning x from -30 to 130 across a circle
		// from 10 to 90.
		shaderMatrix.postTranslate(cx - bitmap.getWidth() * scale / 2f, cy - bitmap.getHeight() * scale / 2f);
		// The scaled bitmap covers the whole circle, so the clamped edge pixels do not show inside
		// it.
		BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
		shader.setLocalMatrix(shaderMatrix);
		paint.setShader(shader);
		canvas.drawCircle(cx, cy, radius, paint);
	}

	private Bitmap toBitmap(Drawable drawable) {
		if (drawable == null) {
			return null;
		}
		if (drawable instanceof BitmapDrawable) {
			return ((BitmapDrawable) drawable).getBitmap();
		}
		// A drawable with no intrinsic size, such as a plain ColorDrawable, is rendered at the
		// view's own size.
		int w = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : getWidth();
		int h = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : getHeight();
		// If neither the drawable nor the view has a size yet, there is nothing to crop and onDraw
		// falls back.
		if (w <= 0 || h <= 0) {
			return null;
		}
		Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		drawable.setBounds(0, 0, w, h);
		drawable.draw(canvas);
		return bitmap;
	}
}
