/*
 * Shows the user's reputation screen. onCreate reads the stored user id and the reputation URL and
 * wires the click handlers, and each onResume posts a reputation request, so the data is fetched
 * again whenever the screen comes back to the foreground. The request and its response and error
 * listeners all receive this activity. showStars renders a score as a row of up to ten star
 * images. Back closes the screen and the other rows open related account screens.
 */
package com.bririlin.account;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request.Method;
import com.android.volley.toolbox.StringRequest;
import com.albefen.config.AppConfig;
import com.bririlin.api.ApiUrls;
import com.bririlin.jianzhidaren.BaseActivity;
import com.bririlin.jianzhidaren.R;

public class MyReputationActivity extends BaseActivity implements
		View.OnClickListener {

	private TextView backView;
	private ImageView helpIcon;
	private RelativeLayout commentLayout;
	private RelativeLayout authLayout;
	private RelativeLayout goldLayout;
	private RelativeLayout achieveLayout;

	TextView appliedCountView; // 已报名
	TextView brokenCountView; // 爽约次数
	TextView creditView; // 分数
	TextView achieveView; // 成就
	TextView rankView; // 排名

	private SharedPreferences prefs;
	String userId;
	private String apiUrl;

	// 后台返回数据
	int intValue1;
	int intValue2;
	int intValue3;
	int intValue4;
	int intValue5;
	double doubleValue;

	/**
	 * Ten star image ids in display order; showStars indexes this array by star position, so its
	 * length caps the row at ten.
	 */
	int[] starIds = { R.id.star1, R.id.star2, R.id.star3, R.id.star4,
			R.id.star5, R.id.star6, R.id.star7, R.id.star8, R.id.star9,
			R.id.star10 };

	Handler handler = new ReputationHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.wo_reputation);
		// userId is an empty string when nothing has been stored under "userId".
		prefs = getSharedPreferences("jrdr.setting", 0);
		userId = prefs.getString("userId", "");
		apiUrl = ApiUrls.REPUTATION;
		initViews();
	}

	/**
	 * Shows the wait indicator, then queues a POST to apiUrl whose result goes to the response or
	 * error listener built with this activity.
	 */
	private void loadReputation() {
		showWait(true);
		StringRequest request = new ReputationRequest(this, Method.POST,
				apiUrl, // url
				new ReputationResponseListener(this), // response
				new ReputationErrorListener(this)); // error
		queue.add(request);
		// The timeout is AppConfig.TIMEOUT_SECONDS in milliseconds, with one retry and a backoff
		// multiplier of 1.0, so the retry waits the same timeout.
		request.setRetryPolicy(new DefaultRetryPolicy(AppConfig.TIMEOUT_SECONDS * 1000,
				1, 1.0F)); // 设置重发策略
	}

	@Override
	protected void onResume() {
		// Loading here instead of in onCreate reloads the data every time the screen becomes
		// visible, including after returning from a screen opened by onClick.
		super.onResume();
		// refresh screen
		loadReputation();
	}

	private void initViews() {
		backView = (TextView) findViewById(R.id.back);
		backView.setOnClickListener(this);

		helpIcon = (ImageView) findViewById(R.id.help_icon);
		helpIcon.setOnClickListener(this);

		commentLayout = (RelativeLayout) findViewById(R.id.comment_layout);
		commentLayout.setOnClickListener(this);
		authLayout = (RelativeLayout) findViewById(R.id.auth_layout);
		authLayout.setOnClickListener(this);
		goldLayout = (RelativeLayout) findViewById(R.id.gold_layout);
		goldLayout.setOnClickListener(this);
		achieveLayout = (RelativeLayout) findViewById(R.id.achieve_layout);
		achieveLayout.setOnClickListener(this);

		creditView = (TextView) findViewById(R.id.resume_credit);
		achieveView = (TextView) findViewById(R.id.achieve_value);
		rankView = (TextView) findViewById(R.id.w_rank_text);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.gold_layout:
			Intent intent = new Intent(MyReputationActivity.this,
					LocalCarouselActivity.class);
			// This row always sends "3" as the "type" extra to the carousel screen.
			intent.putExtra("type", "3");
			startActivity(intent);
			break;
		case R.id.auth_layout:
			startActivity(new Intent(this, AuthenticationUserActivity.class));
			break;
		case R.id.achieve_layout:
			startActivity(new Intent(this, MyAchieveActivity2.class));
			break;
		case R.id.comment_layout:
			startActivity(new Intent(this, MyResumeCommentActivity.class));
			break;
		case R.id.help_icon:
			startActivity(new Intent(this, XinyuHelpActivity.class));
			break;
		}
	}

	/**
	 * Each 10 points of starCount is one full green star, and a remainder of exactly 5 adds a half
	 * star. For example, 35 gives val 3 and suffix 5: stars 1 to 3 are green, star 4 is half green
	 * and stars 5 to 10 are hidden. A score of 37 shows three green stars and no half star.
	 */
	final void showStars(int starCount) {
		// Zero or negative scores hide all ten stars.
		if (starCount <= 0) { // 全部不显示
			for (int i = 0; i < starIds.length; i++) {
				ImageView img = (ImageView) findViewById(starIds[i]);
				img.setVisibility(View.GONE);
			}
			return;
		}

		int val = starCount / 10;
		int suffix = starCount % 10;
		if (val <= 9) {
			// first set green star
			int last = 0;
			for (int i = 0; i < val; i++) {
				ImageView img = (ImageView) findViewById(starIds[i]);
				img.setVisibility(View.VISIBLE);
				img.setImageResource(R.drawable.star_green);
				last = i + 1;
			}
			// now, display the half-green star
			if (suffix == 5) {
				ImageView img = (ImageView) findViewById(starIds[last]);
				img.setImageResource(R.drawable.star_green_half);
				img.setVisibility(View.VISIBLE);
				last++;
			}
			// hide the remaining stars
			if (val <= 9) {
				// Hiding starts right after the last star shown, so stars left visible by an
				// earlier, higher score are cleared.
				int j = last;
				for (; j < 10; j++) {
					ImageView img = (ImageView) findViewById(starIds[j]);
					img.setVisibility(View.GONE);
				}
			}
		} else {
			// A score of 100 or more (val of 10 or more) makes only the first star visible, with
			// the super image; the other nine keep whatever visibility they had before.
			ImageView img = (ImageView) findViewById(starIds[0]);
			img.setVisibility(View.VISIBLE);
			img.setImageResource(R.drawable.star_super);
		}
	}

}
