/*
 * Job list filtered by criteria passed in the launching intent: a city, plus four lists of job
 * type, pay form, address and sex items. For each non-empty list, the item names are joined with
 * commas and sent as the type, pay_form, county and sex parameters. The city and page parameters
 * are added to the same request. Pull-to-refresh restarts at page 1, and load-more asks for the
 * page after the last one applied. onPageLoaded merges the results into the adapter's list and
 * enables item clicks once there is data.
 */
package com.bririlin.jianzhidaren;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.RelativeLayout;

import com.bririlin.callback.FormParams;
import com.bririlin.callback.RequestHelper;
import com.bririlin.api.ApiUrls;
import com.bririlin.helper.AppUtil;
import com.bririlin.fragment.adapter.SelectResultAdapter;
import com.bririlin.model2.JobInfo;
import com.bririlin.model2.JobPage;
import com.rallano.model.AddressItem;
import com.rallano.model.JobFilterItem;
import com.rallano.model.JobTypeItem;
import com.rallano.model.SexItem;

import java.util.ArrayList;
import java.util.List;

import me.maxwin.view.XListView;
import me.maxwin.view.XListView.IXListViewListener;

public class SelectResultActivity extends BaseActivity implements OnClickListener, IXListViewListener {

    private RelativeLayout backLayout;
    private XListView listView;
    private SelectResultAdapter resultAdapter;

    /**
     * This list is the adapter's backing data, so it is changed in place and the adapter is then
     * notified, never replaced.
     */
    List<JobInfo> jobs = new ArrayList<JobInfo>();
    /**
     * requestJobs only checks this flag and does not set it here.
     */
    boolean loading = false;
    int pageNo = 1;
    /**
     * loadedPageNo is the last page applied; load-more requests loadedPageNo + 1, for example page
     * 3 after pages 1 and 2.
     */
    int loadedPageNo = 0;
    int pageSize = 10;

    private String city;

