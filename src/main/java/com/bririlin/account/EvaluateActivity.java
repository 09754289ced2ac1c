/*
 * Lets the user rate an activity on three rating bars, with optional text. The activity id comes
 * from the launching Intent's extras. Submitting first requires every rating to be at least one
 * whole star, then shows the wait indicator and posts the text, the three ratings as integers and
 * the activity id. EvaluateResponseCallback handles the reply, and EvaluateTextWatcher is attached
 * to the text field.
 */
package com.bririlin.account;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bririlin.callback.FormParams;
import com.bririlin.callback.RequestHelper;
import com.bririlin.helper.AppUtil;
import com.bririlin.jianzhidaren.BaseActivity;
import com.bririlin.jianzhidaren.R;
import com.bririlin.api.ApiUrls;

public class EvaluateActivity extends BaseActivity implements View.OnClickListener {

	private TextView submitButton;
	private EditText contentEdit;
	private RatingBar accordRating;
	private RatingBar responseRating;
	private RatingBar satisfactionRating;
	private RelativeLayout backLayout;
	TextView countView;
	/**
	 * Stays 0 when the Intent has no extras, and Bundle.getInt also gives 0 when the key is
	 * absent, so a submission can carry activity id 0.
	 */
	private int activityId;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_evaluate);

		Bundle bundle = getIntent().getExtras();
		if (bundle!=null) {
			activityId = bundle.getInt("activity_id");
		}
		
		initViews();
		bindListeners();
	}

	private void initViews() {
		
		countView = (TextView) findViewById(R.id.evaluate_count_view);
		submitButton = (TextView) findViewById(R.id.autherticate_submit_button);
		contentEdit = (EditText) findViewById(R.id.evaluate_content_edit);
		backLayout = (RelativeLayout) findViewById(R.id.authentiaction_back_layout);
		accordRating = (RatingBar) findViewById(R.id.evaluate_accord_rating);
		responseRating = (RatingBar) findViewById(R.id.evaluate_response_rating);
		satisfactionRating = (RatingBar) findViewById(R.id.evaluate_satisfaction_rating);
	}

	private void bindListeners() {
		backLayout.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		contentEdit.addTextChangedListener(new EvaluateTextWatcher(this));
	}

	/**
	 * Ratings are cast to int, so a half-star counts as 0. For example, 0.5 becomes 0, and the
	 * method shows the toast and returns false.
	 */
	private boolean validateRatings() {
		boolean result = true;
		int accordRatingValue = (int) accordRating.getRating();
		int responseRatingValue = (int) responseRating.getRating();
		int satisfactionRatingValue = (int) satisfactionRating.getRating();

		if (accordRatingValue == 0 || responseRatingValue == 0
				|| satisfactionRatingValue == 0) {
			showToast("请选择评分^_^");
			result = false;
		}

		return result;
	}

	/**
	 * The text is trimmed and may be empty. Each rating is sent truncated, so 3.5 stars is sent as
	 * "3".
	 */
	private void submitEvaluation() {
		showWait(true);
		FormParams params = AppUtil.buildLoginParams(this);
		params.addParam("content", contentEdit.getText().toString().trim());
		params.addParam("accord_point",
				String.valueOf((int) accordRating.getRating()));
		params.addParam("response_point",
				String.valueOf((int) responseRating.getRating()));
		params.addParam("satisfaction_point",
				String.valueOf((int) satisfactionRating.getRating()));
		params.addParam("activity_id", String.valueOf(activityId));
		RequestHelper.post(ApiUrls.SUBMIT_EVALUATION, this, params,
				new EvaluateResponseCallback(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.autherticate_submit_button:
			// Nothing is posted unless all three ratings pass.
			if (validateRatings()) {
				submitEvaluation();
			}

			break;
		case R.id.authentiaction_back_layout:
			finish();
			break;
		}

	}

}
