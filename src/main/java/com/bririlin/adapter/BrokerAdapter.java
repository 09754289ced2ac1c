/*
 * Binds each BrokerItem to a recycled row through a BrokerItemHolder, setting name, fan count,
 * follow label and a default logo that a queued image request may replace. Each bind attaches a
 * click listener that carries the row position. setFollow then posts a follow or unfollow request,
 * and its response listener receives the flag and that position. The user id and the shared
 * request queue are fixed when the adapter is built.
 */
package com.bririlin.adapter;

import com.bririlin.jianzhidaren.R;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageRequest;
import com.bririlin.api.ApiUrls;
import com.bririlin.callback.RequestManager;
import com.bririlin.model.BrokerItem;

import java.util.List;

/**
 * Rows of the broker list: logo, name, fans, and a follow switch for the logged-in user.
 */
public class BrokerAdapter extends BaseAdapter {
	final Context context;
	final List<BrokerItem> list;
	final String user_id;
	final String followUrl = ApiUrls.FOLLOW;
	final String unFollowUrl = ApiUrls.UNFOLLOW;
	private final RequestQueue queue;

	public BrokerAdapter(Context context, List<BrokerItem> list) {
		this.context = context;
		this.list = list;
		// Read once here. It is an empty string when no "userId" is stored, and a later login is
		// not seen by this adapter.
		this.user_id = context.getSharedPreferences("jrdr.setting", Context.MODE_PRIVATE).getString("userId", "");
		this.queue = RequestManager.getInstance().getRequestQueue();
	}

	@Override
	public int getCount() {
		// A null list reads as zero rows.
		return list == null ? 0 : list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BrokerItemHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_broker, parent, false);
			// The view lookups run only when a row is inflated; recycled views reuse the holder
			// kept in their tag.
			holder = new BrokerItemHolder(this);
			holder.avatar = (ImageView) convertView.findViewById(R.id.broker_logo);
			holder.nameText = (TextView) convertView.findViewById(R.id.broker_name);
			holder.amountText = (TextView) convertView.findViewById(R.id.broker_fans);
			holder.statusText = (TextView) convertView.findViewById(R.id.broker_follow);
			convertView.setTag(holder);
		} else {
			holder = (BrokerItemHolder) convertView.getTag();
		}
		BrokerItem item = list.get(position);
		holder.nameText.setText(item.getName());
		holder.amountText.setText(String.valueOf(item.getFans()));
		// Attention 0 picks the first label; any other value, such as 1, picks the second.
		holder.statusText.setText(item.getAttention() == 0 ? "\u5173\u6ce8" : "\u5df2\u5173\u6ce8");
		// A new listener is set on each bind, so a recycled view never keeps the position of the
		// row it showed before.
		holder.statusText.setOnClickListener(new BrokerFollowClickListener(this, position));
		// Reset first so that a recycled view does not show another broker's logo while the
		// request runs, or when this broker has no logo at all.
		holder.avatar.setImageResource(R.drawable.default_head565);
		String logo = item.getLogo();
		if (logo != null && !"".equals(logo)) {
			queue.add(new ImageRequest(ApiUrls.IMAGE_HOST + logo,
					new BrokerImageListener(this, 0, holder.avatar, logo), 130, 130,
					Bitmap.Config.ARGB_8888, new BrokerErrorListener(this)));
		}
		return convertView;
	}

	/** flag 0 follows, 1 unfollows; the answer updates the row. */
	final void setFollow(String url, String companyId, int position, int flag) {
		queue.add(new BrokerFollowRequest(this, Request.Method.POST, url,
				new BrokerFollowResponseListener(this, flag, position),
				new BrokerFollowErrorListener(this), companyId));
	}
}
