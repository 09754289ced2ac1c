/*
 * Help screen listing four ways to raise authority, each row labelled from a string resource. A
 * row and its image share one click listener built with this activity, and openItemTarget turns
 * the clicked row's id into the screen to open. Unlike the other screens here it extends the plain
 * Activity.
 */
package com.bririlin.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import com.albefen.resume.MyResumeWriteActivity;
import com.bririlin.jianzhidaren.R;

public class HowRaiseAuthorityActivity extends Activity
{
	private TextView backView;
	private View firstItem, secondItem, thirdItem, fourthItem;
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_how_to_create_authority);
		backView = (TextView) findViewById(R.id.backView);
		backView.setOnClickListener(new HowRaiseAuthorityCloseListener(this));
		firstItem = findViewById(R.id.firstItem);
		bindItem(firstItem, R.string.how_create_authority_item1);
		secondItem = findViewById(R.id.secondItem);
		bindItem(secondItem, R.string.how_create_authority_item2);
		thirdItem = findViewById(R.id.thirdItem);
		bindItem(thirdItem, R.string.how_create_authority_item3);
		fourthItem = findViewById(R.id.fourthItem);
		bindItem(fourthItem, R.string.how_create_authority_item4);
	}
	
	/**
	 * Sets the row's label and registers both the row and its image with the shared listener; the
	 * row must contain views with the ids itemDescription and imageForItem.
	 */
	private void bindItem(View item, int titleId)
	{
		item.setOnClickListener(itemClickListener);
		TextView itemDescription = (TextView) item.findViewById(R.id.itemDescription);
		itemDescription.setText(titleId);
		ImageView imageView4Item = (ImageView) item.findViewById(R.id.imageForItem);
		// the image carries its item so the shared listener can resolve the clicked row
		imageView4Item.setTag(item);
		imageView4Item.setOnClickListener(itemClickListener);
	}
	
	/**
	 * As a field initializer this runs at construction, before onCreate, so bindItem never
	 * registers a null listener.
	 */
	private OnClickListener itemClickListener = new HowRaiseAuthorityClickListener(this);
	
	/**
	 * Rows one, two and four open LocalCarouselActivity with type 1, 2 and 3; row three opens
	 * MyResumeWriteActivity with no extra; any other id starts nothing.
	 */
	final void openItemTarget(int itemId)
	{
		Intent i = null;
		switch (itemId)
		{
		case R.id.firstItem:
			i = new Intent(this, LocalCarouselActivity.class);
			i.putExtra("type", "1");
			break;
			
		case R.id.secondItem:
			i = new Intent(this, LocalCarouselActivity.class);
			i.putExtra("type", "2");
			break;
			
		case R.id.thirdItem:
			i = new Intent(this, MyResumeWriteActivity.class);
			break;
		case R.id.fourthItem:
			i = new Intent(this, LocalCarouselActivity.class);
			i.putExtra("type", "3");
			break;
		}
		if (i != null)
		{
			startActivity(i);
		}
	}
}
