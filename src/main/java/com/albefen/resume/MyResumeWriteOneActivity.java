/*
 * Collects the first page of a resume (birthday, height, education level and school) and passes
 * the values on to the next page. Each row's click opens a picker. Birthday uses a date helper,
 * height and education use wheel dialogs, and school uses a separate screen started for result
 * with request code 126, whose reply sets both the school field and its label. The Next button
 * runs validateInputs, which reads the labels in a fixed order and stops at the first empty one
 * with a toast. When all four are present, they are sent as extras to MyResumeWriteTwoActivity.
 */
package com.albefen.resume;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.albefen.ui.ArrayWheelAdapter;
import com.albefen.ui.WheelView;
import com.bririlin.common.ToastUtil;
import com.bririlin.jianzhidaren.BaseActivity;
import com.bririlin.jianzhidaren.R;
import com.bririlin.ui.widget.DatePickerHelper;
import com.bririlin.ui.widget.IntClickCallback;

public class MyResumeWriteOneActivity extends BaseActivity implements
		DialogInterface.OnCancelListener, View.OnClickListener, IntClickCallback {

	private LinearLayout schoolRow;
	private LinearLayout educationRow;
	private LinearLayout birthdayRow;
	private LinearLayout heightRow;
	private TextView heightText;
	private TextView schoolText;
	private TextView educationText;
	private TextView birthdayText;
	/**
	 * Set only from the school screen's result and never read back from schoolText, so
	 * validateInputs checks this field directly rather than the label.
	 */
	private String school;
	/**
	 * Like height and birthday, filled by validateInputs from its label just before being sent as
	 * an extra; until then it may hold an older value.
	 */
	private String degree;
	private String height;
	private String birthday;
	private TextView backButton;
	private Button nextButton;
	/**
	 * Static reference set at the end of onCreate; nothing in this class resets it to null.
	 */
	public static MyResumeWriteOneActivity instance = null;

	/**
	 * Runs from 170 up to 200, then from 140 to 165; because the wheel is cyclic, 200 is followed
	 * by 140 and 165 wraps back round to 170.
	 */
	public String[] heights = { "170", "175", "180","185","190","195","200","140","145","150","155","160","165"};
	/**
	 * Education labels listed in the wheel dialog in this order; the text later read back from
	 * educationText becomes the degree extra.
	 */
	public String[] educationLevels = { "小学", "初中", "高中", "职业高中", "技校", "中专",
			"大专", "本科", "硕士", "博士" };

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_my_resume_write_one);
		initViews();
		// Assigned after initViews, so the reference is published only once the views exist.
		instance = this;

	}

	private void initViews() {
		birthdayRow = (LinearLayout) findViewById(R.id.row_birthday);
		heightRow = (LinearLayout) findViewById(R.id.row_height);
		educationRow = (LinearLayout) findViewById(R.id.row_education);
		schoolRow = (LinearLayout) findViewById(R.id.row_school);

		birthdayText = (TextView) findViewById(R.id.text_birthday);
		heightText = (TextView) findViewById(R.id.text_height);
		educationText = (TextView) findViewById(R.id.text_education);
		schoolText = (TextView) findViewById(R.id.text_school);
		backButton = (TextView) findViewById(R.id.back_button);
		nextButton = (Button) findViewById(R.id.next_button);

		// The activity handles all six clicks itself; onClick dispatches on the view id.
		birthdayRow.setOnClickListener(this);
		heightRow.setOnClickListener(this);
		educationRow.setOnClickListener(this);
		schoolRow.setOnClickListener(this);
		backButton.setOnClickListener(this);
		nextButton.setOnClickListener(this);

	}

	protected void onResume() {
		super.onResume();
	}

	/**
	 * Checks birthday, height, education and school in that order, reading each label into its
	 * field as it goes, and shows one toast for the first missing value before returning false.
	 * Later fields are not read in that case. For example, if birthday is set but height is blank,
	 * this shows the height toast, returns false and leaves degree untouched.
	 */
	private boolean validateInputs() {

		boolean isValidate = false;
		birthday = birthdayText.getText().toString();
		if (birthday == null || "".equals(birthday)) {
			ToastUtil.show("请选择生日!");
		} else {
			height = heightText.getText().toString();
			if (height == null || "".equals(height)) {
				ToastUtil.show("请选择身高!");
			} else {
				degree = educationText.getText().toString();
				if (degree == null || "".equals(degree)) {
					ToastUtil.show("请选择学历!");
				} else {
					if (school == null || "".equals(school)) {
						ToastUtil.show("请选择学校!");
					} else {
						isValidate = true;
					}
				}
			}
		}

		return isValidate;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 126 matches the request code used when opening the school screen; other codes and
		// results that are not OK leave school unchanged.
		if (requestCode == 126) {
			if (resultCode == Activity.RESULT_OK) {
				// The school screen returns its pick under the "school" extra; both the field and
				// the label are updated because validation reads the field.
				school = data.getStringExtra("school");
				schoolText.setText(school);
			}
		}
	}

	@Override
	public void onCancel(DialogInterface dialog) {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_button:
			finish();
			break;
		case R.id.next_button:
			// Starts the next page only when every value is present; the four fields were just
			// refreshed by validateInputs.
			if (validateInputs()) {
				Intent intent = new Intent(this,
						MyResumeWriteTwoActivity.class);
				intent.putExtra("birthday", birthday);
				intent.putExtra("height", height);
				intent.putExtra("degree", degree);
				intent.putExtra("school", school);
				startActivity(intent);
			}
			break;
		case R.id.row_birthday:
			// Passes the activity as context and as both callbacks, with birthdayText as the label
			// for the chosen date; the activity's own onCancel and onClick(int) callbacks are
			// empty.
			DatePickerHelper.show(this, this,this, birthdayText);
			break;
		case R.id.row_height:
			showHeightDialog(heightText);
			break;
		case R.id.row_education:
			showEducationDialog(educationText);
			break;
		case R.id.row_school:
			Intent intent = new Intent(this, MyResumeSchoolActivity.class);
			// This request code must match the check in onActivityResult, or the school reply is
			// ignored.
			startActivityForResult(intent, 126);
			break;
		default:
			break;
		}
	}

	
	/**
	 * Builds an AlertDialog holding a single cyclic wheel over heights that shows five rows. Its
	 * confirm button gets a listener holding the activity, the target label and the wheel; its
	 * cancel button gets one holding only the activity.
	 */
	private void showHeightDialog(final TextView selectTextView) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		final AlertDialog dialog = builder.create();
		dialog.setTitle("请选择身高(cm)");
        LinearLayout layout = new LinearLayout(this);
        // 0 is horizontal orientation.
        layout.setOrientation(0);
        final WheelView wheel = new WheelView(this);
        wheel.setVisibleItems(5);
        wheel.setCyclic(true);
        wheel.setAdapter(new ArrayWheelAdapter<>(heights));
        // -1 is MATCH_PARENT for width and height; gravity 1 centres horizontally, and weight 1
        // lets the wheel take the whole row.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -1);
        params.gravity = 1;
        params.weight = 1.0f;
        params.topMargin = 0;
        params.bottomMargin = 0;
        layout.addView(wheel, params);
        // setButton and setButton2 are the older AlertDialog calls for the first and second
        // buttons.
        dialog.setButton("确定", new WheelConfirmListener(this, selectTextView, wheel));
        dialog.setButton2("取消", new DialogDismissListener2(this));
        dialog.setView(layout);
        dialog.show();

	}
	
	/**
	 * Same layout as the height dialog but over educationLevels, with its own confirm and dismiss
	 * listener types.
	 */
	private void showEducationDialog(final TextView selectTextView) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		final AlertDialog dialog = builder.create();
		dialog.setTitle("请选择学历");
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(0);
        final WheelView wheel = new WheelView(this);
        wheel.setVisibleItems(5);
        wheel.setCyclic(true);
        wheel.setAdapter(new ArrayWheelAdapter<>(educationLevels));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -1);
        params.gravity = 1;
        params.weight = 1.0f;
        params.topMargin = 0;
        params.bottomMargin = 0;
        layout.addView(wheel, params);
        dialog.setButton("确定", new WheelItemConfirmListener(this, selectTextView, wheel));
        dialog.setButton2("取消", new WheelDismissListener(this));
        dialog.setView(layout);
        dialog.show();

	}

	@Override
	public void onClick(int position) {
	}

}
