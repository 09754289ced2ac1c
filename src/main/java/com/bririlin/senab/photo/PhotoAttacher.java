/*
 * Drives an ImageView's image matrix from touch gestures. baseMatrix fits the drawable, centred,
 * into the padded view. suppMatrix holds the user's zoom and pan, and drawMatrix, their product,
 * is what the view draws with. Every change to suppMatrix must be followed by apply, which keeps
 * the image on screen and pushes the matrix to the view. Each touch event goes to both detectors,
 * and they call back here for pinch, double tap, drag and tap. A change of view size refits the
 * image and drops any zoom.
 */
package com.bririlin.senab.photo;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

/**
 * Makes an ImageView zoomable: the image is fitted to the view, pinched or double-tapped to zoom
 * (1x to 3x) and dragged while zoomed. A single tap is reported to the OnPhotoTapListener.
 */
public class PhotoAttacher extends GestureDetector.SimpleOnGestureListener implements View.OnTouchListener,
		ScaleGestureDetector.OnScaleGestureListener, View.OnLayoutChangeListener {

	/**
	 * Upper limit for pinch zoom; a double tap from fit always gives exactly 2x.
	 */
	private static final float MAX_SCALE = 3f;

	private final ImageView imageView;
	private final Matrix baseMatrix = new Matrix();
	/**
	 * The user's zoom and pan; its x scale is the zoom level read by getScale, where 1 means not
	 * zoomed.
	 */
	private final Matrix suppMatrix = new Matrix();
	/**
	 * Scratch matrix rebuilt by displayRect and apply rather than allocated per event.
	 */
	private final Matrix drawMatrix = new Matrix();
	private final GestureDetector gestureDetector;
	private final ScaleGestureDetector scaleDetector;
	private OnPhotoTapListener onPhotoTapListener;

	public PhotoAttacher(ImageView imageView) {
		this.imageView = imageView;
		imageView.setScaleType(ImageView.ScaleType.MATRIX);
		imageView.setOnTouchListener(this);
		imageView.addOnLayoutChangeListener(this);
		gestureDetector = new GestureDetector(imageView.getContext(), this);
		scaleDetector = new ScaleGestureDetector(imageView.getContext(), this);
		// A view that isn't laid out yet has zero size, so baseMatrix stays identity until
		// onLayoutChange sees the size change and calls update.
		update();
	}

	public void setOnPhotoTapListener(OnPhotoTapListener listener) {
		this.onPhotoTapListener = listener;
	}

	/**
	 * Fits the current drawable to the view again and drops any zoom; call after the image changes.
	 */
	public void update() {
		suppMatrix.reset();
		baseMatrix.reset();
		Drawable d = imageView.getDrawable();
		float viewWidth = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
		float viewHeight = imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
		// With no drawable, a zero-sized drawable or an unmeasured view, baseMatrix stays
		// identity.
		if (d != null && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0 && viewWidth > 0 && viewHeight > 0) {
			RectF src = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
			RectF dst = new RectF(0, 0, viewWidth, viewHeight);
			// CENTER scales uniformly to fit inside: a 2000x1000 image in a 1000x1000 view is
			// scaled by 0.5 to 1000x500 and moved 250 down.
			baseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
		}
		apply();
	}

	private float getScale() {
		float[] values = new float[9];
		suppMatrix.getValues(values);
		// The x scale is enough because zoom here is always uniform; translations don't change it.
		return values[Matrix.MSCALE_X];
	}

	private RectF displayRect() {
		Drawable d = imageView.getDrawable();
		if (d == null) {
			return null;
		}
		// Base first, then the user matrix, so zoom and pan act in view coordinates.
		drawMatrix.set(baseMatrix);
		drawMatrix.postConcat(suppMatrix);
		RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
		drawMatrix.mapRect(rect);
		return rect;
	}

	/**
	 * Keeps the image on screen: centred when smaller than the view, edges at the view's otherwise.
	 */
	private void apply() {
		RectF rect = displayRect();
		if (rect != null) {
			float w = imageView.getWidth();
			float h = imageView.getHeight();
			float dx = 0;
			float dy = 0;
			// On each axis, a smaller image is centred and a larger one moves only if an edge
			// leaves a gap. With a view 1000 wide and an image 2000 wide, left 100 gives dx -100;
			// left -1200 (right 800) gives dx 200.
			if (rect.width() <= w) {
				dx = (w - rect.width()) / 2 - rect.left;
			} else if (rect.left > 0) {
				dx = -rect.left;
			} else if (rect.right < w) {
				dx = w - rect.right;
			}
			if (rect.height() <= h) {
				dy = (h - rect.height()) / 2 - rect.top;
			} else if (rect.top > 0) {
				dy = -rect.top;
			} else if (rect.bottom < h) {
				dy = h - rect.bottom;
			}
			// The correction goes into suppMatrix, so later gestures start from the clamped
			// position.
			suppMatrix.postTranslate(dx, dy);
		}
		// drawMatrix is rebuilt because displayRect built it before the correction.
		drawMatrix.set(baseMatrix);
		drawMatrix.postConcat(suppMatrix);
		imageView.setImageMatrix(drawMatrix);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		boolean handled = scaleDetector.onTouchEvent(event);
		// Each event goes to both detectors, whatever the first returns.
		handled |= gestureDetector.onTouchEvent(event);
		if (getScale() > 1f && v.getParent() != null) {
			// a zoomed image keeps its drags from the pager
			v.getParent().requestDisallowInterceptTouchEvent(event.getAction() != MotionEvent.ACTION_UP);
		}
		// ACTION_DOWN must be claimed for the view to get the rest of the gesture.
		return handled || event.getAction() == MotionEvent.ACTION_DOWN;
	}

	@Override
	public boolean onSingleTapConfirmed(MotionEvent e) {
		RectF rect = displayRect();
		// Taps on empty space outside the image are not reported; a tap at x 500 on an image
		// spanning 0 to 1000 reports 0.5.
		if (onPhotoTapListener != null && rect != null && rect.contains(e.getX(), e.getY())) {
			onPhotoTapListener.onPhotoTap(imageView, (e.getX() - rect.left) / rect.width(), (e.getY() - rect.top) / rect.height());
			return true;
		}
		return false;
	}

	@Override
	public boolean onDoubleTap(MotionEvent e) {
		// Double tap toggles: any zoom returns to fit; otherwise it zooms 2x around the tap point.
		if (getScale() > 1f) {
			suppMatrix.reset();
		} else {
			suppMatrix.postScale(2f, 2f, e.getX(), e.getY());
		}
		apply();
		return true;
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		// At fit scale drags are not consumed, so they can reach the parent pager.
		if (getScale() <= 1f) {
			return false;
		}
		// The distances are old position minus new, so they are negated to move the image with the
		// finger.
		suppMatrix.postTranslate(-distanceX, -distanceY);
		apply();
		return true;
	}

	@Override
	public boolean onScale(ScaleGestureDetector detector) {
		float scale = getScale();
		float factor = detector.getScaleFactor();
		// Clamps the zoom to 1x through 3x and rescales the factor to land exactly there: at 2.5x
		// a factor of 1.5 would give 3.75, so the target is 3 and the factor becomes 1.2.
		float target = Math.max(1f, Math.min(MAX_SCALE, scale * factor));
		factor = target / scale;
		suppMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
		apply();
		return true;
	}

	@Override
	public boolean onScaleBegin(ScaleGestureDetector detector) {
		// Returning true keeps the detector sending onScale for this gesture.
		return true;
	}

	@Override
	public void onScaleEnd(ScaleGestureDetector detector) {
	}

	@Override
	public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
		// Refits only when the width or height changes; a pure move keeps the zoom.
		if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
			update();
		}
	}
}
