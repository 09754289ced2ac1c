/*
 * The job filter screen builds four grids of choice buttons through TableGridBuilder, each with
 * its own theme number and click listener, plus a two-button switch for only open jobs. The click
 * listeners record the chosen labels in the four selected lists and set modeEnabled; this class
 * only reads them on confirm. Back and confirm both close the screen, and only confirm sets a
 * result.
 */
package com.bririlin.guangchang;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TableLayout;
import android.widget.TextView;

import com.bririlin.city.AreaQuery;
import com.bririlin.jianzhidaren.BaseActivity;
import com.bririlin.jianzhidaren.R;
import com.bririlin.ui.widget.TableGridBuilder;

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
		// Falls back to 深圳 when no city is saved; the full name is used for the district query.
		String city = getSharedPreferences("jrdr.setting", Context.MODE_PRIVATE).getString("city", "深圳");
		// A trailing 市 is dropped for the label, so 广州市 gives 广州.
		tagName = city.endsWith("市") ? city.substring(0, city.length() - 1) : city;
		List<String> districts = AreaQuery.queryAreaNames(this, city);
		// With no districts known, the grid still gets one button, "全" plus the city name.
		if (districts.isEmpty()) {
			districts.add("全" + tagName);
		}
		// Each grid gets a different theme number, 2, 3, 1 and 4, so the ids worked out by
		// addButtons do not collide.
		unlimitedFilterIds = addButtons(R.id.salary_layout, 2, toList(PAY_TYPES), new UnlimitedFilterClickListener(this));
		allFilterIds = addButtons(R.id.type_layout, 3, toList(JOB_TYPES), new AllFilterClickListener(this));
		tagIds = addButtons(R.id.area_layout, 1, new ArrayList<String>(districts), new FilterTagClickListener(this));
		unlimitedTagFilterIds = addButtons(R.id.time_layout, 4, toList(WORK_TIMES), new UnlimitedTagFilterClickListener(this));
		enableButton = (TextView) findViewById(R.id.more_req_on);
		enableButton.setOnClickListener(new EnableModeClickListener(this));
		disableButton = (TextView) findViewById(R.id.more_req_off);
		disableButton.setOnClickListener(new DisableModeClickListener(this));
		// Runs the disable listener as if tapped, so the screen starts with the switch off.
		disableButton.performClick();
		findViewById(R.id.back_tv).setOnClickListener(this);
		findViewById(R.id.confirm_tv).setOnClickListener(this);
	}

	private static ArrayList<String> toList(String[] labels) {
		ArrayList<String> list = new ArrayList<String>();
		for (String label : labels) {
			list.add(label);
		}
		return list;
	}

	/** Lays the labels out as a TableGridBuilder grid (first cell highlighted in the theme) and returns their ids. */
	private int[] addButtons(int layoutId, int theme, ArrayList<String> labels, View.OnClickListener listener) {
		TableGridBuilder.populateTable(this, labels, (TableLayout) findViewById(layoutId), listener, theme);
		int[] ids = new int[labels.size()];
		for (int i = 0; i < ids.length; i++) {
			// The ids are worked out, not read from the views: theme times 1000 plus the one-based
			// position, so theme 3, third label gives 3003; a grid would need over 999 labels to
			// reach the next theme's range.
			ids[i] = theme * 1000 + i + 1;
		}
		return ids;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.confirm_tv) {
			Intent data = new Intent();
			// Copies go into the intent, so the result does not share the listeners' lists.
			data.putStringArrayListExtra("pay_types", new ArrayList<String>(selectedUnlimitedFilters));
			data.putStringArrayListExtra("job_types", new ArrayList<String>(selectedAllFilters));
			data.putStringArrayListExtra("districts", new ArrayList<String>(selectedTags));
			data.putStringArrayListExtra("work_times", new ArrayList<String>(selectedUnlimitedTagFilters));
			data.putExtra("only_open", modeEnabled);
			setResult(RESULT_OK, data);
		}
		// Back also ends here without setResult, so the caller gets RESULT_CANCELED and no data.
		finish();
	}
}
