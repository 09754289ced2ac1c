/*
 * Shows a result screen whose icon depends on the boolean "flag" extra. When the flag is false or
 * absent, protect_no replaces the layout's icon; when it is true, the layout's own icon stays. The
 * right-hand icon and the close button get listeners built with this activity.
 */
package com.albefen.protect;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;

import com.bririlin.jianzhidaren.BaseActivity;
import com.bririlin.jianzhidaren.R;

public class LingquProtectErrorActivity extends BaseActivity{

	private Button retryButton;
    private ImageView statusIcon;
    boolean isSuccess;
    private ImageView backIcon;
    
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.protect_lingqu_result);
		isSuccess=getIntent().getExtras().getBoolean("flag",false);
		statusIcon=(ImageView)findViewById(R.id.result_icon);
		backIcon=(ImageView)findViewById(R.id.right);
    	backIcon.setOnClickListener(new ErrorHelpListener(this));
    	retryButton=(Button) findViewById(R.id.close);
    	retryButton.setOnClickListener(new ErrorCloseListener(this));
    	if(!isSuccess){
    		statusIcon.setImageResource(R.drawable.protect_no);
    	}
	}

	
}
