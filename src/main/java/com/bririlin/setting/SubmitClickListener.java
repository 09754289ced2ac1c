/*
 * Submits the suggestion only when a user id is stored; an empty id shows a login prompt instead.
 */
package com.bririlin.setting;

import android.view.View;

import com.bririlin.common.ToastUtil;

class SubmitClickListener implements View.OnClickListener{

	final SuggestActivity activity;
	
	SubmitClickListener(SuggestActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		if(!"".equals(activity.userId)){
			activity.submit();
		}else{
			ToastUtil.show("请先登录,再提出您宝贵的建议或意见");
		}
	}

}
