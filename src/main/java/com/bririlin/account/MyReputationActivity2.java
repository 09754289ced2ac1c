/*
 * Loads the user's credit summary once, in onCreate, through ApiClient and fills the reputation
 * layout from it. The layout shows counts, a score, an achievement amount, two granted/not-granted
 * states and a row of star views built at runtime. fillData takes a parsed UserCredit and writes
 * it into the views that initViews looked up. The certification and deposit rows choose their next
 * screen from a per-user status stored in the "jrdr.setting" preferences, not from the loaded
 * response.
 */
package com.bririlin.account;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rallano.model.UserCredit;
import com.bririlin.api.ApiUrls;
import com.bririlin.http.ApiClient;
import com.bririlin.http.ApiParams;
import com.bririlin.jianzhidaren.BaseActivity;
import com.bririlin.jianzhidaren.R;
import com.bririlin.helper.PrefsUtils;
import com.bririlin.utils.UserInfoUtils;

public class MyReputationActivity2 extends BaseActivity implements View.OnClickListener {

	private RelativeLayout backLayout;
	private RelativeLayout authLayout;
	private RelativeLayout goldLayout;
	private RelativeLayout achieveLayout;

	private RelativeLayout resumeLayout;

	private TextView certificationView; // 简历认证
	private TextView earnestMoneyView; // 保证金
	private TextView achieveView; // 成就
	private TextView helpView; // 问号

	private TextView appliedCountView; // 已报名
	private TextView brokenCountView; // 爽约次数
	private TextView creditView; // 分数

	private ImageView certificationIcon;
	private ImageView earnestMoneyIcon;

	private LinearLayout starContainer;

	private String apiUrl;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.wo_reputation);
		apiUrl = ApiUrls.REPUTATION;
		initViews();
		loadData();
	}

	/**
	 * The score shown is creditworthiness divided by 10 with integer division, so 47 shows "4".
	 * The same quotient sets the number of stars below.
	 */
	final void fillData(UserCredit response) {
		if ( response != null ) {
			appliedCountView.setText(String.valueOf(response.getApplied_count()));
			brokenCountView.setText(String.valueOf(response.getBroken_count()));
			creditView.setText(String.valueOf(response.getCreditworthiness()/10));
			achieveView.setText("￥" + response.getAchievement());
			// Only 0 and 1 are handled; any other value leaves the text and icon as the layout
			// defined them.
			if ( response.getCertification() == 0 ) {
				certificationView.setText("未获得");
				certificationIcon.setImageResource(R.drawable.danwei_rzh);
			} else if ( response.getCertification() == 1 ) {
				certificationView.setText("已获得");
				certificationIcon.setImageResource(R.drawable.danwei_yrz);
			}
			if ( response.getEarnest_money() == 0 ) {
				earnestMoneyView.setText("未获得");
				earnestMoneyIcon.setImageResource(R.drawable.danwei_rzh);
			} else if ( response.getEarnest_money() == 1 ) {
				earnestMoneyView.setText("已获得");
				earnestMoneyIcon.setImageResource(R.drawable.danwei_yrz);
			}
		}
		if ( response == null ) {
			return;
		}
		// 信誉评级
		int rank = response.getCreditworthiness()/10;
		if ( rank >= 0 && rank < 10 ) {
			// Clearing first stops a repeated fillData call from appending a second row of stars.
			starContainer.removeAllViews();
			for (int i=0;i<rank;i++) {
				LinearLayout layout = createStar(R.drawable.danwei_yrz);
				starContainer.addView(layout, i);
			}
		} else if ( rank >= 10 ) {
			starContainer.removeAllViews();
			LinearLayout layout = createStar(R.drawable.star_max);
			starContainer.addView(layout);
		}
	}

	/**
	 * 创建一个星级图标视图
	 */
	private LinearLayout createStar(int res) {
		// With a null root, the layout's own root layout attributes are not applied, and the view
		// stays detached until addView places it in starContainer.
		LinearLayout child = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.scroll_descriptioner_star, null);
		ImageView star = (ImageView) child.findViewById(R.id.star);
		star.setImageResource(res);

		return child;
	}

	/**
	 * Sends the shared base parameters for the current user to the reputation URL. The wait
	 * indicator is shown first, and the listener receives this activity.
	 */
	private void loadData() {
		showWait(true);

		ApiParams params = UserInfoUtils.getBaseParams(this);
		ApiClient.request(apiUrl, this, params, new Reputation2ResponseListener(this));
	}

	private void initViews() {
		// The views are found by ids that do not match the field names; for example, the applied
		// count goes into resume_level. Any change to the layout ids must keep this mapping.
		appliedCountView = (TextView) this.findViewById(R.id.resume_level);
		brokenCountView = (TextView) this.findViewById(R.id.w_gold);
		creditView = (TextView) this.findViewById(R.id.w_rank);
		certificationView = (TextView) this.findViewById(R.id.h_prompt);
		earnestMoneyView = (TextView) this.findViewById(R.id.http);
		achieveView = (TextView) this.findViewById(R.id.achieve_num);

		helpView = (TextView) this.findViewById(R.id.help_num);
		helpView.setOnClickListener(this);

		earnestMoneyIcon = (ImageView) this.findViewById(R.id.Company_rz);
		certificationIcon = (ImageView) this.findViewById(R.id.resume_rz);
		starContainer = (LinearLayout) this.findViewById(R.id.scroll_container);

		backLayout = (RelativeLayout) findViewById(R.id.back_layout);
		backLayout.setOnClickListener(this);

		resumeLayout = (RelativeLayout) findViewById(R.id.comment_layout);
		resumeLayout.setOnClickListener(this);
		authLayout = (RelativeLayout) findViewById(R.id.auth_layout);
		authLayout.setOnClickListener(this);
		goldLayout = (RelativeLayout) findViewById(R.id.gold_layout);
		goldLayout.setOnClickListener(this);
		achieveLayout = (RelativeLayout) findViewById(R.id.achieve_layout);
		achieveLayout.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch ( v.getId() ) {
			case R.id.back_layout:
				finish();
				break;
			case R.id.help_num: // 帮助
				startActivityByClass(XinyuHelpActivity.class);
				break;
			case R.id.achieve_layout: // 成就
				startActivity(new Intent(this, MyAchieveActivity2.class));
				break;
			case R.id.comment_layout: // 评论
				startActivityByClass(MyResumeCommentActivity.class);
				break;
			case R.id.gold_layout:
				// The key is the user id followed by "earnest_money", so each user on the device
				// has a separate stored status, and a missing value reads as 0. Only 0 and 1 open
				// a screen; any other value does nothing.
				int earnest_money = PrefsUtils.getInt2("jrdr.setting", UserInfoUtils.getUserId(this) + "earnest_money", this, 0);
				if ( earnest_money == 0 ) { // 未认证
					startActivityByClass(GoldAutherActivity.class);
				} else if (earnest_money == 1){
					startActivityByClass(GoldAutherCompleteActivity.class);
				}
				break;
			case R.id.auth_layout: // 简历认证
				// 根据认证状态跳转
				int value = PrefsUtils.getInt2("jrdr.setting", UserInfoUtils.getUserId(this) + "certification", this, 0);
				if ( value == 0 ) { // 未认证
					startActivityByClass(CertificationAutherActivity.class);
				} else { // 认证中或已认证
					startActivityByClass(AuthenticationProgressActivity.class);
				}
				break;
		}
	}

}
