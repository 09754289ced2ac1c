/*
 * Slides the content sideways by scrolling this view: scrollX is -behindWidth on page 0, 0 on page
 * 1 and +behindWidth on page 2, with behindWidth read from the linked CustomViewBehind.
 * setCurrentItem either jumps at once or starts a Scroller, which computeScroll then drives frame
 * by frame. Each step reports through pageScrolled to both listeners and to the parent
 * SlidingMenu's layer handling, and the new page is reported after the move ends. A horizontal
 * drag from the allowed area opens the menu, and any release while it is open closes it. After the
 * children draw, a shadow and a fade over the uncovered menu are painted.
 */
package com.jeremyfeinstein.slidingmenu.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * Holds the content and slides it aside to show the menu behind: page 0 shows the left menu,
 * page 1 the content, page 2 the right menu. Draws the shadow at the content's edge and fades
 * the uncovered menu.
 */
public class CustomViewAbove extends ViewGroup {

	private static final int MARGIN_DP = 48;

	/**
	 * While this is null, the view acts as a left menu of width zero, so every page scrolls to 0.
	 */
	CustomViewBehind mViewBehind;
	private View mContent;
	/**
	 * Starts on the content page; any value other than 1 counts as the menu being open.
	 */
	private int mCurItem = 1;
	private final Scroller mScroller;
	private boolean mScrolling;
	/**
	 * Set when an animated move changes the page, so the selection is reported only after the
	 * scroll settles in computeScroll.
	 */
	private boolean notifySelected;
	private c_2 mOnPageChangeListener;
	private final c_2 mInternalPageChangeListener;
	private int mTouchMode = SlidingMenu.TOUCHMODE_MARGIN;
	private Drawable mShadowDrawable;
	private int mShadowWidth;
	private float mFadeDegree;
	private final Paint mFadePaint = new Paint();
	private final int mTouchSlop;
	private float mDownX;
	private boolean mDownInMargin;

	public CustomViewAbove(Context context) {
		super(context);
		mScroller = new Scroller(context);
		mInternalPageChangeListener = new b_2(this);
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		setWillNotDraw(false);
	}

