/*
 * Shows the user's resume comments in a pull-to-refresh list that loads pages of 20 from the
 * comments API. requestPage sends the current page number, and the callback built with this
 * activity delivers the result. showComments then appends it to items, which the adapter displays.
 * Pulling down clears the list and starts again at page 1; pulling up asks for the page after the
 * last one that returned data.
 */
package com.bririlin.account;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.rallano.model.Comment;
import com.rallano.model.CommentList;
import com.bririlin.adapter.MyCommentAdapter;
import com.bririlin.api.ApiUrls;
import com.bririlin.http.ApiClient;
import com.bririlin.http.ApiParams;
import com.bririlin.jianzhidaren.BaseActivity;
import com.bririlin.jianzhidaren.R;
import com.bririlin.utils.UserInfoUtils;

import java.util.ArrayList;
import java.util.List;

import me.maxwin.view.XListView;
import me.maxwin.view.XListView.IXListViewListener;

public class MyResumeCommentActivity extends BaseActivity implements
		View.OnClickListener, IXListViewListener {

	private RelativeLayout backLayout;
	private ImageView emptyImage;
	private LinearLayout contentLayout;
	MyCommentAdapter adapter;
	ArrayList<Comment> items = new ArrayList<Comment>();
	
	static XListView listView;

	/**
	 * page is the page being requested. loadedPage is the last page that returned a non-empty
	 * list, and is 0 before any has loaded.
	 */
	int page = 1;
	int loadedPage = 0;
	int pageCount = 1;
	int pageSize = 20;

	Handler handler = new CommentHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.my_resume_comment_list);
		emptyImage = (ImageView) this.findViewById(R.id.image_no_C_Msg);
		contentLayout = (LinearLayout) this.findViewById(R.id.LinearLayout_comm);
		backLayout = (RelativeLayout) findViewById(R.id.back_layout);
		backLayout.setOnClickListener(this);
		listView = (XListView) findViewById(R.id.lv_resume_comment);
		requestPage();
		listView.setPullLoadEnable(true);
		listView.setPullRefreshEnable(true);
		adapter = new MyCommentAdapter(this, items);
		listView.setAdapter(adapter);
		listView.setXListViewListener(this);
	}
	
	/** 请求页 */
	private void requestPage() {
		// Sends page_size and pn (the page number) along with the base user params. The first
		// request starts in onCreate, before the adapter is attached.
		showWait(true);
		ApiParams params = UserInfoUtils.getBaseParams(this);
		params.put("page_size", String.valueOf(pageSize));
		params.put("pn", String.valueOf(page));

		ApiClient.request(ApiUrls.RESUME_COMMENTS, this, params,
				new CommentRequestCallback(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_layout:
			finish();
			break;

		default:
			break;
		}
	}
	

	/** 显示数据 */
	final void showComments(CommentList response) {		
		if (response == null || response.getList() == null)
		{
			return ;
		}
		List<Comment> currentPage = response.getList();
		// An empty page does not advance loadedPage, so the next load-more asks for the same page
		// again. For example, after pages 1 and 2 load, an empty page 3 leaves loadedPage at 2,
		// and the next pull requests page 3 again.
		if(null != currentPage && !currentPage.isEmpty())
		{
			items.addAll(currentPage);
			loadedPage = page;
		}
		
		// With no items, the list area is hidden and the empty image is shown, for example after a
		// refresh that returns nothing.
		if(items.size() <= 0)
		{
			contentLayout.setVisibility(View.GONE);
			emptyImage.setVisibility(View.VISIBLE);
		}else{
			contentLayout.setVisibility(View.VISIBLE);
			emptyImage.setVisibility(View.GONE);
		}
		
		if (adapter == null) {
			adapter = new MyCommentAdapter(this, items);
		} else {
			adapter.notifyDataSetChanged();
		}
	
	}

	/** 停止刷新和加载动画 */
	final void stopLoading() {
		// execute ui for ptr-list-view
		listView.stopRefresh();
		// Both the refresh and load-more animations are ended, because this one call is used
		// whichever gesture started the request.
		listView.stopLoadMore();
		listView.setRefreshTime("刚刚");

	}

	@Override
	public void onRefresh() {
		// Resetting loadedPage and clearing items before the request makes the first page replace
		// the list instead of adding to it.
		page=1;
		loadedPage = 0;
		items.clear();
		requestPage();
	}

	@Override
	public void onLoadMore() {
		page = loadedPage + 1;
		requestPage();
	}

}
