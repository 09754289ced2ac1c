/*
 * Custom View that draws adapter items as rows itemHeight tall (twice an 18sp text size) around a
 * centre band marked by two grey lines, and turns vertical drags into changes of currentItem.
 * Touch moves add up in scrollOffset, shiftItems turns each full row of drag into a moveBy step,
 * and release snaps to the nearer row. textAt and moveBy wrap indexes when the wheel is cyclic;
 * otherwise moveBy refuses to step outside the items and textAt yields null there.
 */
package com.albefen.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * A vertical wheel of text items: dragging it up or down moves the current item, which is the
 * one drawn in the middle between the two lines. A cyclic wheel wraps from the last item to the
 * first.
 */
public class WheelView extends View {

	private ArrayWheelAdapter<?> adapter;
	private int visibleItems = 5;
	private boolean cyclic;
	private int currentItem;
	private float scrollOffset;
	private float lastY;

	private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint linePaint = new Paint();
	private final float itemHeight;

	public WheelView(Context context) {
		this(context, null);
	}

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics());
		textPaint.setTextSize(textSize);
		textPaint.setTextAlign(Paint.Align.CENTER);
		linePaint.setColor(0xff999999);
		itemHeight = textSize * 2;
	}

	public void setAdapter(ArrayWheelAdapter<?> adapter) {
		this.adapter = adapter;
		// A new adapter starts at its first item with no leftover drag, so an index from the old
		// adapter never carries over.
		currentItem = 0;
		scrollOffset = 0;
		requestLayout();
		invalidate();
	}

	public void setVisibleItems(int count) {
		visibleItems = count;
		requestLayout();
	}

	public void setCyclic(boolean cyclic) {
		this.cyclic = cyclic;
		invalidate();
	}

	public int getCurrentItem() {
		return currentItem;
	}

	private int itemCount() {
		return adapter == null ? 0 : adapter.getItemsCount();
	}

	/**
	 * The text at index, wrapped round when the wheel is cyclic, or null outside the items.
	 */
	private String textAt(int index) {
		int count = itemCount();
		if (count == 0) {
			return null;
		}
		if (cyclic) {
			// The double modulo keeps negative indexes in range: with 71 items, index -1 gives
			// ((-1 % 71) + 71) % 71 = 70.
			index = ((index % count) + count) % count;
		}
		return adapter.getItem(index);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float maxText = 0;
		for (int i = 0; i < itemCount(); i++) {
			String text = adapter.getItem(i);
			if (text != null) {
				maxText = Math.max(maxText, textPaint.measureText(text));
			}
		}
		// Width is the widest item text plus one itemHeight of margin; height fits visibleItems
		// rows, for example 5 rows of twice the text size.
		int width = (int) (maxText + itemHeight) + getPaddingLeft() + getPaddingRight();
		int height = (int) (itemHeight * visibleItems) + getPaddingTop() + getPaddingBottom();
		setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float centerY = getHeight() / 2f;
		float centerX = getWidth() / 2f;
		// Draws one extra row on each side beyond the visible half, so a row sliding in during a
		// drag is already painted; with 5 visible rows, i runs from -3 to 3.
		int half = visibleItems / 2 + 1;
		Paint.FontMetrics fm = textPaint.getFontMetrics();
		// Moves the baseline so each text is centred vertically on its row's y, instead of sitting
		// on it.
		float baseline = -(fm.ascent + fm.descent) / 2f;
		for (int i = -half; i <= half; i++) {
			String text = textAt(currentItem + i);
			if (text == null) {
				continue;
			}
			float y = centerY + i * itemHeight + scrollOffset;
			textPaint.setColor(i == 0 ? 0xff333333 : 0xffaaaaaa);
			canvas.drawText(text, centerX, y + baseline, textPaint);
		}
		canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, linePaint);
		canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, linePaint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!isEnabled() || itemCount() == 0) {
			return false;
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = event.getY();
			// Keeps parents such as a scroll view from taking over the gesture once a drag starts
			// on the wheel.
			getParent().requestDisallowInterceptTouchEvent(true);
			return true;
		case MotionEvent.ACTION_MOVE:
			scrollOffset += event.getY() - lastY;
			lastY = event.getY();
			shiftItems();
			invalidate();
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// snap to the nearest item
			if (Math.abs(scrollOffset) > itemHeight / 2f) {
				moveBy(scrollOffset > 0 ? -1 : 1);
			}
			scrollOffset = 0;
			invalidate();
			return true;
		default:
			return super.onTouchEvent(event);
		}
	}

	/**
	 * Turns whole item heights of drag into item changes.
	 */
	private void shiftItems() {
		// A downward drag (positive offset) brings earlier items to the centre, so each full row
		// steps back one. At a non-cyclic end the rest of the drag is dropped.
		while (scrollOffset >= itemHeight) {
			if (!moveBy(-1)) {
				scrollOffset = 0;
				return;
			}
			scrollOffset -= itemHeight;
		}
		while (scrollOffset <= -itemHeight) {
			if (!moveBy(1)) {
				scrollOffset = 0;
				return;
			}
			scrollOffset += itemHeight;
		}
	}

	private boolean moveBy(int delta) {
		int count = itemCount();
		int next = currentItem + delta;
		if (cyclic) {
			// Same wrapping as textAt. count is nonzero here because onTouchEvent returns early
			// when there are no items.
			currentItem = ((next % count) + count) % count;
			return true;
		}
		if (next < 0 || next >= count) {
			return false;
		}
		currentItem = next;
		return true;
	}
}
