/*
 * Builds two layers: a CustomViewBehind holding the menu and, on top, a CustomViewAbove holding
 * the content. The two are linked so the above view reads the menu's width and side from the
 * behind view. attachToActivity moves an activity's existing view into the above view, and setMenu
 * fills the behind view. showMenu, showContent and toggle pick the page that fits the mode and let
 * the above view animate to it. The current page survives state saving through SavedState, and
 * mode, touch mode, shadow, offset and fade settings are passed straight to the child views.
 */
package com.jeremyfeinstein.slidingmenu.lib;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

/**
 * A menu behind the content that the content slides aside to show, from the left or the right.
 */
public class SlidingMenu extends RelativeLayout {

	public static final int SLIDING_WINDOW = 0;
	public static final int SLIDING_CONTENT = 1;
	public static final int TOUCHMODE_MARGIN = 0;
	public static final int TOUCHMODE_FULLSCREEN = 1;
	public static final int TOUCHMODE_NONE = 2;
	public static final int LEFT = 0;
	public static final int RIGHT = 1;

	/** Told when the menu has opened. */
	public interface OnOpenListener {
		public void a();
	}

	/** Told when the menu has closed. */
	public interface OnCloseListener {
		public void a();
	}

	private final CustomViewAbove mViewAbove;
	private final CustomViewBehind mViewBehind;
	OnOpenListener mOpenListener;
	OnCloseListener mCloseListener;

	public SlidingMenu(Context context) {
		this(context, null);
	}

	public SlidingMenu(Context context, AttributeSet attrs) {
		// Order matters: the behind view is added first, so the above view draws over it and
		// receives touches before it.
		super(context, attrs);
		LayoutParams behindParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		mViewBehind = new CustomViewBehind(context);
		addView(mViewBehind, behindParams);
		LayoutParams aboveParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		mViewAbove = new CustomViewAbove(context);
		addView(mViewAbove, aboveParams);
		mViewAbove.setCustomViewBehind(mViewBehind);
		mViewAbove.setOnPageChangeListener(new e(this));
		// The menu's children start disabled, so the behind view intercepts every touch instead of
		// passing it to the menu's views.
		mViewBehind.setChildrenEnabled(false);
	}

	/**
	 * Puts the activity's content (SLIDING_CONTENT) or its whole window below the action bar
	 * level (SLIDING_WINDOW) above the menu.
	 */
	public void attachToActivity(Activity activity, int slideStyle) {
		ViewGroup parent;
		if (slideStyle == SLIDING_WINDOW) {
			parent = (ViewGroup) activity.getWindow().getDecorView();
		} else {
			parent = (ViewGroup) activity.findViewById(android.R.id.content);
		}
		// Only the parent's first child is moved. It becomes the sliding content, and this view
		// takes its place, filling the parent.
		View content = parent.getChildAt(0);
		parent.removeView(content);
		parent.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		if (content.getBackground() == null) {
			// the content must hide the menu while closed
			TypedArray a = activity.getTheme().obtainStyledAttributes(new int[] { android.R.attr.windowBackground });
			// Falls back to white when the theme gives no window background resource.
			content.setBackgroundResource(a.getResourceId(0, android.R.color.white));
			a.recycle();
		}
		setContent(content);
	}

	public void setContent(View view) {
		mViewAbove.setContent(view);
		// Setting the content also starts a move back to the content page.
		showContent();
	}

	public View getContent() {
		return mViewAbove.getContent();
	}

	public void setMenu(int res) {
		setMenu(LayoutInflater.from(getContext()).inflate(res, null));
	}

	public void setMenu(View view) {
		mViewBehind.setContent(view);
	}

	public View getMenu() {
		return mViewBehind.getContent();
	}

	/**
	 * This menu has one side only, so there is no secondary menu.
	 */
	public View getSecondaryMenu() {
		return null;
	}

