// Stand-in for the XListView library's me.maxwin.view.XListView (no registry serves it): a ListView
// with a pull-to-refresh header and a load-more footer, both built in code, calling its listener.
package me.maxwin.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class XListView extends ListView {
	public interface IXListViewListener {
		void onRefresh();

		void onLoadMore();
	}

	private static final float PULL_RATIO = 1.8f;
	private static final int PULL_LOAD_DELTA = 50;

	private final LinearLayout header;
	private final TextView headerHint;
	private final TextView headerTime;
	private final TextView footer;
	private final int refreshHeight;
	private IXListViewListener listener;
	private boolean refreshEnabled = true;
	private boolean refreshing;
	private boolean loadEnabled;
	private boolean loading;
	private boolean over;
	private boolean footerAdded;
	private float lastY = -1;
	private float pullUp;

	public XListView(Context context) {
		this(context, null);
	}

	public XListView(Context context, AttributeSet attrs) {
		this(context, attrs, android.R.attr.listViewStyle);
	}

	public XListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		float density = context.getResources().getDisplayMetrics().density;
		refreshHeight = (int) (60 * density);
		header = new LinearLayout(context);
		header.setOrientation(LinearLayout.VERTICAL);
		header.setGravity(Gravity.CENTER);
		headerHint = new TextView(context);
		headerHint.setText("下拉刷新");
		headerTime = new TextView(context);
		header.addView(headerHint);
		header.addView(headerTime);
		header.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, 0));
		addHeaderView(header, null, false);
		footer = new TextView(context);
		footer.setGravity(Gravity.CENTER);
		footer.setPadding(0, refreshHeight / 4, 0, refreshHeight / 4);
		footer.setText("查看更多");
		footer.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startLoadMore();
			}
		});
	}

	public void setXListViewListener(IXListViewListener l) {
		listener = l;
	}

	public void setPullRefreshEnable(boolean enable) {
		refreshEnabled = enable;
		if (!enable) {
			setHeaderHeight(0);
		}
	}

	/** Shows or hides the load-more footer. */
	public void setPullLoadEnable(boolean enable) {
		loadEnabled = enable;
		if (enable && !footerAdded) {
			addFooterView(footer, null, false);
			footerAdded = true;
		} else if (!enable && footerAdded) {
			removeFooterView(footer);
			footerAdded = false;
		}
		loading = false;
		footer.setText(over ? "已加载全部" : "查看更多");
	}

	/** Marks whether all data is shown; while it is, the footer loads no more. */
	public void setOver(boolean over) {
		this.over = over;
		loading = false;
		footer.setText(over ? "已加载全部" : "查看更多");
	}

	/** A last page with fewer items than a page holds means all data is shown. */
	public void setLoadOver(int count, int pageSize) {
		setOver(count < pageSize);
	}

	public void stopRefresh() {
		if (refreshing) {
			refreshing = false;
			headerHint.setText("下拉刷新");
			// The header collapses at once here; the XListView library scrolls it back to zero
			// height with an animation.
			setHeaderHeight(0);
		}
	}

	public void stopLoadMore() {
		if (loading) {
			loading = false;
			footer.setText(over ? "已加载全部" : "查看更多");
		}
	}

	public void setRefreshTime(String time) {
		headerTime.setText(time);
	}

	/** Shows the current time as the last refresh. */
	public void updateRefreshTime() {
		setRefreshTime(new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date()));
	}

	private void setHeaderHeight(int height) {
		AbsListView.LayoutParams lp = (AbsListView.LayoutParams) header.getLayoutParams();
		lp.height = Math.max(0, height);
		header.setLayoutParams(lp);
	}

	private void startRefresh() {
		refreshing = true;
		headerHint.setText("正在刷新...");
		setHeaderHeight(refreshHeight);
		if (listener != null) {
			listener.onRefresh();
		}
	}

	private void startLoadMore() {
		if (!loadEnabled || loading || over) {
			return;
		}
		loading = true;
		footer.setText("正在加载...");
		if (listener != null) {
			listener.onLoadMore();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = ev.getRawY();
			pullUp = 0;
			break;
		case MotionEvent.ACTION_MOVE:
			float delta = lastY < 0 ? 0 : ev.getRawY() - lastY;
			lastY = ev.getRawY();
			int height = header.getLayoutParams().height;
			if (refreshEnabled && !refreshing && getFirstVisiblePosition() == 0 && (height > 0 || delta > 0)) {
				setHeaderHeight((int) (height + delta / PULL_RATIO));
				headerHint.setText(height > refreshHeight ? "松开刷新数据" : "下拉刷新");
				setSelection(0);
			} else if (getLastVisiblePosition() == getCount() - 1 && delta < 0) {
				// Here only the finger's travel is added up and the footer stays still; the
				// library stretches the footer's bottom margin and starts loading on release once
				// that margin passes 50.
				pullUp -= delta;
			}
			break;
		default:
			lastY = -1;
			if (!refreshing && header.getLayoutParams().height > 0) {
				if (refreshEnabled && header.getLayoutParams().height > refreshHeight) {
					startRefresh();
				} else {
					setHeaderHeight(0);
				}
			} else if (pullUp > PULL_LOAD_DELTA) {
				startLoadMore();
			}
			pullUp = 0;
			break;
		}
		return super.onTouchEvent(ev);
	}
}
