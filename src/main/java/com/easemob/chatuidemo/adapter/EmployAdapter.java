/*
 * Backs a list of job applications held by an EmployActivity, showing each row's title, date
 * range, address, update time, pay and a status icon, and choosing which action buttons appear
 * from the item's apply status. Taps go through the inner Dispatch listener or inline listeners,
 * which first check for a logged-in user, then open another screen or call showConfirmDialog and
 * operation. operation posts the login parameters plus an activity id, and on success asks the
 * activity to refresh, so rows change only when the list is reloaded, never by local edits. The
 * one activity context serves every row and listener for waits, toasts and navigation.
 */
package com.easemob.chatuidemo.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.easemob.chatuidemo.activity.EmployActivity;
import com.easemob.chatuidemo.domain.EmployHttpInfo.EmployInfo;
import com.google.gson.Gson;
import com.bririlin.api.ApiUrls;
import com.bririlin.callback.FormParams;
import com.bririlin.callback.RequestCallback;
import com.bririlin.callback.RequestHelper;
import com.bririlin.guangchang.ActivityDetailActivity2;
import com.bririlin.helper.AppUtil;
import com.bririlin.helper.ConfirmDialog;
import com.bririlin.helper.ConfirmDialogListener;
import com.bririlin.helper.DialogBuilder2;
import com.bririlin.helper.PrefsUtils;
import com.bririlin.jianzhidaren.EmployDialogActivity;
import com.bririlin.jianzhidaren.EmployGetTopDialogActivity;
import com.bririlin.jianzhidaren.R;
import com.bririlin.model2.BaseResponse2;
import com.bririlin.ui.widget.DialogUtils;

import java.text.SimpleDateFormat;
import java.util.List;

public class EmployAdapter extends BaseAdapter
{
	/**
	 * Held by reference, not copied; a null list makes the adapter report zero rows and null
	 * items.
	 */
	private List<EmployInfo> employ_list;
	private LayoutInflater  inflater;
	/**
	 * Typed as EmployActivity rather than a plain Context because showWait, showToast and
	 * onRefresh are called on it.
	 */
	EmployActivity          context;
	/**
	 * sdf1 reads the items' start and end strings in year-month-day form; sdf2 writes them back as
	 * month and day with Chinese unit characters.
	 */
	SimpleDateFormat        sdf1 = new SimpleDateFormat("yyyy-MM-dd");
	SimpleDateFormat        sdf2 = new SimpleDateFormat("MM月dd日");

	public EmployAdapter(EmployActivity context, List<EmployInfo> employ_list)
	{
		super();
		this.employ_list = employ_list;
		this.inflater = LayoutInflater.from(context);
		this.context = context;
	}

	@Override
	public int getCount ()
	{
		return employ_list == null ? 0 : employ_list.size();
	}

	@Override
	public EmployInfo getItem (int position)
	{
		return employ_list == null ? null : employ_list.get(position);
	}

	@Override
	public long getItemId (int position)
	{
		// The position doubles as the id, so ids do not stay with an item when the list changes.
		return position;
	}

	/**
	 * Turns the wait indicator on before posting and off in both callbacks. A reply with status 1
	 * triggers context.onRefresh() to reload the list; any other status shows the server's message
	 * as a toast. Used for confirming a place, abandoning a place and abandoning a backup place.
	 */
	final void operation (String URL, final int activity_id)
	{
		context.showWait(true);

		FormParams params = AppUtil.buildLoginParams(context);
		params.addParam("activity_id", String.valueOf(activity_id));

		RequestHelper.post(URL, context, params, new RequestCallback()
		{

			@Override
			public void requestSuccess (String response)
			{
				context.showWait(false);
				BaseResponse2 base = new Gson().fromJson(response, BaseResponse2.class);
				if (base.getStatus() == 1)
				{
					context.onRefresh();
				}
				else
				{
					context.showToast(base.getMsg());
				}

			}

			@Override
			public void requestError (VolleyError error)
			{
				// On a network failure only a fixed connection-error toast is shown; nothing is
				// refreshed, so the row keeps its old state.
				error.printStackTrace();
				context.showToast("通讯失败，请检查网络");
				context.showWait(false);

			}
		});
	}

