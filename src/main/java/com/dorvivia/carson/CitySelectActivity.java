/*
 * Loads the cities from AreaDbHelper, sorts them with CityComparator and lists their names; a tap
 * writes the tapped city's name to the "jrdr.setting" preferences before returning.
 */
package com.dorvivia.carson;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.bririlin.jianzhidaren.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The city picker of the first home page (HomeFragment): the cities in the order of their
 * initials; the chosen one is saved as "city" and the screen closes with RESULT_OK.
 */
public class CitySelectActivity extends Activity implements AdapterView.OnItemClickListener {
	private List<City> cities;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.carson_city_select);
		findViewById(R.id.back).setOnClickListener(new CloseClickListener(this));
		cities = new AreaDbHelper(this).queryCities();
		// The names list is built after sorting, so a row's position in the list view is also its
		// index in cities, which onItemClick relies on.
		Collections.sort(cities, new CityComparator(this));
		List<String> names = new ArrayList<String>();
		for (City city : cities) {
			names.add(city.getName());
		}
		ListView listView = (ListView) findViewById(R.id.country_lvcountry);
		listView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
		listView.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		SharedPreferences.Editor editor = getSharedPreferences("jrdr.setting", Context.MODE_PRIVATE).edit();
		editor.putString("city", cities.get(position).getName());
		// commit writes before returning, so the caller that receives RESULT_OK can read the new
		// city at once.
		editor.commit();
		setResult(RESULT_OK);
		finish();
	}
}
