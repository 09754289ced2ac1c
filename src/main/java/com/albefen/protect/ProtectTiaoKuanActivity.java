/*
 * Shows three fixed rows, d1 to d3. Tapping one opens ProtectTiaokuanDetailActivity with an
 * "index" extra of 0, 1 or 2. The back row finishes the screen. All four views share this activity
 * as their click listener.
 */
package com.albefen.protect;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.bririlin.jianzhidaren.BaseActivity;
import com.bririlin.jianzhidaren.R;

public class ProtectTiaoKuanActivity extends BaseActivity implements View.OnClickListener {
    
	private RelativeLayout firstItem;
	private RelativeLayout secondItem;
	private RelativeLayout thirdItem;
	
	private RelativeLayout backLayout;
	
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.protect_content_list);
		backLayout=(RelativeLayout)findViewById(R.id.left);
		firstItem=(RelativeLayout)findViewById(R.id.d1);
    	secondItem=(RelativeLayout)findViewById(R.id.d2);
    	thirdItem=(RelativeLayout)findViewById(R.id.d3);
    	
    	backLayout.setOnClickListener(this);
    	firstItem.setOnClickListener(this);
    	secondItem.setOnClickListener(this);
    	thirdItem.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left:
			finish();
			break;
			
		case R.id.d1:
			// The index selects an entry in the detail screen's three-element page array, so it
			// must stay between 0 and 2.
			startActivity(new Intent(this,ProtectTiaokuanDetailActivity.class).putExtra("index", 0));
			break;
		case R.id.d2:
			startActivity(new Intent(this,ProtectTiaokuanDetailActivity.class).putExtra("index", 1));
			break;
		case R.id.d3:
			startActivity(new Intent(this,ProtectTiaokuanDetailActivity.class).putExtra("index", 2));
			break;

		default:
			break;
		}
	}

}