	public void setCustomViewBehind(CustomViewBehind behind) {
		mViewBehind = behind;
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

	public void setOnPageChangeListener(c_2 listener) {
		mOnPageChangeListener = listener;
	}

	public void setTouchMode(int touchMode) {
		mTouchMode = touchMode;
	}

	public void setShadowDrawable(Drawable shadow) {
		mShadowDrawable = shadow;
		invalidate();
	}

	public void setShadowWidth(int width) {
		mShadowWidth = width;
		invalidate();
	}

	public void setFadeDegree(float degree) {
		mFadeDegree = degree;
	}

	public int getCurrentItem() {
		return mCurItem;
	}

	public boolean isMenuOpen() {
		return mCurItem != 1;
	}

	/**
	 * Moves to the page, if the menu mode has it; a smooth move animates the slide.
	 */
	public void setCurrentItem(int item, boolean smoothScroll) {
		int mode = mViewBehind == null ? SlidingMenu.LEFT : mViewBehind.getMode();
		// Pages outside 0..2, and a menu side the mode lacks, are ignored without any change; for
		// example, item 2 in LEFT mode returns at once.
		if (item < 0 || item > 2 || (item == 0 && mode == SlidingMenu.RIGHT) || (item == 2 && mode == SlidingMenu.LEFT)) {
			return;
		}
		boolean changed = item != mCurItem;
		mCurItem = item;
		int destX = getDestScrollX(item);
		// Animating needs a laid-out width. Before the first layout the jump branch runs, and
		// onLayout later applies the page's scroll again.
		if (smoothScroll && getWidth() > 0) {
			// The scroll covers the remaining distance in 250 ms. For example, going from scrollX
			// 0 to page 0 with a menu 300 px wide gives dx -300.
			mScroller.startScroll(getScrollX(), 0, destX - getScrollX(), 0, 250);
			mScrolling = true;
			invalidate();
			if (changed) {
				notifySelected = true;
			}
		} else {
			mScroller.abortAnimation();
			scrollTo(destX, 0);
			pageScrolled(destX);
			if (changed) {
				dispatchSelected(item);
			}
		}
	}

	private int getDestScrollX(int item) {
		int behindWidth = getBehindWidth();
		switch (item) {
		case 0:
			return -behindWidth;
		case 2:
			return behindWidth;
		default:
			return 0;
		}
	}

	private int getBehindWidth() {
		return mViewBehind == null ? 0 : mViewBehind.getBehindWidth();
	}

	/**
	 * How far open the menu is, from 0 (closed) to 1 (open).
	 */
	private float getPercentOpen() {
		int behindWidth = getBehindWidth();
		// A zero width gives 0 rather than a division by zero; for example, scrollX -150 over a
		// width of 300 gives 0.5.
		return behindWidth == 0 ? 0 : Math.abs(getScrollX()) / (float) behindWidth;
	}

	private void dispatchSelected(int item) {
		if (mOnPageChangeListener != null) {
			mOnPageChangeListener.a(item);
		}
		mInternalPageChangeListener.a(item);
	}

	private void pageScrolled(int x) {
		int behindWidth = getBehindWidth();
		// Position is 0 while the view is scrolled left of the content and 1 otherwise, and offset
		// is the fraction of the menu width. With behindWidth 300 and x -100, position is 0,
		// offsetPixels 200 and offset 0.667; with x 100, position is 1 and offset 0.333.
		int position = x < 0 ? 0 : 1;
		int offsetPixels = x < 0 ? behindWidth + x : x;
		float offset = behindWidth == 0 ? 0 : offsetPixels / (float) behindWidth;
		if (mOnPageChangeListener != null) {
			mOnPageChangeListener.a(position, offset, offsetPixels);
		}
		mInternalPageChangeListener.a(position, offset, offsetPixels);
		if (getParent() instanceof SlidingMenu) {
			((SlidingMenu) getParent()).manageLayers(getPercentOpen());
		}
	}

	@Override
	public void computeScroll() {
		// While the Scroller runs, each frame scrolls, reports and asks for another frame. Once it
		// finishes, the view snaps to the exact target of mCurItem, so a menu width that changed
		// mid-move is still met, and any pending selection is sent.
		if (mScrolling && mScroller.computeScrollOffset()) {
			scrollTo(mScroller.getCurrX(), 0);
			pageScrolled(mScroller.getCurrX());
			postInvalidate();
		} else if (mScrolling) {
			mScrolling = false;
			scrollTo(getDestScrollX(mCurItem), 0);
			pageScrolled(getScrollX());
			if (notifySelected) {
				notifySelected = false;
				dispatchSelected(mCurItem);
			}
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = getDefaultSize(0, widthMeasureSpec);
		int height = getDefaultSize(0, heightMeasureSpec);
		setMeasuredDimension(width, height);
		if (mContent != null) {
			mContent.measure(getChildMeasureSpec(widthMeasureSpec, 0, width), getChildMeasureSpec(heightMeasureSpec, 0, height));
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		if (mContent != null) {
			mContent.layout(0, 0, r - l, b - t);
		}
		// During an animation the Scroller owns the position; otherwise a layout pass, such as one
		// after a new menu width, reapplies the current page's offset.
		if (!mScrolling) {
			scrollTo(getDestScrollX(mCurItem), 0);
		}
	}

	private boolean isOnContent(float x) {
		// Converts the touch from view to content coordinates. With the menu open at scrollX -300,
		// a touch at x 100 is content x -200, off the content.
		float contentX = x + getScrollX();
		return contentX >= 0 && contentX <= getWidth();
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// touches on the uncovered menu go to the menu behind
		if (ev.getAction() == MotionEvent.ACTION_DOWN && isMenuOpen() && !isOnContent(ev.getX())) {
			return false;
		}
		return super.dispatchTouchEvent(ev);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (mTouchMode == SlidingMenu.TOUCHMODE_NONE) {
			return false;
		}
		if (isMenuOpen()) {
			// the content beside an open menu only closes it
			return true;
		}
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mDownX = ev.getX();
			mDownInMargin = startsDrag(ev.getX());
			return false;
		case MotionEvent.ACTION_MOVE:
			// A drag is claimed only when it began in the allowed area and has moved more than the
			// touch slop in either direction.
			return mDownInMargin && Math.abs(ev.getX() - mDownX) > mTouchSlop;
		default:
			return false;
		}
	}

	/**
	 * Whether a drag from this place may open the menu: anywhere in full-screen mode, near the
	 * menu's side in margin mode.
	 */
	private boolean startsDrag(float x) {
		if (mTouchMode == SlidingMenu.TOUCHMODE_FULLSCREEN) {
			return true;
		}
		// Converts 48 dp to pixels: at density 2 the margin is 96 px from the menu's side.
		float margin = MARGIN_DP * getResources().getDisplayMetrics().density;
		int mode = mViewBehind == null ? SlidingMenu.LEFT : mViewBehind.getMode();
		return mode == SlidingMenu.RIGHT ? x >= getWidth() - margin : x <= margin;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (mTouchMode == SlidingMenu.TOUCHMODE_NONE) {
			return false;
		}
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mDownX = ev.getX();
			mDownInMargin = startsDrag(ev.getX());
			// Consuming the down event is what lets the rest of the gesture reach this method.
			return isMenuOpen() || mDownInMargin;
		case MotionEvent.ACTION_UP:
			// Any release while the menu is open closes it, so a tap on the visible content closes
			// the menu.
			if (isMenuOpen()) {
				setCurrentItem(1, true);
			} else if (mDownInMargin) {
				float dx = ev.getX() - mDownX;
				int mode = mViewBehind == null ? SlidingMenu.LEFT : mViewBehind.getMode();
				// Opening needs a drag past the slop away from the menu's side: leftward for a
				// right menu, rightward for a left one. Shorter drags leave the page unchanged.
				if (mode == SlidingMenu.RIGHT && dx < -mTouchSlop) {
					setCurrentItem(2, true);
				} else if (mode != SlidingMenu.RIGHT && dx > mTouchSlop) {
					setCurrentItem(0, true);
				}
			}
			mDownInMargin = false;
			return true;
		default:
			return true;
		}
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		int width = getWidth();
		int height = getHeight();
		int mode = mViewBehind == null ? SlidingMenu.LEFT : mViewBehind.getMode();
		// The shadow sits just outside the content's edge that faces the menu. Because it is drawn
		// in this view's scrolled coordinates, it moves with the content.
		if (mShadowDrawable != null && mShadowWidth > 0) {
			if (mode == SlidingMenu.RIGHT) {
				mShadowDrawable.setBounds(width, 0, width + mShadowWidth, height);
			} else {
				mShadowDrawable.setBounds(-mShadowWidth, 0, 0, height);
			}
			mShadowDrawable.draw(canvas);
		}
		float percentOpen = getPercentOpen();
		if (mFadeDegree > 0 && percentOpen > 0) {
			// The overlay is black, and its alpha falls as the menu opens. With fade degree 0.6 at
			// half open, alpha is (int)(0.6*255*0.5) = 76; fully open, it is 0.
			mFadePaint.setColor(((int) (mFadeDegree * 255 * (1 - percentOpen)) << 24));
			int behindWidth = getBehindWidth();
			if (mode == SlidingMenu.RIGHT) {
				canvas.drawRect(width, 0, width + behindWidth, height, mFadePaint);
			} else {
				canvas.drawRect(-behindWidth, 0, 0, height, mFadePaint);
			}
		}
	}
}
