/*
 * Binds Broker records to the rows of a ranked list and sends changes to their follow state.
 * getView inflates a row once, caches its views in a BrokerViewHolder stored as the view tag, and
 * on each call rewrites the row from the Broker at that position: rank badge, avatar, name, fan
 * count, hire type, follow icon and a five-icon point rating. The follow icon gets a
 * FollowClickListener holding this adapter and the row's Broker. setFollow posts a follow change
 * through RequestHelper, with the hosting BrokerListActivity2 as context and a
 * FollowResponseCallback that carries the url and the Broker.
 */
package com.bririlin.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.rallano.view.RoundImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.bririlin.api.ApiUrls;
import com.bririlin.callback.FormParams;
import com.bririlin.callback.RequestHelper;
import com.bririlin.helper.AppUtil;
import com.bririlin.jianzhidaren.BrokerListActivity2;
import com.bririlin.model.Broker;
import com.bririlin.jianzhidaren.R;

import java.util.ArrayList;

/**
 * Adapter for a ranked list of brokers; the row index doubles as the rank shown in rankView, so
 * list order is the ranking.
 */
public class BrokerAdapter2 extends BaseAdapter {

	/**
	 * The hosting activity, typed as BrokerListActivity2 so that setFollow can call its showWait;
	 * it is also the Context for inflating rows and building login params.
	 */
	BrokerListActivity2 context;
	/**
	 * May be null, in which case the adapter reports zero rows; the reference is kept as passed,
	 * so later changes to that list show after notifyDataSetChanged.
	 */
	private ArrayList<Broker> list;
	
	public BrokerAdapter2(BrokerListActivity2 context, ArrayList<Broker> list) {
		this.context=context;
		this.list=list;
	}

	@Override
	public int getCount() {
		return list == null ? 0 : list.size();
	}