	public void setMode(int mode) {
		if (mode != LEFT && mode != RIGHT) {
			// Any value besides LEFT and RIGHT fails at once instead of leaving the behind view in
			// a mode the above view does not handle.
			throw new IllegalStateException("SlidingMenu mode must be LEFT or RIGHT");
		}
		mViewBehind.setMode(mode);
	}

	public void setTouchModeAbove(int touchMode) {
		mViewAbove.setTouchMode(touchMode);
	}

	public void setShadowWidthRes(int resId) {
		mViewAbove.setShadowWidth((int) getResources().getDimension(resId));
	}

	public void setShadowDrawable(int resId) {
		mViewAbove.setShadowDrawable(getResources().getDrawable(resId));
	}

	/**
	 * How much of the content stays in view while the menu is open.
	 */
	public void setBehindOffsetRes(int resId) {
		mViewBehind.setWidthOffset((int) getResources().getDimension(resId));
	}

	public void setFadeDegree(float degree) {
		// The degree scales the overlay's highest alpha, so only 0..1 is accepted; for example,
		// 1.5 throws.
		if (degree > 1.0f || degree < 0.0f) {
			throw new IllegalStateException("The fade degree must be between 0.0f and 1.0f");
		}
		mViewAbove.setFadeDegree(degree);
	}

	public void setOnOpenListener(OnOpenListener listener) {
		mOpenListener = listener;
	}

	public void setOnCloseListener(OnCloseListener listener) {
		mCloseListener = listener;
	}

	public boolean isMenuShowing() {
		return mViewAbove.isMenuOpen();
	}

	public void showMenu() {
		// Page 2 for a right menu and 0 otherwise, matching the pages setCurrentItem accepts for
		// each mode.
		mViewAbove.setCurrentItem(mViewBehind.getMode() == RIGHT ? 2 : 0, true);
	}

	public void showContent() {
		mViewAbove.setCurrentItem(1, true);
	}

	public void toggle() {
		if (isMenuShowing()) {
			showContent();
		} else {
			showMenu();
		}
	}

	/**
	 * Draws content and menu through hardware layers while the menu is part open.
	 */
	void manageLayers(float percentOpen) {
		// Layers are used only strictly between closed and open, such as at 0.4; at exactly 0 or 1
		// they are dropped.
		int layerType = (percentOpen > 0.0f && percentOpen < 1.0f) ? View.LAYER_TYPE_HARDWARE : View.LAYER_TYPE_NONE;
		// Work is posted only when the wanted type differs from the content's current one, so
		// frames that find it already set post nothing.
		if (getContent() != null && getMenu() != null && layerType != getContent().getLayerType()) {
			post(new f(this, layerType));
		}
	}

	@Override
	protected Parcelable onSaveInstanceState() {
		return new SavedState(super.onSaveInstanceState(), mViewAbove.getCurrentItem());
	}

	@Override
	protected void onRestoreInstanceState(Parcelable state) {
		SavedState ss = (SavedState) state;
		super.onRestoreInstanceState(ss.getSuperState());
		// Restored without animation, so the saved page shows at once; setCurrentItem still
		// ignores a page the current mode lacks.
		mViewAbove.setCurrentItem(ss.getItem(), false);
	}

	/**
	 * The page shown, kept across the activity being recreated.
	 */
	public static class SavedState extends BaseSavedState {
		public static final Parcelable.Creator CREATOR = new l();

		private final int mItem;

		public SavedState(Parcelable superState, int item) {
			super(superState);
			mItem = item;
		}

		SavedState(Parcel in) {
			super(in);
			mItem = in.readInt();
		}

		public int getItem() {
			return mItem;
		}

		@Override
		public void writeToParcel(Parcel out, int flags) {
			super.writeToParcel(out, flags);
			// The page is written after the parent state, the same order the Parcel constructor
			// reads it back in.
			out.writeInt(mItem);
		}
	}
}
