/*
 * Tests the search result list's paging. The first load holds 10 items, each footer click adds a
 * page up to 21 items, and then the footer reads 已加载全部. onRefresh goes back to the first page.
 * footer() builds the adapter's last row as a TextView.
 */
package com.bririlin.fragment;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;
import android.widget.TextView;

import com.bririlin.jianzhidaren.R;
import com.bririlin.testing.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchResultTest {

	private static TextView footer(ListView list) {
		// A null convertView builds a new footer on each call, so its text reflects the current
		// state.
		return (TextView) list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
	}

	@Test
	public void listLoadsPageByPageUntilTheLast() {
		Screens.backend();
		SearchResult search = Robolectric.buildActivity(SearchResult.class).setup().get();
		Screens.settle(1000);
		assertEquals(10, search.items.size());
		ListView list = (ListView) search.findViewById(R.id.xListView);
		assertEquals("查看更多", footer(list).getText().toString());
		footer(list).performClick();
		Screens.settle(1000);
		assertEquals(20, search.items.size());
		footer(list).performClick();
		Screens.settle(1000);
		// The third page adds one item, making 21 in all.
		assertEquals(21, search.items.size());
		assertEquals("已加载全部", footer(list).getText().toString());

		// pulling down starts again from the first page
		search.onRefresh();
		Screens.settle(1000);
		// A refresh replaces the rows rather than adding to them.
		assertEquals(10, search.items.size());
	}
}
