package com.bririlin.http.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView that draws its picture through a mask: only where the mask is opaque shows.
 * Subclasses make the mask for the current size.
 */
public abstract class MaskedImage extends ImageView {
	/**
	 * Kept until the view's size changes or the bitmap is recycled.
	 */
	private Bitmap mask;
	private Paint maskPaint;

	public MaskedImage(Context context) {
		super(context);
	}

	public MaskedImage(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MaskedImage(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Must not return null. Must match the view's current width and height, or it is made again on
	 * every draw.
	 */
	public abstract Bitmap createMask();

	@Override
	protected void onDraw(Canvas canvas) {
		Drawable drawable = getDrawable();
		int width = getWidth();
		int height = getHeight();
		// Nothing is drawn before layout or without a picture, so createMask never sees a zero
		// size.
		if (drawable == null || width == 0 || height == 0) {
			return;
		}
		if (maskPaint == null) {
			maskPaint = new Paint();
			maskPaint.setFilterBitmap(false);
			maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
		}
		// The mask is made again when the view's size has changed.
		if (mask == null || mask.isRecycled() || mask.getWidth() != width || mask.getHeight() != height) {
			mask = createMask();
		}
		// The layer holds only the picture, so DST_IN cuts the picture and not what lies beneath.
		// restoreToCount merges the result back.
		int layer = canvas.saveLayer(0, 0, width, height, null);
		drawable.setBounds(0, 0, width, height);
		drawable.draw(canvas);
		canvas.drawBitmap(mask, 0, 0, maskPaint);
		canvas.restoreToCount(layer);
	}
}
