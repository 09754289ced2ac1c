/*
 * Searches users by the name typed in the search box and shows the matches in a paged XListView,
 * or a no-data image when there are none. A tap on the search button, a refresh or a load-more
 * first sets the page number. searchContact then checks that the box is not blank, and getData
 * posts the name and page. AddContactSearchCallback passes the returned page to parseData.
 * AddContactItemClickListener reads the same users list to open a tapped row.
 */
package com.easemob.chatuidemo.activity;

import com.bririlin.jianzhidaren.BaseActivity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.bririlin.adapter.AddContactAdapter;
import com.bririlin.callback.FormParams;
import com.bririlin.callback.RequestHelper;
import com.bririlin.api.ApiUrls;
import com.bririlin.helper.AppUtil;
import com.bririlin.jianzhidaren.R;
import com.bririlin.model.ContactUser;

import java.util.ArrayList;
import java.util.List;

import me.maxwin.view.XListView;

public class AddContactActivity2 extends com.bririlin.jianzhidaren.BaseActivity implements OnClickListener, XListView.IXListViewListener {
	/**
	 * The adapter shares this list and the item click listener reads it directly, so it is changed
	 * in place and never replaced.
	 */
	ArrayList<ContactUser> users=new ArrayList<ContactUser>();
	XListView listView;
	private RelativeLayout back_rl;
	private EditText editText;
	private RelativeLayout search_rl;
	private ImageView nodata_imv;
	private AddContactAdapter adapter;
/**
 * Page number sent with the next request; a new search or a refresh sets it to 1.
 */
private int pn=1;
/**
 * Last page whose rows were actually added. Only parseData advances it, so a load-more that fails
 * leaves it unchanged and the next load-more asks for the same page again.
 */
private int loadedPn=0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_add_contact);
		initView();
		addListener();
		addAdapter();
	}

	private void addAdapter() {
		adapter=new AddContactAdapter(this, users);
		listView.setAdapter(adapter);
		listView.setXListViewListener(this);
		// Load-more starts on; the response callback turns it off on the last page and back on
		// otherwise.
		listView.setPullLoadEnable(true);
		listView.setDivider(null);
		listView.setPullRefreshEnable(false);
	}

	private void initView() {
		nodata_imv=(ImageView)findViewById(R.id.nodata_imv);
		back_rl = (RelativeLayout) findViewById(R.id.back_rl);
		listView=(XListView)findViewById(R.id.list_view);
		editText = (EditText) findViewById(R.id.et_app_name3);
		search_rl = (RelativeLayout) findViewById(R.id.search_rl);
	}

	private void addListener() {
		back_rl.setOnClickListener(this);
		search_rl.setOnClickListener(this);
		listView.setOnItemClickListener(new AddContactItemClickListener(this));

	}

	public void searchContact() {
		// Blank or whitespace-only input shows a short toast (duration 0 is LENGTH_SHORT) and
		// sends no request.
		if (TextUtils.isEmpty(editText.getText().toString().trim())) {
			Toast.makeText(this, "请输入用户名", 0).show();
			return;
		}
		getData();
	}

	/**
	 * Replaces the whole list with the first page, and appends each load-more page to the earlier
	 * rows. An empty list hides the list and shows the no-data image.
	 */
	final void parseData(List<ContactUser> list) {
		if (users != null) {
			if (pn == 1) {
				users.clear();
			}
			users.addAll(list);
			loadedPn = pn;
			adapter.notifyDataSetChanged();
		}
		if (users.isEmpty()) {
			nodata_imv.setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);
		} else {
			nodata_imv.setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);
		}
	}

	//获取搜索结果
	private void getData() {
		// The callback hides this wait indicator on both success and error.
		showWait(true);
		FormParams params = AppUtil.buildLoginParams(AddContactActivity2.this);
		params.addParam("name", editText.getText().toString().trim());
		params.addParam("pn", String.valueOf(pn));

		RequestHelper.post(ApiUrls.SEARCH_USER_URL, this, params, new AddContactSearchCallback(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

			case R.id.back_rl:
				finish();
				break;

			case R.id.search_rl:
				// Starting again from page 1 makes parseData clear the old results instead of
				// appending to them.
				pn=1;
				searchContact();
				break;

		}
	}
	final void onLoad() {
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.setRefreshTime("刚刚");
	}
	@Override
	public void onRefresh() {
		pn=1;
		searchContact();
	}

	@Override
	public void onLoadMore() {
		// Only the next page is asked for; parseData then adds it after the rows already shown.
		pn = loadedPn + 1;
		searchContact();
	}
}
