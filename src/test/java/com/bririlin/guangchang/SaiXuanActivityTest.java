/*
 * Checks the filter screen's exclusive choices and the result it returns. In the pay group, 不限
 * clears the forms chosen before it. In the type group, 全部 clears earlier types, and a type chosen
 * after it drops 全部. Confirming finishes the screen and puts both lists in its result intent.
 */
package com.bririlin.guangchang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.bririlin.fragment.SearchResult;
import com.bririlin.jianzhidaren.R;
import com.bririlin.testing.Screens;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SaiXuanActivityTest {

	@Test
	public void unlimitedAndAllExcludeTheOtherChoices() {
		Screens.backend();
		Activity search = Robolectric.buildActivity(SearchResult.class).setup().get();
		Screens.settle(1000);
		search.findViewById(R.id.shaixuan_tv).performClick();
		Activity filter = Screens.next();
		assertTrue(String.valueOf(filter), filter instanceof SaiXuanActivity);
		View pay = filter.findViewById(R.id.salary_layout), type = filter.findViewById(R.id.type_layout);

		// pay: two forms, then 不限 clears them; type: 全部 clears, a later type drops 全部
		Screens.clickText(pay, "日结");
		Screens.clickText(pay, "周结");
		// Before 不限, the two pay forms are held in click order.
		assertEquals(Arrays.asList("日结", "周结"), ((SaiXuanActivity) filter).selectedUnlimitedFilters);
		Screens.clickText(pay, "不限");
		// Type clicks trace as follows: 派发 is chosen, 全部 clears it, 家教 drops 全部, a second 家教
		// deselects it, and 促销 leaves only 促销.
		Screens.clickText(type, "派发");
		Screens.clickText(type, "全部");
		Screens.clickText(type, "家教");
		Screens.clickText(type, "家教");
		Screens.clickText(type, "促销");

		filter.findViewById(R.id.confirm_tv).performClick();
		assertTrue(filter.isFinishing());
		Intent chosen = shadowOf(filter).getResultIntent();
		// Because of 不限, the pay list comes back empty rather than null or holding 不限.
		assertEquals(Collections.emptyList(), chosen.getStringArrayListExtra("pay_types"));
		assertEquals(Arrays.asList("促销"), chosen.getStringArrayListExtra("job_types"));
	}
}
