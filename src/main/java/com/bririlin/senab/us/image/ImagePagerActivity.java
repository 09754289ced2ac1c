package com.bririlin.senab.us.image;

import com.bririlin.jianzhidaren.R;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.bririlin.api.ApiUrls;
import com.bririlin.callback.FormParams;
import com.bririlin.callback.RequestHelper;
import com.bririlin.helper.AppUtil;
import com.bririlin.helper.SizedDialog;
import com.bririlin.ui.widget.IntClickCallback;

import java.util.ArrayList;

/**
 * Pager over the resume pictures stored on the server, opened from the resume screens; the shown
 * picture can be deleted, which also clears its cached slot.
 */
public class ImagePagerActivity extends FragmentActivity implements DialogInterface.OnCancelListener,
		View.OnClickListener, IntClickCallback {

	HackyViewPager viewPager;
	private ImagePagerAdapter pagerAdapter;
	private int initialIndex;
	protected SizedDialog loadingDialog;

	/** Six slots, one per server picture field; an empty string marks an empty slot. */
	String[] pictureUrls = new String[] { "", "", "", "", "", "" };
	String url1, url2, url3, url4, url5, url6;
	/** The non-empty slots in slot order: what the pager shows. */
	ArrayList<String> urlList = new ArrayList<String>();
	int pictureCount = 0;

	TextView pageIndicator;
	private TextView deleteButton;
	int selectedIndex = 0;
	boolean canDelete = false;
	int currentPosition;

	SharedPreferences preferences;
	String userId;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_image_pager);
		preferences = getSharedPreferences("jrdr.setting", Context.MODE_PRIVATE);
		userId = preferences.getString("userId", "");
		// A slot index (0–5) into pictureUrls, not a page index.
		initialIndex = getIntent().getIntExtra("image_index", 0);

		pageIndicator = (TextView) findViewById(R.id.right_button);
		deleteButton = (TextView) findViewById(R.id.delete_button);
		deleteButton.setOnClickListener(new ImageDeleteClickListener(this));
		RelativeLayout backLayout = (RelativeLayout) findViewById(R.id.back_layout);
		backLayout.setOnClickListener(new ImageFinishClickListener(this));

		viewPager = (HackyViewPager) findViewById(R.id.pager);
		pagerAdapter = new ImagePagerAdapter(this, getSupportFragmentManager(), urlList);
		viewPager.setAdapter(pagerAdapter);
		loadPictures();
	}

	private void loadPictures() {
		pictureCount = 0;
		setLoading(true);
		FormParams params = AppUtil.buildLoginParams(this);
		RequestHelper.post(ApiUrls.GET_PICTURES, this, params, new ImageListCallback(this));
	}

	/**
	 * Shows the loaded list and opens it on the entry slot's page (the slot index is turned into a
	 * page index by its URL).
	 */
	public void updatePages() {
		pagerAdapter.notifyDataSetChanged();
		// The first argument is the shown page counted from 1, or 0 when the list is empty.
		pageIndicator.setText(getString(R.string.viewpager_indicator, urlList.isEmpty() ? 0 : 1,
				pagerAdapter.getCount()));
		viewPager.setOnPageChangeListener(new ImagePageChangeListener(this));
		int page = 0;
		// An out-of-range index or an empty slot falls back to the first page. Equal URLs in two
		// slots open on the first of them.
		if (initialIndex >= 0 && initialIndex < pictureUrls.length) {
			int found = urlList.indexOf(pictureUrls[initialIndex]);
			if (found >= 0) {
				page = found;
			}
		}
		// Set directly, because setCurrentItem to the page already shown does not call
		// onPageSelected.
		currentPosition = page;
		viewPager.setCurrentItem(page);
	}

	/** No picture to show: nothing can be deleted. */
	public void showEmptyState() {
		urlList.clear();
		deleteButton.setVisibility(View.GONE);
	}

	/** Deletes the slot chosen by the delete listener, when the shown page matched one. */
	public void deletePicture() {
		// Without a matched slot, nothing is sent.
		if (!canDelete) {
			return;
		}
		setLoading(true);
		String url = ApiUrls.DELETE_PICTURE + "?LOGIN_TOKEN=" + AppUtil.getToken(this) + "&USER_ID="
				+ AppUtil.getUserId(this) + "&type=" + (selectedIndex + 1);
		StringRequest request = new StringRequest(Request.Method.POST, url,
				new ImageDeleteResponseListener(this), new ImageErrorResponseListener(this));
		RequestHelper.add(request, this);
	}

	protected void setLoading(boolean isLoading) {
		if (isLoading) {
			// One dialog is made on first use and reused for every load.
			if (loadingDialog == null) {
				loadingDialog = new SizedDialog(this);
			}
			loadingDialog.show();
		} else if (loadingDialog != null) {
			loadingDialog.dismiss();
		}
	}

	@Override
	public void finish() {
		// Every exit, the back button included, reports RESULT_OK.
		setResult(RESULT_OK);
		super.finish();
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		// Only the dialog is hidden; nothing here cancels a running request.
		setLoading(false);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.back_layout) {
			finish();
		}
	}

	@Override
	public void onClick(int which) {
	}
}
