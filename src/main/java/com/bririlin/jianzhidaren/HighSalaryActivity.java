/*
 * Shows high-salary job listings split across four tabs. Each tab owns its own XListView, item
 * list, adapter, loading flag and page counters. Every tab loads from JOB_LIST with its own order
 * value (21 to 24) and adds the city from the intent when one was given. onCreate loads only tab
 * one; any other tab loads the first time it is selected while its list is empty. Each loadXPage
 * posts with its own callback object; the matching onXPageLoaded merges the returned JobPage into
 * its list and refreshes the adapter; stopXList ends the pull animations. Tab clicks restyle the
 * headers and show exactly one list.
 */
package com.bririlin.jianzhidaren;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bririlin.api.ApiUrls;
import com.bririlin.callback.FormParams;
import com.bririlin.callback.RequestHelper;
import com.bririlin.fragment.adapter.SelectResultAdapter;
import com.bririlin.helper.AppUtil;
import com.bririlin.model2.JobInfo;
import com.bririlin.model2.JobPage;

import java.util.ArrayList;
import java.util.List;

import me.maxwin.view.XListView;

public class HighSalaryActivity extends BaseActivity implements
        OnClickListener {

    private RelativeLayout titleBar;
    private TextView tab1Text;
    private View tab1Indicator;
    private TextView tab2Text;
    private View tab2Indicator;
    private TextView tab3Text;
    private View tab3Indicator;
    private TextView tab4Text;
    private View tab4Indicator;
    XListView firstList;
    XListView secondList;
    XListView thirdList;
    XListView fourthList;
    private SelectResultAdapter firstTabAdapter;
    private SelectResultAdapter secondTabAdapter;
    private SelectResultAdapter thirdTabAdapter;
    private SelectResultAdapter fourthTabAdapter;
    /**
     * Tab identifiers compared with currentTab in onClick; tab one starts as current, which
     * matches the list that onCreate loads.
     */
    private final int firstTab = 1;
    private final int secondTab = 2;
    private final int thirdTab = 3;
    private final int fourthTab = 4;
    private int currentTab = firstTab;
    /**
     * The adapters are built on these same list objects, so the onXPageLoaded methods change them
     * in place and only need notifyDataSetChanged.
     */
    List<JobInfo> firstItems = new ArrayList<JobInfo>();
    List<JobInfo> secondItems = new ArrayList<JobInfo>();
    List<JobInfo> thirdItems = new ArrayList<JobInfo>();
    List<JobInfo> fourthItems = new ArrayList<JobInfo>();
    /**
     * A load method returns without posting while its tab's flag is true, which keeps overlapping
     * requests for one tab from being sent.
     */
    boolean firstLoading = false, secondLoading = false, thirdLoading = false, fourthLoading = false;
    /**
     * Page number sent as "pn" for each tab, starting at 1; every request asks for pageSize (10)
     * items.
     */
    int firstPage = 1, secondPage = 1, thirdPage = 1, fourthPage = 1, pageSize = 10;
    /**
     * The last page number merged into each tab; 0 means nothing has arrived yet.
     */
    int loadedFirstPage = 0, loadedSecondPage = 0, loadedThirdPage = 0, loadedFourthPage = 0;
    /**
     * Stays null when the intent has no "city" extra, and then the requests carry no city
     * parameter.
     */
    private String city = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_high_salary);
        readCity();
        bindViews();
        bindListeners();
        loadFirstPage();
    }

    private void readCity() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Uses the default form of getString, so a missing key leaves city null.
            city = bundle.getString("city", null);
        }
    }

    private void bindViews() {
        titleBar = (RelativeLayout) findViewById(R.id.rl_title_bar);
        tab1Text = (TextView) findViewById(R.id.tv_tab1);
        tab1Indicator = (View) findViewById(R.id.v_tab1);
        tab2Text = (TextView) findViewById(R.id.tv_tab2);
        tab2Indicator = (View) findViewById(R.id.v_tab2);
        tab3Text = (TextView) findViewById(R.id.tv_tab3);
        tab3Indicator = (View) findViewById(R.id.v_tab3);
        tab4Text = (TextView) findViewById(R.id.tv_tab4);
        tab4Indicator = (View) findViewById(R.id.v_tab4);
        firstList = (XListView) findViewById(R.id.lv_tab1);
        secondList = (XListView) findViewById(R.id.lv_tab2);
        thirdList = (XListView) findViewById(R.id.lv_tab3);
        fourthList = (XListView) findViewById(R.id.lv_tab4);
        // All four lists get the same setup: no divider, with both pull-to-refresh and
        // pull-to-load-more turned on.
        firstList.setDivider(null);
        firstList.setPullLoadEnable(true);
        firstList.setPullRefreshEnable(true);
        secondList.setDivider(null);
        secondList.setPullLoadEnable(true);
        secondList.setPullRefreshEnable(true);
        thirdList.setDivider(null);
        thirdList.setPullLoadEnable(true);
        thirdList.setPullRefreshEnable(true);
        fourthList.setDivider(null);
        fourthList.setPullLoadEnable(true);
        fourthList.setPullRefreshEnable(true);
        firstTabAdapter = new SelectResultAdapter(
                firstItems,
                this);
        secondTabAdapter = new SelectResultAdapter(
                secondItems,
                this);
        thirdTabAdapter = new SelectResultAdapter(
                thirdItems, this);
        fourthTabAdapter = new SelectResultAdapter(
                fourthItems,
                this);
        firstList.setAdapter(firstTabAdapter);
        secondList.setAdapter(secondTabAdapter);
        thirdList.setAdapter(thirdTabAdapter);
        fourthList.setAdapter(fourthTabAdapter);
    }

    /**
     * A null page is ignored. Page 1 replaces the list and a later page appends to it: with
     * firstPage 1 the old items are cleared before adding, while with firstPage 3 the new items
     * are added after the ones already shown. Any page marked last sets the list as over, and the
     * click listener is attached once data is present.
     */
    final void onFirstPageLoaded(JobPage page) {
        if (page != null) {
            if (page.isLastPage()) {
                firstList.setOver(true);
            }
            if (firstPage == 1) {
                firstItems.clear();
            }
            firstItems.addAll(page.getList());
            loadedFirstPage = firstPage;
            firstTabAdapter.notifyDataSetChanged();
            bindFirstItemClick();
        }
    }

    final void onSecondPageLoaded(JobPage page) {
        if (page != null) {
            if (page.isLastPage()) {
                secondList.setOver(true);
            }
            if (secondPage == 1) {
                secondItems.clear();
            }
            secondItems.addAll(page.getList());
            loadedSecondPage = secondPage;
            secondTabAdapter.notifyDataSetChanged();
            bindSecondItemClick();
        }
    }

    /**
     * Attaches the item click handler only when the list has items, and replaces it after each
     * load.
     */
    private void bindFirstItemClick() {
        if (!firstItems.isEmpty()) {
            firstList
                    .setOnItemClickListener(new HighSalaryFirstListClickListener(this));
        }
    }

    private void bindSecondItemClick() {
        if (!secondItems.isEmpty()) {
            secondList
                    .setOnItemClickListener(new HighSalarySecondListClickListener(
                            this));
        }
    }

    private void bindThirdItemClick() {
        if (!thirdItems.isEmpty()) {
            thirdList
                    .setOnItemClickListener(new HighSalaryThirdListClickListener(this));
        }
    }

    private void bindFourthItemClick() {
        if (!fourthItems.isEmpty()) {
            fourthList
                    .setOnItemClickListener(new HighSalaryFourthListClickListener(
                            this));
        }
    }

    /**
     * Same merge rule as onFirstPageLoaded, applied to tab three's list, counters and adapter.
     */
    final void onThirdPageLoaded(JobPage page) {
        if (page != null) {
            if (page.isLastPage()) {
                thirdList.setOver(true);
            }
            if (thirdPage == 1) {
                thirdItems.clear();
            }
            thirdItems.addAll(page.getList());
            loadedThirdPage = thirdPage;
            thirdTabAdapter.notifyDataSetChanged();
            bindThirdItemClick();
        }
    }

    /**
     * Same merge rule as onFirstPageLoaded, applied to tab four's list, counters and adapter.
     */
    final void onFourthPageLoaded(JobPage page) {
        if (page != null) {
            if (page.isLastPage()) {
                fourthList.setOver(true);
            }
            if (fourthPage == 1) {
                fourthItems.clear();
            }
            fourthItems.addAll(page.getList());
            loadedFourthPage = fourthPage;
            fourthTabAdapter.notifyDataSetChanged();
            bindFourthItemClick();
        }
    }

    /**
     * Sets the loading flag and shows the wait indicator before posting. The request sends the
     * page size, the current page, order 21 and the optional city.
     */
    final void loadFirstPage() {
        if (firstLoading == false) {
            firstLoading = true;
            showWait(true);
            FormParams form = AppUtil.buildLoginParams(this);
            form.addParam("page_size", String.valueOf(pageSize));
            form.addParam("pn", String.valueOf(firstPage));
            form.addParam("order", String.valueOf(21));
            if (city != null) {
                form.addParam("city", city);
            }
            RequestHelper.post(ApiUrls.JOB_LIST, this, form,
                    new HighSalaryDataCallback(this));
        }
    }

    /**
     * Same request shape as loadFirstPage, with order 22 and tab two's page counter and flag.
     */
    final void loadSecondPage() {
        if (secondLoading == false) {
            secondLoading = true;
            showWait(true);
            FormParams form = AppUtil.buildLoginParams(this);
            form.addParam("page_size", String.valueOf(pageSize));
            form.addParam("pn", String.valueOf(secondPage));
            form.addParam("order",
                    String.valueOf(22));
            if (city != null) {
                form.addParam("city", city);
            }
            RequestHelper.post(ApiUrls.JOB_LIST, this, form,
                    new FirstPageListCallback(this));
        }
    }

    /**
     * Same request shape as loadFirstPage, with order 23 and tab three's page counter and flag.
     */
    final void loadThirdPage() {
        if (thirdLoading == false) {
            thirdLoading = true;
            showWait(true);
            FormParams form = AppUtil.buildLoginParams(this);
            form.addParam("page_size", String.valueOf(pageSize));
            form.addParam("pn", String.valueOf(thirdPage));
            form.addParam("order",
                    String.valueOf(23));
            if (city != null) {
                form.addParam("city", city);
            }
            RequestHelper.post(ApiUrls.JOB_LIST, this, form,
                    new SecondPageListCallback(this));
        }
    }

    /**
     * Same request shape as loadFirstPage, with order 24 and tab four's page counter and flag.
     */
    final void loadFourthPage() {
        if (fourthLoading == false) {
            fourthLoading = true;
            showWait(true);
            FormParams form = AppUtil.buildLoginParams(this);
            form.addParam("page_size", String.valueOf(pageSize));
            form.addParam("pn", String.valueOf(fourthPage));
            form.addParam("order",
                    String.valueOf(24));
            if (city != null) {
                form.addParam("city", city);
            }
            RequestHelper.post(ApiUrls.JOB_LIST, this, form,
                    new ThirdPageListCallback(this));
        }
    }

    /**
     * The title bar and the four tab headers all route to onClick. Each list gets its own refresh
     * listener object, which is given this activity.
     */
    private void bindListeners() {
        titleBar.setOnClickListener(this);
        tab1Text.setOnClickListener(this);
        tab2Text.setOnClickListener(this);
        tab3Text.setOnClickListener(this);
        tab4Text.setOnClickListener(this);
        firstList.setXListViewListener(new ListRefreshListener(this));
        secondList.setXListViewListener(new HighSalaryFirstListRefreshListener(
                this));
        thirdList.setXListViewListener(new HighSalarySecondListRefreshListener(
                this));
        fourthList.setXListViewListener(new HighSalaryThirdListRefreshListener(
                this));
    }

    /**
     * Ends both the refresh and the load-more animations and sets the last-refresh label to "刚刚".
     * Each stopXList method does the same for its own list.
     */
    final void stopFirstList() {
        firstList.stopRefresh();
        firstList.stopLoadMore();
        firstList.setRefreshTime("刚刚");
    }

    final void stopSecondList() {
        secondList.stopRefresh();
        secondList.stopLoadMore();
        secondList.setRefreshTime("刚刚");
    }

    final void stopThirdList() {
        thirdList.stopRefresh();
        thirdList.stopLoadMore();
        thirdList.setRefreshTime("刚刚");
    }

    final void stopFourthList() {
        fourthList.stopRefresh();
        fourthList.stopLoadMore();
        fourthList.setRefreshTime("刚刚");
    }

    /**
     * A tab click acts only when it switches to a different tab. The chosen tab's text and
     * indicator turn #ffa94b, the others turn #444444 and #e4e4e4, and only its list stays
     * visible. A load starts only if that tab's list is empty, so going back to a tab that already
     * has items keeps its content and page position.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_title_bar:
                finish();
                break;
            case R.id.tv_tab1:
                if (currentTab != firstTab) {
                    currentTab = firstTab;
                    tab1Text.setTextColor(Color.parseColor("#ffa94b"));
                    tab2Text.setTextColor(Color.parseColor("#444444"));
                    tab3Text.setTextColor(Color.parseColor("#444444"));
                    tab4Text.setTextColor(Color.parseColor("#444444"));
                    tab1Indicator.setBackgroundColor(Color
                            .parseColor("#ffa94b"));
                    tab2Indicator.setBackgroundColor(Color
                            .parseColor("#e4e4e4"));
                    tab3Indicator.setBackgroundColor(Color
                            .parseColor("#e4e4e4"));
                    tab4Indicator.setBackgroundColor(Color
                            .parseColor("#e4e4e4"));
                    firstList.setVisibility(View.VISIBLE);
                    secondList.setVisibility(View.GONE);
                    thirdList.setVisibility(View.GONE);
                    fourthList.setVisibility(View.GONE);
                    // Tests emptiness rather than the loaded page, so a tab whose earlier load
                    // brought no items asks the server again when it is reselected.
                    if (firstItems.isEmpty()) {
                        loadFirstPage();
                    }
                }
                break;
            case R.id.tv_tab2:
                if (currentTab != secondTab) {
                    currentTab = secondTab;
                    tab2Text.setTextColor(Color.parseColor("#ffa94b"));
                    tab1Text.setTextColor(Color.parseColor("#444444"));
                    tab3Text.setTextColor(Color.parseColor("#444444"));
                    tab4Text.setTextColor(Color.parseColor("#444444"));
                    tab2Indicator.setBackgroundColor(Color
                            .parseColor("#ffa94b"));
                    tab1Indicator.setBackgroundColor(Color
                            .parseColor("#e4e4e4"));
                    tab3Indicator.setBackgroundColor(Color
                            .parseColor("#e4e4e4"));
                    tab4Indicator.setBackgroundColor(Color
                            .parseColor("#e4e4e4"));
                    secondList.setVisibility(View.VISIBLE);
                    firstList.setVisibility(View.GONE);
                    thirdList.setVisibility(View.GONE);
                    fourthList.setVisibility(View.GONE);
                    if (secondItems.isEmpty()) {
                        loadSecondPage();
                    }
                }
                break;
            case R.id.tv_tab3:
                if (currentTab != thirdTab) {
                    currentTab = thirdTab;
                    tab3Text.setTextColor(Color.parseColor("#ffa94b"));
                    tab2Text.setTextColor(Color.parseColor("#444444"));
                    tab1Text.setTextColor(Color.parseColor("#444444"));
                    tab4Text.setTextColor(Color.parseColor("#444444"));
                    tab3Indicator.setBackgroundColor(Color
                            .parseColor("#ffa94b"));
                    tab2Indicator.setBackgroundColor(Color
                            .parseColor("#e4e4e4"));
                    tab1Indicator.setBackgroundColor(Color
                            .parseColor("#e4e4e4"));
                    tab4Indicator.setBackgroundColor(Color
                            .parseColor("#e4e4e4"));
                    thirdList.setVisibility(View.VISIBLE);
                    secondList.setVisibility(View.GONE);
                    firstList.setVisibility(View.GONE);
                    fourthList.setVisibility(View.GONE);
                    if (thirdItems.isEmpty()) {
                        loadThirdPage();
                    }
                }
                break;
            case R.id.tv_tab4:
                if (currentTab != fourthTab) {
                    currentTab = fourthTab;
                    tab4Text.setTextColor(Color.parseColor("#ffa94b"));
                    tab3Text.setTextColor(Color.parseColor("#444444"));
                    tab2Text.setTextColor(Color.parseColor("#444444"));
                    tab1Text.setTextColor(Color.parseColor("#444444"));
                    tab4Indicator.setBackgroundColor(Color
                            .parseColor("#ffa94b"));
                    tab3Indicator.setBackgroundColor(Color
                            .parseColor("#e4e4e4"));
                    tab2Indicator.setBackgroundColor(Color
                            .parseColor("#e4e4e4"));
                    tab1Indicator.setBackgroundColor(Color
                            .parseColor("#e4e4e4"));
                    fourthList.setVisibility(View.VISIBLE);
                    thirdList.setVisibility(View.GONE);
                    secondList.setVisibility(View.GONE);
                    firstList.setVisibility(View.GONE);
                    if (fourthItems.isEmpty()) {
                        loadFourthPage();
                    }
                }
                break;
        }
    }

    /**
     * exitAnim runs after super.finish, so the exit transition applies to every close, whether
     * from the title bar or from the back key.
     */
    @Override
    public void finish() {
        super.finish();
        exitAnim(this);
    }

    /**
     * Sends the back key through finish so it gets the same exit animation.
     */
    @Override
    public void onBackPressed() {
        finish();
    }
}
