/*
 * Builds a two-slide guide from the intent's "type" extra: the title and both drawables are chosen
 * together, then the list is handed to the slide-show view. The activity listens to its own back
 * button, and any click it receives finishes it.
 */
package com.bririlin.account;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.bririlin.jianzhidaren.R;
import com.bririlin.localslideshowview.LocalSlideShowView;

import java.util.ArrayList;
import java.util.List;

/**
 * Picture guide shown as a slide show; the "type" extra picks it: "1" completing the resume,
 * "2" identity certification, "3" the earnest money.
 */
public class LocalCarouselActivity extends Activity implements View.OnClickListener {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_local_carousel);
		TextView titleView = (TextView) findViewById(R.id.title);
		ImageButton backButton = (ImageButton) findViewById(R.id.back);
		backButton.setOnClickListener(this);
		LocalSlideShowView slideShowView = (LocalSlideShowView) findViewById(R.id.carousel_slideShowView);

		// Compared as "1".equals(type), so a missing extra is null and simply falls through to the
		// last branch.
		String type = getIntent().getStringExtra("type");
		List<Integer> slides = new ArrayList<Integer>();
		if ("1".equals(type)) {
			titleView.setText(R.string.how_create_authority_item1);
			slides.add(R.drawable.carousel_resume_01);
			slides.add(R.drawable.carousel_resume_02);
		} else if ("2".equals(type)) {
			titleView.setText(R.string.how_create_authority_item2);
			slides.add(R.drawable.carousel_auth_01);
			slides.add(R.drawable.carousel_auth_02);
		} else {
			titleView.setText(R.string.carousel_gold_title);
			slides.add(R.drawable.carousel_gold_01);
			slides.add(R.drawable.carousel_gold_02);
		}
		// Slides are passed as drawable resource ids, in display order.
		slideShowView.setImageUris(slides);
	}

	@Override
	public void onClick(View v) {
		finish();
	}
}
