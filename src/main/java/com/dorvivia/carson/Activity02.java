/*
 * The names are loaded from AreaDbHelper in its order into a simple list. The activity publishes
 * itself in the static sectionListener so other code can scroll it through onSectionSelect.
 * onDestroy clears that field only while it still points here, so a newer instance stays
 * registered.
 */
package com.dorvivia.carson;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.bririlin.jianzhidaren.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A plain list of the cities that opens scrolled to Shanghai; sectionListener scrolls it to the
 * first city starting with the given text; the chosen city goes back as the extra "city".
 */
public class Activity02 extends Activity implements OnSectionSelectListener, AdapterView.OnItemClickListener,
		View.OnClickListener {
	static OnSectionSelectListener sectionListener;
	private final List<String> names = new ArrayList<String>();
	private ListView listView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.carson_city_select);
		findViewById(R.id.back).setOnClickListener(this);
		for (City city : new AreaDbHelper(this).queryCities()) {
			names.add(city.getName());
		}
		listView = (ListView) findViewById(R.id.country_lvcountry);
		listView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
		listView.setOnItemClickListener(this);
		sectionListener = this;
		// The post runs the initial scroll on a later turn of the main thread, after onCreate has
		// returned and the list is attached.
		new Handler().post(new ShanghaiSelectRunnable(this));
	}

	@Override
	public void onSectionSelect(String s) {
		for (int i = 0; i < names.size(); i++) {
			// The first name with the prefix wins. An empty prefix matches row 0, and a prefix
			// with no match leaves the scroll position as it was.
			if (names.get(i).startsWith(s)) {
				listView.setSelection(i);
				return;
			}
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The adapter was built from names, so a row's position indexes the same city.
		setResult(RESULT_OK, new Intent().putExtra("city", names.get(position)));
		finish();
	}

	@Override
	public void onClick(View v) {
		finish();
	}

	@Override
	protected void onDestroy() {
		// Clearing the field without this check could unset a newer instance that registered after
		// this one.
		if (sectionListener == this) {
			sectionListener = null;
		}
		super.onDestroy();
	}
}
