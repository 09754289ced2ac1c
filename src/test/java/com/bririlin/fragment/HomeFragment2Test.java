/*
 * Tests the home tab. It covers the job list per city, switching cities through the picker, paging
 * with the list footer, and banners that open a job detail or a web page. It also covers the
 * filter screen's counts and results. home() sets up the backend, turns off the welcome popup
 * flag, builds MainActivity and settles. listTexts flattens every adapter row, headers and footers
 * included, into one string that the assertions search. The picker's result is handed back to main
 * by hand with receiveResult, using the request intent peeked when the picker was started.
 */
package com.bririlin.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.ViewFlipper;

import com.bririlin.guangchang.ActivityDetailActivity2;
import com.bririlin.jianzhidaren.CitySelectActivity;
import com.bririlin.jianzhidaren.MainActivity;
import com.bririlin.jianzhidaren.R;
import com.bririlin.jianzhidaren.SelectResultActivity;
import com.bririlin.testing.Screens;
import com.dorvivia.carson.City;
import com.dorvivia.carson.CitySelectActivity2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeFragment2Test {

	/** Opens the main screen on its home tab, past the first-run welcome, and lets the list load. */
	static MainActivity home() {
		Screens.backend();
		Context app = RuntimeEnvironment.getApplication();
		// The flag is written as false before MainActivity is built; commit writes it
		// synchronously.
		app.getSharedPreferences("WelcomeHomePopupwindow", 0).edit().putBoolean("WelcomeHomePopupwindow", false).commit();
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// 1500 ms lets the job list and banners arrive.
		Screens.settle(1500);
		return main;
	}

	/** The texts of each row of a list, headers and footers included, one row a line. */
	static String listTexts(ListView list) {
		StringBuilder out = new StringBuilder();
		// The ListView's adapter count includes header and footer rows. getView with a null
		// convertView builds a fresh row each time, so the text comes from the adapter's current
		// data.
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			out.append(Screens.texts(list.getAdapter().getView(i, null, list))).append('\n');
		}
		return out.toString();
	}

	@Test
	public void homeListsTheCitysJobsAndFollowsTheChosenCity() {
		MainActivity main = home();
		String shenzhen = listTexts((ListView) main.findViewById(R.id.main_listview));
		assertTrue(shenzhen, shenzhen.contains("万象城周末传单派发"));
		assertFalse(shenzhen, shenzhen.contains("广交会翻译协助"));
		// the banners answered before the flipper was laid out still show at a visible height
		ViewFlipper banners = (ViewFlipper) main.findViewById(R.id.home_flipper_banner);
		// The first banner's layout height must be positive and the current banner visible.
		assertTrue(banners.getChildAt(0).getLayoutParams().height > 0 && banners.getCurrentView().getVisibility() == View.VISIBLE);

		main.findViewById(R.id.layout_city_switch).performClick();
		// peek keeps the request queued for Screens.next and keeps its intent for receiveResult
		// below.
		Intent request = shadowOf(main).peekNextStartedActivityForResult().intent;
		Activity picker = Screens.next();
		assertTrue(picker instanceof CitySelectActivity2);
		// on top, the city the main screen located (the location stand-in's 上海)
		ListView located = (ListView) picker.findViewById(R.id.dingweicity);
		// As the expected strings show, Screens.texts ends each text with " |".
		String locatedRow = Screens.texts(located.getAdapter().getView(0, null, located));
		assertTrue(locatedRow, locatedRow.equals("定位城市 | 上海 |"));
		ListView cities = (ListView) picker.findViewById(R.id.country_lvcountry);
		int guangzhou = -1;
		// Keeps the last index whose City name matches; -1 remains if none does.
		for (int i = 0; i < cities.getAdapter().getCount(); i++)
			if ("广州".equals(((City) cities.getAdapter().getItem(i)).getName()))
				guangzhou = i;
		assertTrue(guangzhou >= 0);
		// The click goes to a row view built by getView, and the picker must be finishing right
		// after it, with no settle.
		cities.getAdapter().getView(guangzhou, null, cities).performClick();
		assertTrue(picker.isFinishing());
		// Delivers the picker's result code and intent to main as the answer to its request.
		shadowOf(main).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
		Screens.settle(1500);

		String guangzhouJobs = listTexts((ListView) main.findViewById(R.id.main_listview));
		assertTrue(guangzhouJobs, guangzhouJobs.contains("广交会翻译协助"));
		assertFalse(guangzhouJobs, guangzhouJobs.contains("万象城周末传单派发"));
		assertTrue(Screens.texts(main).contains("广州"));
		// 广州's two banners (深圳 has more) replace the old ones: one picture a dot
		assertEquals(2, banners.getChildCount());
		assertEquals(2, ((ViewGroup) main.findViewById(R.id.layout_home_dots)).getChildCount());

		// 广州 has more jobs than a page: 查看更多 loads the next one
		ListView list = (ListView) main.findViewById(R.id.main_listview);
		// The adapter's last row is the footer.
		View more = list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
		assertTrue(Screens.texts(more), Screens.texts(more).equals("查看更多 |"));
		more.performClick();
		Screens.settle(1500);
		assertTrue(listTexts(list).contains("番禺商场周末促销"));

		// back to 深圳 after 广州's second page: 深圳's first page replaces 广州's rows
		main.findViewById(R.id.layout_city_switch).performClick();
		request = shadowOf(main).peekNextStartedActivityForResult().intent;
		picker = Screens.next();
		cities = (ListView) picker.findViewById(R.id.country_lvcountry);
		// The loop stops once the picker is finishing, so only the first matching 深圳 row is
		// clicked.
		for (int i = 0; i < cities.getAdapter().getCount() && !picker.isFinishing(); i++)
			if ("深圳".equals(((City) cities.getAdapter().getItem(i)).getName()))
				cities.getAdapter().getView(i, null, cities).performClick();
		shadowOf(main).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
		Screens.settle(1500);
		// The ListView fetched before the switch is reused; its rows must now be 深圳's.
		String back = listTexts(list);
		assertTrue(back, back.contains("万象城周末传单派发") && !back.contains("广交会翻译协助"));
	}

	@Test
	public void aJobBannerOpensItsJobsDetail() throws Exception {
		MainActivity main = home();
		main.findViewById(R.id.home_flipper_banner).performClick();
		Activity detail = Screens.next();
		assertTrue(String.valueOf(detail), detail instanceof ActivityDetailActivity2);
		Screens.settle(1500);
		// the banner shown carries job 101 or 102: the detail shows that job
		int id = detail.getIntent().getIntExtra("activity_id", -1);
		String shown = Screens.texts(detail);
		// && binds tighter than ||, so each id pairs only with its own title. The message joins
		// the id and the screen text.
		assertTrue(id + shown, id == 101 && shown.contains("万象城周末传单派发") || id == 102 && shown.contains("科技展会签到协助"));

		// 深圳's fourth banner is a web banner: it opens its page, which the backend serves
		ViewFlipper flipper = (ViewFlipper) main.findViewById(R.id.home_flipper_banner);
		// Child index 3 is the fourth banner.
		flipper.setDisplayedChild(3);
		Screens.settle(400);
		flipper.performClick();
		String url = shadowOf((android.webkit.WebView) Screens.next().findViewById(R.id.webview)).getLastLoadedUrl();
		// The \A delimiter makes next() return the whole stream at once, so the entire page is
		// searched.
		assertTrue(url, new java.util.Scanner(new java.net.URL(url).openStream(), "UTF-8").useDelimiter("\\A").next().contains("新手指南"));
	}

	/** Taps the grid's options with these labels, letting each answer arrive. */
	private static void choose(GridView grid, String... names) {
		// For each label, clicks every option whose text is exactly the label plus " |"; a label
		// not in the grid is skipped with no error. Each click is followed by a 300 ms settle so
		// the answer arrives before the next.
		for (String name : names)
			for (int i = 0; i < grid.getAdapter().getCount(); i++)
				if (Screens.texts(grid.getAdapter().getView(i, null, grid)).equals(name + " |")) {
					// Passes the built view with position i and id i.
					grid.performItemClick(grid.getAdapter().getView(i, null, grid), i, i);
					Screens.settle(300);
				}
	}

	@Test
	public void filterByTypeAndPayListsOnlyMatchingJobs() {
		MainActivity main = home();
		main.findViewById(R.id.relative_filter_condition).performClick();
		Activity filter = Screens.next();
		assertTrue(filter instanceof CitySelectActivity);
		choose((GridView) filter.findViewById(R.id.cityType), "派发", "促销", "服务员");
		choose((GridView) filter.findViewById(R.id.cityJob), "日结");
		Screens.settle(1000);
		// Three types plus 日结 leave two jobs.
		assertTrue(Screens.texts(filter), Screens.texts(filter).contains("共有2个兼职"));

		filter.findViewById(R.id.confirm).performClick();
		Activity result = Screens.next();
		assertTrue(result instanceof SelectResultActivity);
		Screens.settle(1000);
		String jobs = listTexts((ListView) result.findViewById(R.id.job_xlistview));
		assertTrue(jobs, jobs.contains("万象城周末传单派发") && jobs.contains("商场化妆品促销"));
		// Only jobs matching a chosen type and the pay choice remain, so the 服务员 job is still left
		// out.
		assertFalse(jobs, jobs.contains("餐厅晚班服务员") || jobs.contains("初二数学家教"));
	}

	@Test
	public void filterCountFollowsEachChoiceAndUnlimitedClearsTheOthers() {
		MainActivity main = home();
		// 深圳's six jobs fit one page: the list offers no more
		assertFalse(listTexts((ListView) main.findViewById(R.id.main_listview)).contains("查看更多"));

		main.findViewById(R.id.relative_filter_condition).performClick();
		Activity filter = Screens.next();
		GridView types = (GridView) filter.findViewById(R.id.cityType);
		choose(types, "家教");
		// Read right after choose's 300 ms settle.
		assertTrue(Screens.texts(filter).contains("共有1个兼职"));
		choose(types, "不限");
		// 不限 clears the type choice, and the count is back to all six jobs.
		assertTrue(Screens.texts(filter).contains("共有6个兼职"));
		choose((GridView) filter.findViewById(R.id.cityArea), "南山区");
		assertTrue(Screens.texts(filter).contains("共有2个兼职"));
		filter.findViewById(R.id.reset).performClick();
		// Reset brings back the 筛选 label.
		assertTrue(Screens.texts(filter).contains("筛选"));
		// confirming after the reset filters nothing out: all six jobs
		filter.findViewById(R.id.confirm).performClick();
		Activity result = Screens.next();
		Screens.settle(1000);
		ListView jobs = (ListView) result.findViewById(R.id.job_xlistview);
		// Counts only the wrapped adapter, leaving out header and footer rows.
		assertEquals(listTexts(jobs), 6, ((HeaderViewListAdapter) jobs.getAdapter()).getWrappedAdapter().getCount());
	}
}