	/**
	 * Offers a hired applicant two choices for the named activity: confirm posts CONFIRM_JOIN,
	 * cancel posts ABANDON_JOIN, and each dismisses the dialog after starting its request. Because
	 * the cancel button also posts, pressing it gives up the place rather than just closing the
	 * dialog.
	 */
	final void showConfirmDialog (final int activity_id, String activityName)
	{
		DialogBuilder2 builder = new DialogBuilder2(context);
		builder.setCloseable(true).setCancelColor("#444444").setCancelText("放弃本次").setConfirmColor("#ffa94b").setConfirmText("确认参加").setLayoutMode(0).setTitleVisible(false).setMessageVisible(true)
		        .setMessageColor("#ffffff").setMessageText("您已被\"" + activityName + "\"商家录用，请确认是否参加本次活动").setIconResId(R.drawable.payoff_date_icon).createDialog(new ConfirmDialogListener()
		        {

					@Override
					public void doConfirm (ConfirmDialog dialog)
					{
						operation(ApiUrls.CONFIRM_JOIN, activity_id);
						dialog.dismiss();
					}

					@Override
					public void doCancel (ConfirmDialog dialog)
					{
						operation(ApiUrls.ABANDON_JOIN, activity_id);
						dialog.dismiss();
					}
				}).show();
	}

	/**
	 * findViewById runs only when a row is first inflated; recycled rows get their views from the
	 * ViewHolder tag. Since rows are reused, each handled status sets the visibility of both
	 * button bars and the icon itself, and listeners are replaced on every bind.
	 */
	@Override
	public View getView (int position, View convertView, ViewGroup parent)
	{
		ViewHolder holder = null;
		if (convertView == null)
		{
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.employ_list_item, null);
			holder.item_rl = (RelativeLayout) convertView.findViewById(R.id.item_rl);
			holder.title_tv = (TextView) convertView.findViewById(R.id.title_tv);
			holder.pay_tv = (TextView) convertView.findViewById(R.id.pay_tv);
			holder.address_tv = (TextView) convertView.findViewById(R.id.address_tv);
			holder.date_tv = (TextView) convertView.findViewById(R.id.date_tv);
			holder.time = (TextView) convertView.findViewById(R.id.time);
			holder.big_operate_tv = (TextView) convertView.findViewById(R.id.big_operate_tv);
			holder.operate_small_left_tv = (TextView) convertView.findViewById(R.id.operate_small_left_tv);
			holder.operate_small_right_tv = (TextView) convertView.findViewById(R.id.operate_small_right_tv);
			holder.cur_status_iv = (ImageView) convertView.findViewById(R.id.cur_status_iv);
			holder.big_operate_ll = (LinearLayout) convertView.findViewById(R.id.big_operate_ll);
			holder.operate_small_ll = (LinearLayout) convertView.findViewById(R.id.operate_small_ll);
			holder.operate_small_left = (LinearLayout) convertView.findViewById(R.id.operate_small_left);
			holder.operate_small_right = (LinearLayout) convertView.findViewById(R.id.operate_small_right);

			convertView.setTag(holder);
		}
		else
		{
			holder = (ViewHolder) convertView.getTag();
		}

		final EmployInfo item = getItem(position);