	@Override
	public Broker getItem(int position) {
		// With a non-null list, a position outside the list throws from ArrayList.get.
		return list == null ? null : list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BrokerViewHolder holder = null;
		// Views are looked up only when a row is first inflated; recycled rows reuse the holder
		// from the tag, so anything not set again below keeps the value from the last row bound to
		// this view.
		if (convertView == null) {
			holder = new BrokerViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(
					2130903289, null);
			// firstIcon is the rank badge background, secondIcon to sixthIcon form the point
			// rating, and seventhIcon is the follow toggle.
			holder.firstIcon=(ImageView)convertView.findViewById(R.id.rank_bg);
			holder.secondIcon = (ImageView) convertView
					.findViewById(2131361988);
			holder.thirdIcon = (ImageView) convertView
					.findViewById(2131361989);
			holder.fourthIcon = (ImageView) convertView
					.findViewById(2131361990);
			holder.fifthIcon = (ImageView) convertView
					.findViewById(2131361991);
			holder.sixthIcon = (ImageView) convertView
					.findViewById(2131361992);
			holder.seventhIcon = (ImageView) convertView
					.findViewById(R.id.focused_iv);

			holder.avatarView=(RoundImageView)convertView.findViewById(R.id.user_icon);
			holder.rankView = (TextView) convertView
					.findViewById(R.id.rank_tv);
			holder.fansView=(TextView)convertView.findViewById(R.id.fans_tv);
			holder.nameView=(TextView)convertView.findViewById(R.id.item_title);
			holder.hireTypeView=(TextView)convertView.findViewById(R.id.type_tv);
			convertView.setTag(holder);
		} else {
			holder = (BrokerViewHolder) convertView.getTag();
		}
		final Broker item = getItem(position);

		// An exception anywhere while filling the row is printed and swallowed; the row is still
		// returned with whatever was set before the failure.
		try {
			holder.rankView.setText(String.valueOf(position + 1));
			// Positions 0, 1 and 2 (shown as 1, 2, 3) each get their own badge image and white
			// rank text; position 3 onward, shown as 4, 5 and so on, share one badge and the text
			// color #561007.
			if (position == 0) {
				holder.firstIcon
						.setImageResource(2130838363);
				holder.rankView.setTextColor(Color.WHITE);
			} else if (position == 1) {
				holder.firstIcon
						.setImageResource(2130838365);
				holder.rankView.setTextColor(Color.WHITE);
			} else if (position == 2) {
				holder.firstIcon
						.setImageResource(2130838364);
				holder.rankView.setTextColor(Color.WHITE);
			} else {
				holder.firstIcon.setImageResource(2130837618);
				holder.rankView.setTextColor(Color.parseColor("#561007"));
			}

			if (item != null) {
				// A null or empty avatar skips loading, so avatarView keeps its current image;
				// otherwise the path is appended to ApiUrls.IMAGE_HOST and loaded with the app's
				// default display options.
				if (item.getAvatar() != null && !"".equals(item.getAvatar()))
					ImageLoader
							.getInstance()
							.displayImage(
									ApiUrls.IMAGE_HOST
											+ item.getAvatar(),
									holder.avatarView,
									AppUtil.getDefaultDisplayOptions());

				holder.nameView.setText(item.getName());
				// For example, 12 fans render as "(12粉丝)".
				holder.fansView.setText("("+ item.getFans() + "粉丝"+")");

				// A null hire type clears the text; otherwise each slash becomes a space, so "a/b"
				// shows as "a b".
				if(item.getHire_type()==null){
					holder.hireTypeView.setText("");
				}else{
					holder.hireTypeView.setText(item.getHire_type().replaceAll("/", " "));
				}
				
				// is_followed values 0 and 1 each pick a follow icon; any other value leaves the
				// icon unchanged.
				switch (item.getIs_followed()) {
				   case 0:
					holder.seventhIcon.setImageResource(2130837776);
					break;
				   case 1:
					holder.seventhIcon.setImageResource(2130837778);
					break;
				}

				// For point n from 0 to 5, the first n rating icons get one image and the rest get
				// the other; for example, point 3 sets second, third and fourth to the first image
				// and fifth and sixth to the second. Values outside 0 to 5 change none of the
				// five.
				switch (item.getPoint()) {
				case 0:
					holder.secondIcon.setImageResource(2130838089);
					holder.thirdIcon.setImageResource(2130838089);
					holder.fourthIcon.setImageResource(2130838089);
					holder.fifthIcon.setImageResource(2130838089);
					holder.sixthIcon.setImageResource(2130838089);
					break;
				case 1:
					holder.secondIcon.setImageResource(2130838497);
					holder.thirdIcon.setImageResource(2130838089);
					holder.fourthIcon.setImageResource(2130838089);
					holder.fifthIcon.setImageResource(2130838089);
					holder.sixthIcon.setImageResource(2130838089);
					break;
				case 2:
					holder.secondIcon.setImageResource(2130838497);
					holder.thirdIcon.setImageResource(2130838497);
					holder.fourthIcon.setImageResource(2130838089);
					holder.fifthIcon.setImageResource(2130838089);
					holder.sixthIcon.setImageResource(2130838089);
					break;
				case 3:
					holder.secondIcon.setImageResource(2130838497);
					holder.thirdIcon.setImageResource(2130838497);
					holder.fourthIcon.setImageResource(2130838497);
					holder.fifthIcon.setImageResource(2130838089);
					holder.sixthIcon.setImageResource(2130838089);
					break;
				case 4:
					holder.secondIcon.setImageResource(2130838497);
					holder.thirdIcon.setImageResource(2130838497);
					holder.fourthIcon.setImageResource(2130838497);
					holder.fifthIcon.setImageResource(2130838497);
					holder.sixthIcon.setImageResource(2130838089);
					break;
				case 5:
					holder.secondIcon.setImageResource(2130838497);
					holder.thirdIcon.setImageResource(2130838497);
					holder.fourthIcon.setImageResource(2130838497);
					holder.fifthIcon.setImageResource(2130838497);
					holder.sixthIcon.setImageResource(2130838497);
					break;
				}
				
				// A new listener is attached on every bind, so a recycled icon acts on the Broker
				// it now shows and not on the one it was first created for.
				holder.seventhIcon.setOnClickListener(new FollowClickListener(this,item));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return convertView;
	}

    /**
     * 向指定接口提交关注状态的变更
     */
	final void setFollow(String url,int company_id,Broker broker) {

		// The wait indicator is shown before the request is built and sent.
		context.showWait(true);
		FormParams params = AppUtil.buildLoginParams(context);
		// company_id is added as a string form field on top of the login fields from
		// AppUtil.buildLoginParams.
		params.addParam("company_id", String.valueOf(company_id));
		RequestHelper.post(url, context, params, new FollowResponseCallback(this,url,broker));
	}

}
