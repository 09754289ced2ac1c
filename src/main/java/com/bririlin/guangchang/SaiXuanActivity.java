package com.bririlin.guangchang;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bririlin.city.AreaQuery;
import com.bririlin.jianzhidaren.BaseActivity;
import com.bririlin.jianzhidaren.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The job filter: pay (不限 first), job type (全部 first), district of the current city (全 + city
 * first), work time (不限 first) and whether only open jobs are shown. Confirm returns the choices.
 */
public class SaiXuanActivity extends BaseActivity implements View.OnClickListener {

	private static final String[] PAY_TYPES = { "不限", "日结", "周结", "月结", "完工结" };
	private static final String[] JOB_TYPES = { "全部", "派发", "促销", "服务员", "家教", "模特", "礼仪", "翻译", "其他" };
	private static final String[] WORK_TIMES = { "不限", "周末", "节假日", "暑假" };

	int[] unlimitedFilterIds;
	int[] allFilterIds;
	int[] tagIds;
	int[] unlimitedTagFilterIds;
	List<String> selectedUnlimitedFilters = new ArrayList<String>();
	List<String> selectedAllFilters = new ArrayList<String>();
	List<String> selectedTags = new ArrayList<String>();
	List<String> selectedUnlimitedTagFilters = new ArrayList<String>();
	/** The city whose districts are offered; its button reads "全" + tagName. */
	String tagName;
	boolean modeEnabled = false;
	TextView enableButton;
	TextView disableButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_saixuan);
		String city = getSharedPreferences("jrdr.setting", Context.MODE_PRIVATE).getString("city", "深圳");
		tagName = city.endsWith("市") ? city.substring(0, city.length() - 1) : city;
		List<String> districts = AreaQuery.queryAreaNames(this, city);
		if (districts.isEmpty()) {
			districts.add("全" + tagName);
		}
		unlimitedFilterIds = addButtons(R.id.salary_layout, 1000, toList(PAY_TYPES), new UnlimitedFilterClickListener(this));
		allFilterIds = addButtons(R.id.type_layout, 2000, toList(JOB_TYPES), new AllFilterClickListener(this));
		tagIds = addButtons(R.id.area_layout, 3000, districts, new FilterTagClickListener(this));
		unlimitedTagFilterIds = addButtons(R.id.time_layout, 4000, toList(WORK_TIMES), new UnlimitedTagFilterClickListener(this));
		// the listeners read the id arrays, so each group's first button is chosen once all are set
		for (int[] ids : new int[][] { unlimitedFilterIds, allFilterIds, tagIds, unlimitedTagFilterIds }) {
			findViewById(ids[0]).performClick();
		}
		enableButton = (TextView) findViewById(R.id.more_req_on);
		enableButton.setOnClickListener(new EnableModeClickListener(this));
		disableButton = (TextView) findViewById(R.id.more_req_off);
		disableButton.setOnClickListener(new DisableModeClickListener(this));
		disableButton.performClick();
		findViewById(R.id.back_tv).setOnClickListener(this);
		findViewById(R.id.confirm_tv).setOnClickListener(this);
	}

	private static List<String> toList(String[] labels) {
		List<String> list = new ArrayList<String>();
		for (String label : labels) {
			list.add(label);
		}
		return list;
	}

	/** Adds one button per label with ids firstId, firstId + 1 ... */
	private int[] addButtons(int layoutId, int firstId, List<String> labels, View.OnClickListener listener) {
		LinearLayout layout = (LinearLayout) findViewById(layoutId);
		int[] ids = new int[labels.size()];
		for (int i = 0; i < labels.size(); i++) {
			TextView button = new TextView(this);
			button.setId(firstId + i);
			button.setText(labels.get(i));
			button.setPadding(16, 8, 16, 8);
			button.setBackgroundResource(R.drawable.btn_sabmit_normal);
			button.setTextColor(getResources().getColor(R.color.common_font_mianfei));
			button.setOnClickListener(listener);
			layout.addView(button);
			ids[i] = firstId + i;
		}
		return ids;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.confirm_tv) {
			Intent data = new Intent();
			data.putStringArrayListExtra("pay_types", new ArrayList<String>(selectedUnlimitedFilters));
			data.putStringArrayListExtra("job_types", new ArrayList<String>(selectedAllFilters));
			data.putStringArrayListExtra("districts", new ArrayList<String>(selectedTags));
			data.putStringArrayListExtra("work_times", new ArrayList<String>(selectedUnlimitedTagFilters));
			data.putExtra("only_open", modeEnabled);
			setResult(RESULT_OK, data);
		}
		finish();
	}
}
