/*
 * Slide show of local drawable resources: a ViewPager fills the frame and a centred row of dot
 * images sits along its bottom edge. setImageUris builds one ImageView and one dot per resource
 * id, gives the pages to a SlidePagerAdapter and marks the first dot. A single-thread scheduled
 * executor runs an AutoScrollTask every INTERVAL_SECONDS. The timer stops when the view leaves the
 * window and restarts when it comes back. currentItem, mViewPager and handler are package-private,
 * so the helper classes in this package that receive this view can reach them.
 */
package com.bririlin.localslideshowview;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bririlin.jianzhidaren.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Slide show of local drawables: a pager that moves on by itself every few seconds, with a row
 * of dots under it marking the current slide.
 */
public class LocalSlideShowView extends FrameLayout {

	/**
	 * Both the first delay and the period of the AutoScrollTask schedule, in seconds. The first
	 * run comes 4 s after startPlay and then every 4 s.
	 */
	private static final int INTERVAL_SECONDS = 4;

	/**
	 * Package-private so helpers built with this view, such as AutoScrollTask and
	 * PageChangeListener, can reach it.
	 */
	ViewPager mViewPager;
	/**
	 * Index of the slide whose dot is marked. setImageBackground keeps it in step with the dots,
	 * and setImageUris resets it to 0.
	 */
	int currentItem = 0;
	List<Integer> imageUris = new ArrayList<Integer>();
	List<ImageView> imageViewsList = new ArrayList<ImageView>();
	/**
	 * Parallel to imageViewsList: entry i is the dot for slide i, since setImageUris adds one of
	 * each per resource id.
	 */
	private final List<ImageView> dotViewsList = new ArrayList<ImageView>();
	private final LinearLayout dotLayout;
	SlideShowHandler handler = new SlideShowHandler(this);
	/**
	 * Null whenever no timer is running. stopPlay sets it back to null, which is how
	 * onAttachedToWindow tells that it must restart play.
	 */
	private ScheduledExecutorService scheduledExecutorService;

	public LocalSlideShowView(Context context) {
		this(context, null);
	}

	/**
	 * Adds the pager first so the dot row, added second, draws over the bottom of the images.
	 */
	public LocalSlideShowView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mViewPager = new ViewPager(context);
		addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		dotLayout = new LinearLayout(context);
		dotLayout.setGravity(Gravity.CENTER);
		LayoutParams dotParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
		// A 10-pixel gap keeps the dots off the very bottom edge.
		dotParams.bottomMargin = 10;
		addView(dotLayout, dotParams);
	}

	/**
	 * Shows these drawables, in order, from the first one.
	 */
	public void setImageUris(List<Integer> uris) {
		// Takes a copy, so later changes to the caller's list do not reach the show.
		imageUris = new ArrayList<Integer>(uris);
		// Clears the old pages and dots before rebuilding, so calling this again replaces the
		// slides instead of adding to them.
		imageViewsList.clear();
		dotViewsList.clear();
		dotLayout.removeAllViews();
		for (Integer resId : imageUris) {
			ImageView imageView = new ImageView(getContext());
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			imageView.setImageResource(resId);
			imageViewsList.add(imageView);

			ImageView dot = new ImageView(getContext());
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			params.leftMargin = 4;
			params.rightMargin = 4;
			dotLayout.addView(dot, params);
			dotViewsList.add(dot);
		}
		// A new set always starts at the first slide.
		currentItem = 0;
		// A fresh adapter makes the pager drop its old pages and count the new list.
		mViewPager.setAdapter(new SlidePagerAdapter(imageViewsList));
		mViewPager.setOnPageChangeListener(new PageChangeListener(this));
		// With an empty list there is nothing to mark or scroll, so no timer is started.
		if (!imageViewsList.isEmpty()) {
			setImageBackground(0);
			startPlay();
		}
	}

	/**
	 * Marks the dot of the slide at this position.
	 */
	void setImageBackground(int position) {
		// Only the dot at position gets the active drawable. With three slides and position 1,
		// dots 0 and 2 show home_dot and dot 1 shows home_dot_active.
		for (int i = 0; i < dotViewsList.size(); i++) {
			dotViewsList.get(i).setImageResource(i == position ? R.drawable.home_dot_active : R.drawable.home_dot);
		}
		currentItem = position;
	}

	private void startPlay() {
		// Stops any earlier executor first, so repeated calls never leave two timers advancing the
		// pager.
		stopPlay();
		scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
		scheduledExecutorService.scheduleAtFixedRate(new AutoScrollTask(this), INTERVAL_SECONDS, INTERVAL_SECONDS, TimeUnit.SECONDS);
	}

	private void stopPlay() {
		if (scheduledExecutorService != null) {
			// shutdownNow also interrupts a task that is running at that moment, and dropping the
			// reference lets the executor be collected.
			scheduledExecutorService.shutdownNow();
			scheduledExecutorService = null;
		}
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Restarts play after a detach stopped it. The null check keeps the timer from starting
		// twice when setImageUris has already started it.
		if (!imageViewsList.isEmpty() && scheduledExecutorService == null) {
			startPlay();
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		// Stops the timer before the view goes away, so no task keeps running for a view that is
		// no longer shown.
		stopPlay();
		super.onDetachedFromWindow();
	}

	/**
	 * One page per slide image.
	 */
	private static class SlidePagerAdapter extends PagerAdapter {
		/**
		 * The same list object the view fills in setImageUris, not a copy.
		 */
		private final List<ImageView> views;

		SlidePagerAdapter(List<ImageView> views) {
			this.views = views;
		}

		@Override
		public int getCount() {
			return views.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// instantiateItem returns the page view itself as its key, so identity is the match.
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// Each slide has a single ImageView that is reused, so it is added to the pager only
			// while its page is live and is removed again in destroyItem.
			View view = views.get(position);
			container.addView(view);
			return view;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// The key is the view returned by instantiateItem, so it can be cast straight back and
			// detached.
			container.removeView((View) object);
		}
	}
}
