/*
 * Shows the static protect_content layout with two actions. The back text closes the screen, and
 * the right-hand icon opens ProtectHelpActivity.
 */
package com.albefen.protect;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bririlin.jianzhidaren.BaseActivity;
import com.bririlin.jianzhidaren.R;

public class ProtectContentActivity extends BaseActivity implements View.OnClickListener {
	
	private TextView backText;
	private ImageView helpIcon;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.protect_content);
		backText=(TextView) findViewById(R.id.back);
        backText.setOnClickListener(this);
        
        helpIcon=(ImageView)findViewById(R.id.right);
        helpIcon.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		// Only the two views registered in onCreate use this listener, so the default branch does
		// nothing.
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.right:
			startActivity(new Intent(this,ProtectHelpActivity.class));
			break;

		default:
			break;
		}
	}

}
