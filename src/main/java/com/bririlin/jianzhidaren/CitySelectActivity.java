/*
 * Runs a job filter screen with four grids of checkable options: area, sex, job type and pay type.
 * onCreate builds the fixed option lists, attaches them to their grids, and adds area options for
 * the city passed under "city". Only after that does it re-check any selections passed in. The
 * four selected* lists are the state the methods share: restoreSelection fills them,
 * clearSelection empties them, and finish and the confirm button pack them under the same four
 * keys that restoreSelection reads. submitFilter joins each selection into a comma-separated form
 * field and posts it with first-page paging values.
 */
package com.bririlin.jianzhidaren;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rallano.model.AddressItem;
import com.rallano.model.JobFilterItem;
import com.rallano.model.JobTypeItem;
import com.rallano.model.SexItem;
import com.rallano.view.MyGridView;
import com.bririlin.api.ApiUrls;
import com.bririlin.callback.FormParams;
import com.bririlin.callback.RequestHelper;
import com.bririlin.fragment.adapter.SelectAddressAdapter;
import com.bririlin.fragment.adapter.SelectPayTypeAdapter;
import com.bririlin.fragment.adapter.SelectSexAdapter;
import com.bririlin.fragment.adapter.SelectTypeAdapter;
import com.bririlin.helper.AppUtil;
import com.tendcloud.tenddata.TCAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CitySelectActivity extends BaseActivity implements
		View.OnClickListener {
	/**
	 * Title label; clearSelection resets its text to "筛选".
	 */
	TextView filterLabel;
	private RelativeLayout backLayout, resetLayout, confirmLayout;

	private MyGridView addressGrid, typeGrid;

	private MyGridView sexGrid, payTypeGrid;

	SelectTypeAdapter typeAdapter;
	SelectPayTypeAdapter payTypeAdapter;
	SelectAddressAdapter addressAdapter;
	SelectSexAdapter sexAdapter;
	private String cityName;

	/**
	 * Option lists behind the four grids, handed to the adapters in initAdapters; every later
	 * change to them is followed by notifyDataSetChanged on the matching adapter.
	 */
	List<JobTypeItem> typeOptions = new ArrayList<JobTypeItem>();
	List<JobFilterItem> payTypeOptions = new ArrayList<JobFilterItem>();
	List<AddressItem> addressOptions = new ArrayList<AddressItem>();
	List<SexItem> sexOptions = new ArrayList<SexItem>();

	/**
	 * Chosen items per category, declared as ArrayList so they can go into a Bundle with
	 * putSerializable.
	 */
	ArrayList<JobTypeItem> selectedTypes = new ArrayList<JobTypeItem>();
	ArrayList<JobFilterItem> selectedPayTypes = new ArrayList<JobFilterItem>();
	ArrayList<AddressItem> selectedAddresses = new ArrayList<AddressItem>();
	ArrayList<SexItem> selectedSexes = new ArrayList<SexItem>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_joblist_filter);
		// With no extras, cityName stays null: loadAddresses then adds no areas and submitFilter
		// sends no city field.
		Bundle bd = getIntent().getExtras();
		if (bd != null) {
			cityName = bd.getString("city", null);
		}
		// Order matters: views must exist before adapters are set, and both fixed options and city
		// areas must be in place before restoreSelection, because it can only check items it finds
		// in the option lists.
		findViews();
		initOptions();
		initAdapters();
		loadAddresses();
		bindListeners();
		restoreSelection();
	}

	// 恢复传入的已选筛选条件
	private void restoreSelection() {
		// Each category runs the same steps. Every incoming item that equals an option is marked
		// checked and put in place of that option, then added once to the matching selected list.
		// Items with no equal option are dropped.
		try {
			Bundle bundle = getIntent().getExtras();
			if (bundle != null) {
				Serializable type_l = bundle.getSerializable("typeListSelect");
				if (type_l != null && type_l instanceof ArrayList<?>) {
					ArrayList<?> l = (ArrayList<?>) type_l;
					if (!l.isEmpty() && typeOptions != null
							&& !typeOptions.isEmpty()) {
						for (Object obj : l) {
							// indexOf is read before remove, so the incoming object goes back at
							// the same slot. For example, a passed "促销" item matches index 2, is
							// removed, checked and reinserted at 2. The option list and the
							// selected list then share that one object.
							if (typeOptions.contains(obj)) {
								int index = typeOptions.indexOf(obj);
								typeOptions.remove(obj);
								JobTypeItem it = (JobTypeItem) obj;
								it.setCheck(true);
								typeOptions.add(index, it);
								// Guards against duplicates when the incoming list repeats an
								// item.
								if (!selectedTypes.contains(obj)) {
									selectedTypes.add((JobTypeItem) obj);
								}
							}
						}
					}
				}

				Serializable payType_l = bundle
						.getSerializable("payTypeListSelect");
				if (payType_l != null && payType_l instanceof ArrayList<?>) {
					ArrayList<?> l = (ArrayList<?>) payType_l;
					if (!l.isEmpty() && payTypeOptions != null
							&& !payTypeOptions.isEmpty()) {
						for (Object obj : l) {
							if (payTypeOptions.contains(obj)) {
								int index = payTypeOptions.indexOf(obj);
								payTypeOptions.remove(obj);
								JobFilterItem it = (JobFilterItem) obj;
								it.setCheck(true);
								payTypeOptions.add(index, it);
								if (!selectedPayTypes.contains(obj)) {
									selectedPayTypes.add((JobFilterItem) obj);
								}
							}
						}
					}
				}

				Serializable address_l = bundle
						.getSerializable("addressListSelect");
				if (address_l != null && address_l instanceof ArrayList<?>) {
					ArrayList<?> l = (ArrayList<?>) address_l;
					if (!l.isEmpty() && addressOptions != null
							&& !addressOptions.isEmpty()) {
						for (Object obj : l) {
							if (addressOptions.contains(obj)) {
								int index = addressOptions.indexOf(obj);
								addressOptions.remove(obj);
								AddressItem it = (AddressItem) obj;
								it.setCheck(true);
								addressOptions.add(index, it);
								if (!selectedAddresses.contains(obj)) {
									selectedAddresses.add((AddressItem) obj);
								}
							}
						}
					}
				}

				Serializable sex_l = bundle.getSerializable("sexListSelect");
				if (sex_l != null && sex_l instanceof ArrayList<?>) {
					ArrayList<?> l = (ArrayList<?>) sex_l;
					if (!l.isEmpty() && sexOptions != null
							&& !sexOptions.isEmpty()) {
						for (Object obj : l) {
							if (sexOptions.contains(obj)) {
								int index = sexOptions.indexOf(obj);
								sexOptions.remove(obj);
								SexItem it = (SexItem) obj;
								it.setCheck(true);
								sexOptions.add(index, it);
								if (!selectedSexes.contains(obj)) {
									selectedSexes.add((SexItem) obj);
								}
							}

						}
					}
				}
				// Any exception, such as a failed cast, is printed and stops the remaining
				// categories; items restored before it stay checked.
				return;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void bindListeners() {
		backLayout.setOnClickListener(this);
		resetLayout.setOnClickListener(this);
		confirmLayout.setOnClickListener(this);
		// The grid fields map onto ids as set up in findViews: the sex grid is cityTrade and the
		// pay-type grid is cityJob.
		addressGrid.setOnItemClickListener(new CityAreaItemClickListener(this));
		sexGrid.setOnItemClickListener(new CityTradeItemClickListener(this));
		typeGrid.setOnItemClickListener(new CityTypeItemClickListener(this));
		payTypeGrid.setOnItemClickListener(new CityJobItemClickListener(this));
	}

	/**
	 * The first entry of each fixed list is "不限"; restoreSelection matches incoming items against
	 * these entries.
	 */
	private void initOptions() {
		sexOptions.add(new SexItem(false, "不限"));
		sexOptions.add(new SexItem(false, "招女生"));
		sexOptions.add(new SexItem(false, "招男生"));
		typeOptions.add(new JobTypeItem(false, "不限"));
		typeOptions.add(new JobTypeItem(false, "派发"));
		typeOptions.add(new JobTypeItem(false, "促销"));
		typeOptions.add(new JobTypeItem(false, "家教"));
		typeOptions.add(new JobTypeItem(false, "服务员"));
		typeOptions.add(new JobTypeItem(false, "礼仪"));
		typeOptions.add(new JobTypeItem(false, "安保人员"));
		typeOptions.add(new JobTypeItem(false, "模特"));
		typeOptions.add(new JobTypeItem(false, "主持"));
		typeOptions.add(new JobTypeItem(false, "翻译"));
		typeOptions.add(new JobTypeItem(false, "工作人员"));
		typeOptions.add(new JobTypeItem(false, "话务人员"));
		typeOptions.add(new JobTypeItem(false, "充场"));
		typeOptions.add(new JobTypeItem(false, "演艺"));
		typeOptions.add(new JobTypeItem(false, "访谈"));
		typeOptions.add(new JobTypeItem(false, "其他"));
		payTypeOptions.add(new JobFilterItem(false, "不限"));
		payTypeOptions.add(new JobFilterItem(false, "日结"));
		payTypeOptions.add(new JobFilterItem(false, "周结"));
		payTypeOptions.add(new JobFilterItem(false, "月结"));
		payTypeOptions.add(new JobFilterItem(false, "完工结"));
	}

	private void initAdapters() {
		payTypeAdapter = new SelectPayTypeAdapter(this, payTypeOptions);
		addressAdapter = new SelectAddressAdapter(this, addressOptions);
		sexAdapter = new SelectSexAdapter(this, sexOptions);
		typeAdapter = new SelectTypeAdapter(this, typeOptions);
		addressGrid.setAdapter(addressAdapter);
		sexGrid.setAdapter(sexAdapter);
		typeGrid.setAdapter(typeAdapter);
		payTypeGrid.setAdapter(payTypeAdapter);
	}

	/**
	 * Area names come from AppUtil for cityName; a null or empty result leaves the area grid
	 * empty, but the adapter is still notified.
	 */
	private void loadAddresses() {
		if (cityName != null) {
			ArrayList<String> cityList = AppUtil.getAreaNames(this, cityName);
			if (cityList != null && !cityList.isEmpty()) {
				for (String city : cityList) {
					addressOptions.add(new AddressItem(false, city));
				}
			}
			addressAdapter.notifyDataSetChanged();
		}
	}

	private void findViews() {
		filterLabel = (TextView) findViewById(R.id.selectResultTitle);
		backLayout = (RelativeLayout) findViewById(R.id.backLayout);
		resetLayout = (RelativeLayout) findViewById(R.id.reset);
		confirmLayout = (RelativeLayout) findViewById(R.id.confirm);

		// View ids do not follow the field names: cityTrade holds the sex grid and cityJob holds
		// the pay-type grid.
		addressGrid = (MyGridView) findViewById(R.id.cityArea);
		sexGrid = (MyGridView) findViewById(R.id.cityTrade);

		typeGrid = (MyGridView) findViewById(R.id.cityType);
		payTypeGrid = (MyGridView) findViewById(R.id.cityJob);
	}

	/**
	 * Every exit that goes through finish, including back press and the back layout, returns
	 * RESULT_OK with the current selections under the keys restoreSelection reads, so the caller
	 * can reopen this screen with them.
	 */
	@Override
	public void finish() {
		// 筛选条件的返回,当在调用finish时,向上一个Activity传动选择的条件
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		if (selectedTypes != null) {
			bundle.putSerializable("typeListSelect", selectedTypes);
		}
		if (selectedPayTypes != null) {
			bundle.putSerializable("payTypeListSelect", selectedPayTypes);
		}
		if (selectedAddresses != null) {
			bundle.putSerializable("addressListSelect", selectedAddresses);
		}
		if (selectedSexes != null) {
			bundle.putSerializable("sexListSelect", selectedSexes);
		}
		intent.putExtras(bundle);
		setResult(RESULT_OK, intent);
		super.finish();
		// The exit animation runs after super.finish.
		exitAnim(this);
	}

	/**
	 * Each non-empty category becomes one comma-joined field; the trailing comma is then deleted.
	 * For example, types "派发","促销" build "派发,促销," and are sent as "派发,促销". Empty categories send
	 * no field. page_size 10 and pn 1 ask for the first page.
	 */
	final void submitFilter() {
		FormParams params = AppUtil.buildLoginParams(this);
		if (selectedTypes != null && !selectedTypes.isEmpty()) {
			StringBuilder type = new StringBuilder();
			for (JobTypeItem jobType : selectedTypes) {
				type.append(jobType.getName()).append(",");
			}
			type.deleteCharAt(type.length() - 1);
			params.put("type", type.toString());
		}

		if (selectedPayTypes != null && !selectedPayTypes.isEmpty()) {
			StringBuilder payType = new StringBuilder();
			for (JobFilterItem jobType : selectedPayTypes) {
				payType.append(jobType.getName()).append(",");
			}
			payType.deleteCharAt(payType.length() - 1);
			params.put("pay_form", payType.toString());
		}

		if (selectedAddresses != null && !selectedAddresses.isEmpty()) {
			StringBuilder address = new StringBuilder();
			for (AddressItem jobType : selectedAddresses) {
				address.append(jobType.getName()).append(",");
			}
			address.deleteCharAt(address.length() - 1);
			params.put("county", address.toString());
		}

		if (selectedSexes != null && !selectedSexes.isEmpty()) {
			StringBuilder sex = new StringBuilder();
			for (SexItem jobType : selectedSexes) {
				sex.append(jobType.getName()).append(",");
			}
			sex.deleteCharAt(sex.length() - 1);
			params.put("sex", sex.toString());
		}
		if (cityName != null) {
			params.put("city", cityName);
		}
		params.put("page_size", String.valueOf(10));
		params.put("pn", String.valueOf(1));
		String url = ApiUrls.FILTER_JOB_LIST;
		RequestHelper.post(url, this, params, new CitySelectCallback(this));
	}

	/**
	 * 还原筛选选择
	 */
	private void clearSelection() {
		// Unchecks through the selected lists. This reaches the grid items because restored items
		// are the same objects held in the option lists. Each adapter is notified even when its
		// list was already empty.
		if (selectedTypes != null && !selectedTypes.isEmpty()) {
			for (JobTypeItem jobType : selectedTypes) {
				jobType.setCheck(false);
			}
			selectedTypes.clear();
		}
		typeAdapter.notifyDataSetChanged();

		if (selectedPayTypes != null && !selectedPayTypes.isEmpty()) {
			for (JobFilterItem jobType : selectedPayTypes) {
				jobType.setCheck(false);
			}
			selectedPayTypes.clear();
		}
		payTypeAdapter.notifyDataSetChanged();

		if (selectedAddresses != null && !selectedAddresses.isEmpty()) {
			for (AddressItem jobType : selectedAddresses) {
				jobType.setCheck(false);
			}
			selectedAddresses.clear();
		}
		addressAdapter.notifyDataSetChanged();

		if (selectedSexes != null && !selectedSexes.isEmpty()) {
			for (SexItem jobType : selectedSexes) {
				jobType.setCheck(false);
			}
			selectedSexes.clear();
		}
		sexAdapter.notifyDataSetChanged();

		filterLabel.setText("筛选");
	}

	/**
	 * Routed to finish so that back press also returns the selection result.
	 */
	@Override
	public void onBackPressed() {
		finish();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.reset:
			clearSelection();
			break;
		// Records an analytics event, then opens SelectResultActivity with the four selection
		// lists plus city. This screen stays open underneath.
		case R.id.confirm:
			TCAgent.onEvent(CitySelectActivity.this, "android筛选——开始筛选点击次数",
					"android筛选——开始筛选点击次数");
			// 数据统计筛选点击统计
			// 传递跳转
			Bundle bundle = new Bundle();
			if (selectedTypes != null) {
				bundle.putSerializable("typeListSelect", selectedTypes);
			}
			if (selectedPayTypes != null) {
				bundle.putSerializable("payTypeListSelect", selectedPayTypes);
			}
			if (selectedAddresses != null) {
				bundle.putSerializable("addressListSelect", selectedAddresses);
			}
			if (selectedSexes != null) {
				bundle.putSerializable("sexListSelect", selectedSexes);
			}
			bundle.putString("city", cityName);
			startActivityByClass(SelectResultActivity.class, bundle);
			enterAnim(this);
			break;
		case R.id.backLayout:
			finish();
			break;

		default:
			break;
		}
	}
}
