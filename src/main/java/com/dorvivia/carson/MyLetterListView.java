/*
 * Draws LETTERS in equal rows down the view and maps a touch's height to a row, calling the
 * listener once whenever the finger enters another row.
 */
package com.dorvivia.carson;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The letter side bar of the city lists: draws the initials top to bottom and tells its
 * OnLetterSelectListener the letter under the finger.
 */
public class MyLetterListView extends View {
	static final String[] LETTERS = { "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
			"N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#" };
	private OnLetterSelectListener listener;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private int lastIndex = -1;

	public MyLetterListView(Context context) {
		super(context);
	}

	public MyLetterListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnLetterSelectListener(OnLetterSelectListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// With a 540 px height each row is 20 px and the text 16 px, and row i's baseline sits on
		// its bottom edge.
		float rowHeight = getHeight() / (float) LETTERS.length;
		paint.setColor(Color.GRAY);
		paint.setTextSize(rowHeight * 0.8f);
		for (int i = 0; i < LETTERS.length; i++) {
			float x = (getWidth() - paint.measureText(LETTERS[i])) / 2;
			canvas.drawText(LETTERS[i], x, rowHeight * (i + 1), paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// A touch at 540 px height and y = 110 gives 110 / 540 × 27 = 5.5, so index 5, "F"; the
		// clamp maps drags above or below the view to "A" or "#".
		int index = getHeight() == 0 ? 0 : (int) (event.getY() / getHeight() * LETTERS.length);
		index = Math.max(0, Math.min(LETTERS.length - 1, index));
		if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
			// Forgetting the row on release lets the next touch on the same letter report it
			// again.
			lastIndex = -1;
		} else if (index != lastIndex && listener != null) {
			lastIndex = index;
			listener.onLetterSelect(LETTERS[index]);
		}
		return true;
	}
}
