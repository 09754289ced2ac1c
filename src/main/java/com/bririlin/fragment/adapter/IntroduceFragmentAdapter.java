/*
 * Serves a list of BaseModel items as rows of job_center_introduce_list_item, using the inflater
 * of the owning fragment's activity. getView inflates or reuses a row but binds no item data to
 * it.
 */
package com.bririlin.fragment.adapter;

import com.bririlin.jianzhidaren.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bririlin.fragment.UserCenterFragment;
import com.bririlin.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

public class IntroduceFragmentAdapter extends BaseAdapter {

	private LayoutInflater inflater;

	private UserCenterFragment fragment;

	private List<BaseModel> infos;

	/**
	 * 构造函数
	 * 
	 * @param infos
	 *            数据列表，为null时使用空列表
	 * @param fragment
	 * 			  所属Fragment，用于获取LayoutInflater
	 */
	public IntroduceFragmentAdapter(List<BaseModel> infos,
			UserCenterFragment fragment) {
		// A null list becomes an empty ArrayList, and the field is set nowhere else, so getItem
		// and getCount never see null.
		if (infos == null) {
			this.infos = new ArrayList<BaseModel>();
		} else {
			this.infos = infos;
		}
		this.fragment = fragment;
		// The fragment must already be attached, since getActivity returns null otherwise and this
		// call would then throw.
		inflater = this.fragment.getActivity().getLayoutInflater();
	}

	@Override
	public int getCount() {
		return infos == null ? 0 : infos.size();
	}

	@Override
	public BaseModel getItem(int i) {
		return infos.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int i, View v, ViewGroup viewGroup) {

		if (v == null) {
			v = inflater.inflate(R.layout.job_center_introduce_list_item,
					viewGroup, false);
		} else {
			v.setTag(null);
		}

		return v;
	}
}
