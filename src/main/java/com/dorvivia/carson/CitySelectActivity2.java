/*
 * Reads the located city from the "dingweicity" preference, shows it in a one-row list above a
 * city list built by CityListAdapter, and wires the letter side bar to CitySelectListener. For the
 * side bar it records each row's initial and, per initial, the first row that carries it. The hint
 * view, its Handler and HideLetterHintRunnable are kept in fields so the listener classes, which
 * are handed this screen, can reach them.
 */
package com.dorvivia.carson;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.bririlin.jianzhidaren.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The city picker of the home page: the located city on top, then every city with a letter side
 * bar; the chosen city is saved as "city" and the screen closes with RESULT_OK.
 */
public class CitySelectActivity2 extends Activity {
	SharedPreferences prefs;
	/** The located city, or "定位失败". */
	String location;
	/** Each initial's first row of the list. */
	Map<String, Integer> letterIndex = new HashMap<String, Integer>();
	/** Each row's initial. */
	String[] letters;
	ListView listView;
	TextView hintView;
	Handler hintHandler = new Handler();
	HideLetterHintRunnable hideHintRunnable;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.carson_city_select2);
		prefs = getSharedPreferences("jrdr.setting", Context.MODE_PRIVATE);
		location = prefs.getString("dingweicity", "定位失败");
		hideHintRunnable = new HideLetterHintRunnable(this);
		hintView = (TextView) findViewById(R.id.dialog);
		((ListView) findViewById(R.id.dingweicity)).setAdapter(new ListAdapter(this));
		((MyLetterListView) findViewById(R.id.MyLetterListView01))
				.setOnLetterSelectListener(new CitySelectListener(this));
		List<City> cities = new AreaDbHelper(this).queryCities();
		// letters is indexed like cities, one entry per row.
		letters = new String[cities.size()];
		// Only the first row of each initial is kept: with rows 0 to 2 under "A" and row 3 under
		// "B", letterIndex maps A to 0 and B to 3.
		for (int i = 0; i < letters.length; i++) {
			letters[i] = cities.get(i).getLetter();
			if (!letterIndex.containsKey(letters[i])) {
				letterIndex.put(letters[i], i);
			}
		}
		listView = (ListView) findViewById(R.id.country_lvcountry);
		listView.setAdapter(new CityListAdapter(this, this, cities));
	}

	/** The one row of the located city. */
	static class ListAdapter extends BaseAdapter {
		final CitySelectActivity2 activity;

		ListAdapter(CitySelectActivity2 activity) {
			this.activity = activity;
		}

		@Override
		public int getCount() {
			// Always one row, the located city, whatever its value.
			return 1;
		}

		@Override
		public Object getItem(int position) {
			return activity.location;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ListItemHolder holder;
			if (convertView == null) {
				convertView = LayoutInflater.from(activity).inflate(R.layout.item, null);
				holder = new ListItemHolder(this);
				holder.primaryView = (TextView) convertView.findViewById(R.id.title);
				holder.secondaryView = (TextView) convertView.findViewById(R.id.catalog);
				convertView.setTag(holder);
			} else {
				holder = (ListItemHolder) convertView.getTag();
			}
			holder.primaryView.setText(activity.location);
			holder.secondaryView.setText("定位城市");
			// The click listener is on the whole row and is set again on every bind, recycled or
			// not.
			convertView.setOnClickListener(new ListItemClickListener(this));
			return convertView;
		}
	}
}