    /**
     * Each filter list starts empty, so a missing extra means no filter and no parameter for it.
     */
    private ArrayList<JobTypeItem> typeFilters = new ArrayList<JobTypeItem>();
    private ArrayList<JobFilterItem> payFormFilters = new ArrayList<JobFilterItem>();
    private ArrayList<AddressItem> addressFilters = new ArrayList<AddressItem>();
    private ArrayList<SexItem> sexFilters = new ArrayList<SexItem>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_result);
        initViews();
        readFilters();
        bindListeners();
        requestJobs();
    }

    @SuppressWarnings("unchecked")
    private void readFilters() {
        Bundle data = getIntent().getExtras();
        if (data != null) {
            // A missing "city" key leaves city null, and the city parameter is then left out.
            city = data.getString("city", null);
            Object object = data.getSerializable("typeListSelect");
            // The instanceof check alone excludes null and non-list values; the element type is
            // not checked, so the list must really hold the named item type or the loop in
            // requestJobs will fail with a cast error.
            if (object != null && object instanceof ArrayList) {
                typeFilters = (ArrayList<JobTypeItem>) object;
            }
            object = data.getSerializable("payTypeListSelect");
            if (object != null && object instanceof ArrayList) {
                payFormFilters = (ArrayList<JobFilterItem>)object;
            }
            object = data.getSerializable("addressListSelect");
            if (object != null && object instanceof ArrayList) {
                addressFilters = (ArrayList<AddressItem>)object;

            }
            object = data.getSerializable("sexListSelect");
            if (object != null && object instanceof ArrayList) {
                sexFilters = (ArrayList<SexItem>)object;
            }
        }
    }

    private void initViews() {
        backLayout = (RelativeLayout) findViewById(R.id.base_goback_layout);
        listView = (XListView) findViewById(R.id.job_xlistview);
        listView.setDivider(null);
      //设置刷新和加载
        listView.setPullLoadEnable(true);
        listView.setPullRefreshEnable(true);
        listView.setXListViewListener(this);
        resultAdapter = new SelectResultAdapter(jobs, this);
        listView.setAdapter(resultAdapter);
    }

    private void bindItemClick() {
        if (!jobs.isEmpty()) {
            listView.setOnItemClickListener(new SelectResultItemClickListener(this));
        }
    }

    private void requestJobs() {
        if(!loading){

            showWait(true);

            FormParams params = AppUtil.buildLoginParams(this);

            // Empty lists are skipped, so deleteCharAt always has a trailing comma to remove; for
            // example, the names A and B become "A,B," and then "A,B".
            if (typeFilters != null && !typeFilters.isEmpty()) {
                StringBuilder typeBuilder = new StringBuilder();
                for (JobTypeItem item : typeFilters) {
                    typeBuilder.append(item.getName()).append(",");
                }
                typeBuilder.deleteCharAt(typeBuilder.length() - 1);
                params.put("type", typeBuilder.toString());
            }

            if (payFormFilters != null && !payFormFilters.isEmpty()) {
                StringBuilder payFormBuilder = new StringBuilder();
                for (JobFilterItem item : payFormFilters) {
                    payFormBuilder.append(item.getName()).append(",");
                }
                payFormBuilder.deleteCharAt(payFormBuilder.length() - 1);
                params.put("pay_form", payFormBuilder.toString());
            }

            if (addressFilters != null && !addressFilters.isEmpty()) {
                StringBuilder addressBuilder = new StringBuilder();
                for (AddressItem item : addressFilters) {
                    addressBuilder.append(item.getName()).append(",");
                }
                addressBuilder.deleteCharAt(addressBuilder.length() - 1);
                // Address filter names are sent under the "county" key.
                params.put("county", addressBuilder.toString());
            }

            if (sexFilters != null && !sexFilters.isEmpty()) {
                StringBuilder sexBuilder = new StringBuilder();
                for (SexItem item : sexFilters) {
                    sexBuilder.append(item.getName()).append(",");
                }
                sexBuilder.deleteCharAt(sexBuilder.length() - 1);
                params.put("sex", sexBuilder.toString());
            }

            if (city != null) {
            	params.put("city", city);
            }

            // The paging parameters are added after the filters and are sent on every request,
            // refreshes and later pages alike.
            params.put("page_size", String.valueOf(this.pageSize));
            params.put("pn", String.valueOf(this.pageNo));
            RequestHelper.post(ApiUrls.JOB_LIST_URL, this, params, new SelectResultResponseListener(this));
        }
    }

    final void onPageLoaded(JobPage page) {
        if (page != null) {
            // The page number is recorded only when a non-null page arrives, so load-more never
            // skips past a page that did not arrive.
            loadedPageNo = pageNo;

            if (page.isLastPage()) {
                listView.setOver(true);
            }

            // Page 1 replaces the list, as on a refresh; later pages are appended.
            if (pageNo == 1) {
                jobs.clear();
            }

            this.jobs.addAll(page.getList());
            resultAdapter.notifyDataSetChanged();

            // Once the list is non-empty, the item listener is set again on each loaded page.
            bindItemClick();
        }
    }

    @Override
    public void onRefresh() {
    	pageNo = 1;
        // Clearing the over state lets load-more work again after a last page was reached.
        listView.setOver(false);
        requestJobs();
    }

    @Override
    public void onLoadMore() {
        if (!loading) {
            pageNo = loadedPageNo + 1;
            requestJobs();
        }
    }

    final void stopListLoading(){
        listView.stopRefresh();
        listView.stopLoadMore();
        // The refresh-time label is set to "刚刚" (just now) each time loading stops.
        listView.setRefreshTime("刚刚");
    }

    private void bindListeners() {
        backLayout.setOnClickListener(this);
    }

    @Override
    public void finish() {
        // finish() is overridden to play the exit animation, and both the back key and the back
        // layout go through it.
        super.finish();
        exitAnim(this);
    }

    @Override
    public void onBackPressed() {
        finish();
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.base_goback_layout:
            finish();
            break;
        default:
            break;
        }
    }
}