		if (item != null)
		{
			// All binding is in one try block: if either date fails to parse, the exception is
			// printed before any text is set, so the row keeps whatever the recycled view or
			// layout already showed.
			try
			{
				StringBuilder date = new StringBuilder();
				// Each end goes through sdf1 then sdf2, and the two are joined with "-", giving
				// "<month>月<day>日-<month>月<day>日".
				date.append(sdf2.format(sdf1.parse(item.getStart_time()))).append("-").append(sdf2.format(sdf1.parse(item.getEnd_time())));

				StringBuilder address = new StringBuilder();
				// County and address are joined with "-"; a null field is appended as the text
				// "null" by StringBuilder.
				address.append(item.getCounty()).append("-").append(item.getAddress());

				holder.title_tv.setText(item.getTitle());
				holder.date_tv.setText(date.toString());
				holder.address_tv.setText(address.toString());
				holder.time.setText(item.getUpdate_time());

				// Tapping anywhere on the row opens ActivityDetailActivity2 with the item's
				// activity id.
				holder.item_rl.setOnClickListener(new OnClickListener()
				{

					@Override
					public void onClick (View view)
					{
						context.startActivity(new Intent(context, ActivityDetailActivity2.class).putExtra("activity_id", item.getActivity_id()));
					}
				});

				// Types 0 to 4 append a unit to the amount: per day, hour, month, session and
				// order; for example pay 100 with type 1 shows "100元/时". Type 5 shows "negotiable"
				// with no amount.
				switch (item.getPay_type())
				{
					case 0:
						holder.pay_tv.setText(new StringBuilder(String.valueOf(item.getPay())).append("元/天").toString());
						break;
					case 1:
						holder.pay_tv.setText(new StringBuilder(String.valueOf(item.getPay())).append("元/时").toString());
						break;
					case 2:
						holder.pay_tv.setText(new StringBuilder(String.valueOf(item.getPay())).append("元/月").toString());
						break;
					case 3:
						holder.pay_tv.setText(new StringBuilder(String.valueOf(item.getPay())).append("元/次").toString());
						break;
					case 4:
						holder.pay_tv.setText(new StringBuilder(String.valueOf(item.getPay())).append("元/单").toString());
						break;
					case 5:
						holder.pay_tv.setText("面议");
						break;
				}

				// The status chooses the icon and whether no bar, the single big button or the
				// pair of small buttons is visible; statuses 1, 3, 4 and 7 show only an icon.
				switch (item.getApply_status())
				{
					case 1:
						holder.big_operate_ll.setVisibility(View.GONE);
						holder.operate_small_ll.setVisibility(View.GONE);
						holder.cur_status_iv.setImageResource(R.drawable.ic_not_success);
						break;
					// 录用
					case 2:
						holder.big_operate_ll.setVisibility(View.GONE);
						holder.operate_small_ll.setVisibility(View.VISIBLE);
						holder.cur_status_iv.setImageResource(R.drawable.ic_success);

						holder.operate_small_left_tv.setText("放弃本次");
						holder.operate_small_right_tv.setText("确认参加");

						// Both small layouts share Dispatch, which tells them apart by view id.
						// The text views lose their listeners and clickability so taps on the text
						// fall through to the layouts; this is needed because the status 5 branch
						// puts listeners on these same text views in recycled rows.
						holder.operate_small_left.setOnClickListener(new Dispatch(this, item));
						holder.operate_small_right.setOnClickListener(new Dispatch(this, item));
						holder.operate_small_left_tv.setOnClickListener(null);
						holder.operate_small_left_tv.setClickable(false);
						holder.operate_small_right_tv.setOnClickListener(null);
						holder.operate_small_right_tv.setClickable(false);
						break;
					case 3:
						holder.big_operate_ll.setVisibility(View.GONE);
						holder.operate_small_ll.setVisibility(View.GONE);
						holder.cur_status_iv.setImageResource(R.drawable.ic_apply_stop);
						break;
					case 4:
						holder.big_operate_ll.setVisibility(View.GONE);
						holder.operate_small_ll.setVisibility(View.GONE);
						holder.cur_status_iv.setImageResource(R.drawable.ic_apply_over);
						break;
					// 备选中
					case 5:
						// stored per "userId_activityId"
						boolean isGetTop = PrefsUtils.getBoolean2(new StringBuilder(String.valueOf(AppUtil.getUserId(context))).append("_").append(item.getActivity_id()).toString(), context, false);
						holder.cur_status_iv.setImageResource(R.drawable.ic_back_up);

						// The flag is read from preferences under the key noted above and defaults
						// to false when absent. When set, both small buttons open
						// EmployGetTopDialogActivity; otherwise a single abandon-backup button
						// goes through Dispatch.
						if (isGetTop)
						{
							holder.big_operate_ll.setVisibility(View.GONE);
							holder.operate_small_ll.setVisibility(View.VISIBLE);

							holder.operate_small_left_tv.setText("放弃备选");
							holder.operate_small_right_tv.setText("确认参加");

							// Listeners are set on the text views here but on the enclosing
							// layouts in statuses 2 and 6, so the layouts' listeners are cleared.
							holder.operate_small_left.setOnClickListener(null);
							holder.operate_small_right.setOnClickListener(null);
							// Both text listeners behave the same way: a logged-out user gets the
							// sign-in prompt, others open EmployGetTopDialogActivity with
							// isFromDetail and the activity id.
							holder.operate_small_left_tv.setOnClickListener(new OnClickListener(){

								@Override
								public void onClick (View view)
								{
									// An empty user id is taken to mean the user is not logged in.
									if (AppUtil.getUserId(context).equals(""))
									{
										DialogUtils.showAlertDialog(context, context, "您还没有登录，注册登录后才可以咨询哦！", "注册登录", "取消", "注册登录");
									}
									else
									{
										context.startActivity(new Intent(context, EmployGetTopDialogActivity.class).putExtra("isFromDetail", true).putExtra("activity_id", item.getActivity_id()));
									}
								}});
							holder.operate_small_right_tv.setOnClickListener(new OnClickListener(){

								@Override
								public void onClick (View view)
								{
									if (AppUtil.getUserId(context).equals(""))
									{
										DialogUtils.showAlertDialog(context, context, "您还没有登录，注册登录后才可以咨询哦！", "注册登录", "取消", "注册登录");
									}
									else
									{
										context.startActivity(new Intent(context, EmployGetTopDialogActivity.class).putExtra("isFromDetail", true).putExtra("activity_id", item.getActivity_id()));
									}
									
								}});
						}
						else
						{
							holder.operate_small_ll.setVisibility(View.GONE);
							holder.big_operate_ll.setVisibility(View.VISIBLE);
							holder.big_operate_tv.setText("放弃备选");
							// Dispatch handles big_operate_ll only for status 5, where it posts
							// ABANDON_BACKUP directly without a confirm dialog.
							holder.big_operate_ll.setOnClickListener(new Dispatch(this, item));
						}
						break;
					// Shows "give up this time" and "become backup"; through Dispatch both buttons
					// open EmployDialogActivity.
					case 6:
						holder.operate_small_ll.setVisibility(View.VISIBLE);
						holder.big_operate_ll.setVisibility(View.GONE);
						holder.cur_status_iv.setImageResource(R.drawable.ic_success);

						holder.operate_small_left_tv.setText("放弃本次");
						holder.operate_small_right_tv.setText("成为备选");

						holder.operate_small_left.setOnClickListener(new Dispatch(this, item));
						holder.operate_small_right.setOnClickListener(new Dispatch(this, item));
						holder.operate_small_left_tv.setOnClickListener(null);
						holder.operate_small_left_tv.setClickable(false);
						holder.operate_small_right_tv.setOnClickListener(null);
						holder.operate_small_right_tv.setClickable(false);
						break;
					case 7:
						holder.big_operate_ll.setVisibility(View.GONE);
						holder.operate_small_ll.setVisibility(View.GONE);
						holder.cur_status_iv.setImageResource(R.drawable.ic_not_occupy);
						break;
				}

			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
		return convertView;
	}

	/**
	 * One holder is created per inflated row and stored as that row's tag.
	 */
	static class ViewHolder
	{
		TextView       title_tv;
		TextView       pay_tv;
		TextView       address_tv;
		TextView       date_tv;

		TextView       time;
		RelativeLayout item_rl;

		LinearLayout   big_operate_ll;

		ImageView      cur_status_iv;

		TextView       big_operate_tv;

		LinearLayout   operate_small_ll;
		TextView       operate_small_left_tv;
		TextView       operate_small_right_tv;
		LinearLayout   operate_small_left;
		LinearLayout   operate_small_right;
	}

	/**
	 * Captures the item the row was bound to; a new instance is made on each bind, so a recycled
	 * row never acts on an earlier item. It dispatches first on the clicked view's id, then on the
	 * item's status, and id and status pairs not listed do nothing.
	 */
	class Dispatch implements OnClickListener
	{
		private EmployInfo    entity;
		final EmployAdapter   adapter;

		public Dispatch(EmployAdapter adapter, EmployInfo entity)
		{
			this.adapter = adapter;
			this.entity = entity;
		}

		@Override
		public void onClick (View view)
		{
			switch (view.getId())
			{
			// 第一个
				case R.id.operate_small_left:
					// For status 2 both small buttons open the same confirm dialog, where the real
					// choice is made; for status 6 both open EmployDialogActivity.
					switch (entity.getApply_status())
					{
					// 录用
						case 2:
							if (AppUtil.getUserId(adapter.context).equals(""))
							{
								DialogUtils.showAlertDialog(adapter.context, adapter.context, "您还没有登录，注册登录后才可以咨询哦！", "注册登录", "取消", "注册登录");
							}
							else
							{
								adapter.showConfirmDialog(entity.getActivity_id(), entity.getTitle());
							}
							break;
						case 6:
							if (AppUtil.getUserId(adapter.context).equals(""))
							{
								DialogUtils.showAlertDialog(adapter.context, adapter.context, "您还没有登录，注册登录后才可以咨询哦！", "注册登录", "取消", "注册登录");
							}
							else
							{
								// The activity id goes out as a String extra here, unlike the row
								// click, which passes the getter's value unchanged, so the
								// receiving screen reads it as text.
								adapter.context.startActivity(new Intent(adapter.context, EmployDialogActivity.class).putExtra("isFromDetail", true).putExtra("activity_title", entity.getTitle()).putExtra("activity_id", String.valueOf(entity.getActivity_id())));
							}
							break;
					}
					break;

				// 第二个
				case R.id.operate_small_right:
					// Mirrors the left-button branch exactly.
					switch (entity.getApply_status())
					{
					// 录用
						case 2:
							if (AppUtil.getUserId(adapter.context).equals(""))
							{
								DialogUtils.showAlertDialog(adapter.context, adapter.context, "您还没有登录，注册登录后才可以咨询哦！", "注册登录", "取消", "注册登录");
							}
							else
							{
								adapter.showConfirmDialog(entity.getActivity_id(), entity.getTitle());
							}
							break;
						case 6:
							if (AppUtil.getUserId(adapter.context).equals(""))
							{
								DialogUtils.showAlertDialog(adapter.context, adapter.context, "您还没有登录，注册登录后才可以咨询哦！", "注册登录", "取消", "注册登录");
							}
							else
							{
								adapter.context.startActivity(new Intent(adapter.context, EmployDialogActivity.class).putExtra("isFromDetail", true).putExtra("activity_title", entity.getTitle()).putExtra("activity_id", String.valueOf(entity.getActivity_id())));
							}
							break;
					}
					break;
				case R.id.big_operate_ll:
					switch (entity.getApply_status())
					{
						case 5:
							if (AppUtil.getUserId(adapter.context).equals(""))
							{
								DialogUtils.showAlertDialog(adapter.context, adapter.context, "您还没有登录，注册登录后才可以咨询哦！", "注册登录", "取消", "注册登录");
							}
							else
							{
								adapter.operation(ApiUrls.ABANDON_BACKUP, entity.getActivity_id());
							}
							break;

					}
					break;

			}
		}
	}
}
