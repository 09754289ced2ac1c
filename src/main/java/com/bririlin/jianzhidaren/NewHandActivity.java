/*
 * Onboarding screen that pages through four guide images in a ViewPager and offers a start button.
 * onCreate fills the drawable id list, initViews creates the empty view list and finds the pager,
 * and only then does setupViewPager build one ImageView per id. The adapter and page listener are
 * built with this activity, and imageViews, viewPager and startButton are package-visible so those
 * classes can use them.
 */
package com.bririlin.jianzhidaren;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

public class NewHandActivity extends Activity {
	Button startButton;

	private ArrayList<Integer> imageIds;
	List<ImageView> imageViews;
	ViewPager viewPager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_newhand);

		startButton = (Button) findViewById(R.id.newhand_start_button);
		startButton.setOnClickListener(new NewHandToMainListener(this));

		imageIds = new ArrayList<Integer>();
		imageIds.add(R.drawable.guide_user_01);
		imageIds.add(R.drawable.guide_user_02);
		imageIds.add(R.drawable.guide_user_03);
		imageIds.add(R.drawable.guide_user_04);

		// Must run before setupViewPager, which adds to imageViews and calls into viewPager; both
		// would still be null otherwise.
		initViews();
		// With four ids added above this is always true; the guard skips attaching an adapter when
		// the list is empty.
		if (imageIds.size() > 0) {
			setupViewPager();
		}

	}
	
	private void initViews() {
		imageViews = new ArrayList<ImageView>();
		viewPager = (ViewPager) findViewById(R.id.newhand_view_pager);
	}

	/**
	 * 使用ViewPager处理图片的轮播
	 */
	public void setupViewPager() {
		int imageIdsLength = imageIds.size();
		for (int i = 0; i < imageIdsLength; i++) {
			ImageView imageView = new ImageView(this);
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			imageView.setBackgroundResource(imageIds.get(i));
			imageViews.add(imageView);
		}

		viewPager.setFocusable(true);
		viewPager.setAdapter(new NewHandPagerAdapter(this));

		viewPager.setOnPageChangeListener(new NewHandPageChangeListener(this));
	}
}
