/*
 * Opens a pager over image URLs passed in the intent, starting at image_index or, after
 * recreation, at the saved position. The counter is set to page 1 of the adapter count and then
 * kept current by the page change listener. The back button finishes the activity.
 */
package com.bririlin.senab.us.image;

import com.bririlin.jianzhidaren.R;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.ImageView;
import android.widget.TextView;

public class ImagePagerScanActivity extends FragmentActivity {

	HackyViewPager pager;
	private int currentIndex;
	TextView pageCounter;

	private ImageView backButton;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_image_pager_scan);

		backButton = (ImageView) this.findViewById(R.id.back_image_button);
		backButton.setOnClickListener(new FinishClickListener(this));

		currentIndex = getIntent().getIntExtra("image_index", 0);

		String[] imageUrls = getIntent().getStringArrayExtra("image_urls");
		pager = (HackyViewPager) findViewById(R.id.pager);
		ScanPagerAdapter adapter = new ScanPagerAdapter(ImagePagerScanActivity.this, getSupportFragmentManager(),
				imageUrls);
		pager.setAdapter(adapter);

		pageCounter = (TextView) this.findViewById(R.id.right_button_scan);

		// Set for page 1 before setCurrentItem moves the pager; later changes come from the page
		// change listener.
		String text = getString(R.string.viewpager_indicator_scan, 1, pager.getAdapter().getCount());
		pageCounter.setText(text);

		pager.setOnPageChangeListener(new PageChangeListener(this));

		// A saved position overrides the intent index, so a recreated activity reopens on the page
		// last shown.
		if (savedInstanceState != null) {
			currentIndex = savedInstanceState.getInt("STATE_POSITION");
		}
		pager.setCurrentItem(currentIndex);

	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		// Saves the current page under the key that onCreate reads back.
		outState.putInt("STATE_POSITION", pager.getCurrentItem());
	}

}
