/*
 * The bank names come from a string array and are shown in a list through BankAdapter, next to a
 * fixed array of icons. A tapped row sends its name back with RESULT_OK, and the back button's
 * listener is set to BankFinishClickListener.
 */
package com.dorvivia.carson;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.bririlin.jianzhidaren.R;

/** Picks a bank for a bank card: the chosen bank's name goes back as the extra "bank". */
public class BankActivity extends Activity implements AdapterView.OnItemClickListener {
	/**
	 * These are 18 icons in a fixed order, handed to BankAdapter beside the names, so their order
	 * is tied to the order of the string array.
	 */
	private static final int[] ICONS = { R.drawable.bank_icon_icbc, R.drawable.bank_icon_abc,
			R.drawable.bank_icon_boc, R.drawable.bank_icon_ccb, R.drawable.bank_icon_comm,
			R.drawable.bank_icon_cmbchina, R.drawable.bank_icon_psbc, R.drawable.bank_icon_cib,
			R.drawable.bank_icon_spab, R.drawable.bank_icon_gdb, R.drawable.bank_icon_hxb,
			R.drawable.bank_icon_czb, R.drawable.bank_icon_bjb, R.drawable.bank_icon_bjrcb,
			R.drawable.bank_icon_bocsh, R.drawable.bank_icon_hzycb, R.drawable.bank_icon_nbcb,
			R.drawable.bank_icon_njcb };
	private String[] names;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.carson_bank);
		findViewById(R.id.back).setOnClickListener(new BankFinishClickListener(this));
		names = getResources().getStringArray(R.array.carson_bank_names);
		ListView listView = (ListView) findViewById(R.id.country_lvcountry);
		listView.setAdapter(new BankAdapter(this, names, ICONS));
		listView.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The row position is used directly as an index into names, so the list's rows must follow
		// the array's order.
		setResult(RESULT_OK, new Intent().putExtra("bank", names[position]));
		finish();
	}
}
