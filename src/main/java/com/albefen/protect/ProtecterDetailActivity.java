/*
 * Displays the insured person's name, sex, birthday, identity and telephone, received as extras
 * from MyProtectDetailActivity, one value per text view. onCreate copies the extras into fields
 * before initViews writes them out. Any extra that is absent or null shows as empty text. The back
 * row and the help icon get listeners built with this activity.
 */
package com.albefen.protect;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bririlin.jianzhidaren.BaseActivity;
import com.bririlin.jianzhidaren.R;

public class ProtecterDetailActivity extends BaseActivity{
	
	private RelativeLayout backLayout;
	private ImageView helpIcon;
	
	private TextView nameText;
	private TextView sexText;
	private TextView birthdayText;
	private TextView identityText;
	private TextView telephoneText;
	
	private String insuredName;
	private String insuredSex;
	private String insuredBirthday;
	private String insuredIdentity;
	private String insuredTelephone;
	
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.protect_my_detail_person);
		// getString with a default returns "" both when the key is missing and when it holds null.
		insuredName=getIntent().getExtras().getString("name", "");
		insuredSex=getIntent().getExtras().getString("sex", "");
		insuredBirthday=getIntent().getExtras().getString("birthday", "");
		insuredIdentity=getIntent().getExtras().getString("identity", "");
		insuredTelephone=getIntent().getExtras().getString("telephone", "");
		initViews();
	}

	private void initViews() {
		backLayout=(RelativeLayout)findViewById(R.id.left);
		
		// Each value goes to the view listed here, whatever its id suggests. For example, sex is
		// written to lingqu_bank_content_card and telephone to insurance_bank_content_kaihu.
		nameText=(TextView)findViewById(R.id.lingqu_bank_content_name);
		nameText.setText(insuredName);
		sexText=(TextView)findViewById(R.id.lingqu_bank_content_card);
		sexText.setText(insuredSex);
		birthdayText=(TextView)findViewById(R.id.insurance_bank_content_branch);
		birthdayText.setText(insuredBirthday);
		identityText=(TextView)findViewById(R.id.insurance_bank_content_nature);
		identityText.setText(insuredIdentity);
		telephoneText=(TextView)findViewById(R.id.insurance_bank_content_kaihu);
		telephoneText.setText(insuredTelephone);
		
		backLayout.setOnClickListener(new ProtecterDetailCloseListener(this));
		helpIcon=(ImageView)findViewById(R.id.right);
    	helpIcon.setOnClickListener(new ProtecterDetailHelpListener(this));
	}
}
