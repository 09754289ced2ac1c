/*
 * Shows a titled screen with a slideshow of four bundled drawables; the close button and the back
 * button share one listener.
 */
package com.bririlin.account;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.bririlin.jianzhidaren.R;
import com.bririlin.localslideshowview.LocalSlideShowView;

import java.util.ArrayList;
import java.util.List;

public class FeiJichiActivity extends Activity {
	private TextView titleView;
	private ImageButton backButton;
	private Button actionButton;
	private LocalSlideShowView slideShowView;

	/**
	 * A single listener instance serves both the close button and the back button.
	 */
	View.OnClickListener clickListener = new FeiJichiCloseListener(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.feijichi_activity);
		titleView = (TextView) findViewById(R.id.title);
		actionButton = (Button) findViewById(R.id.feijichi_close_btn);
		actionButton.setOnClickListener(clickListener);
		backButton = (ImageButton) findViewById(R.id.back);
		backButton.setOnClickListener(clickListener);
		slideShowView=(LocalSlideShowView) findViewById(R.id.feijichi_slideShowView);
		// The order in which drawables are added here is the order passed to the slideshow.
		List<Integer> list=new ArrayList<Integer>();
		titleView.setText(R.string.action_plane);
		list.add(R.drawable.feijiji_slideshow_01);
		list.add(R.drawable.feijiji_slideshow_02);
		list.add(R.drawable.feijiji_slideshow_03);
		list.add(R.drawable.feijiji_slideshow_04);
		slideShowView.setImageUris(list);
	}
}
