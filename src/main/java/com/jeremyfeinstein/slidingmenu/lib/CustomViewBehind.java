package com.jeremyfeinstein.slidingmenu.lib;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * Holds the menu under the sliding content, as wide as the menu minus the behind offset, at the
 * side the mode names. While its children are disabled it takes no touches.
 */
public class CustomViewBehind extends ViewGroup {

	private View mContent;
	private int mWidthOffset;
	private int mMode = SlidingMenu.LEFT;
	/**
	 * Starts false; SlidingMenu also sets it false on construction.
	 */
	private boolean mChildrenEnabled;

	public CustomViewBehind(Context context) {
		super(context);
	}

	public void setContent(View content) {
		if (mContent != null) {
			removeView(mContent);
		}
		mContent = content;
		addView(mContent);
	}

	public View getContent() {
		return mContent;
	}

	public void setWidthOffset(int offset) {
		mWidthOffset = offset;
		requestLayout();
	}

	public void setMode(int mode) {
		mMode = mode;
		requestLayout();
	}

	public int getMode() {
		return mMode;
	}

	/**
	 * Width of the menu, that is how far the content slides to show it.
	 */
	public int getBehindWidth() {
		// With width 480 and offset 60 this gives 420. An offset above the width gives 0.
		return Math.max(getWidth() - mWidthOffset, 0);
	}

	public void setChildrenEnabled(boolean enabled) {
		mChildrenEnabled = enabled;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent e) {
		// While disabled, every touch is taken here and consumed, so the menu's views get none.
		return !mChildrenEnabled;
	}

	@Override
	public boolean onTouchEvent(MotionEvent e) {
		return !mChildrenEnabled;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = getDefaultSize(0, widthMeasureSpec);
		int height = getDefaultSize(0, heightMeasureSpec);
		setMeasuredDimension(width, height);
		if (mContent != null) {
			// The menu is measured to the same narrowed width that onLayout gives it.
			int contentWidth = getChildMeasureSpec(widthMeasureSpec, 0, Math.max(width - mWidthOffset, 0));
			int contentHeight = getChildMeasureSpec(heightMeasureSpec, 0, height);
			mContent.measure(contentWidth, contentHeight);
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		if (mContent == null) {
			return;
		}
		int width = r - l;
		int behindWidth = Math.max(width - mWidthOffset, 0);
		// The right menu is pinned to the right edge. With width 480 and menu 420, it spans
		// 60..480.
		if (mMode == SlidingMenu.RIGHT) {
			mContent.layout(width - behindWidth, 0, width, b - t);
		} else {
			mContent.layout(0, 0, behindWidth, b - t);
		}
	}
}
