/*
 * Runnable that brings up the soft keyboard for the search screen's keyword input whenever it is
 * run.
 */
package com.bririlin.jianzhidaren;

import com.bririlin.helper.AppUtil;

class SearchRallanoRefreshTask implements Runnable {
	final SearchRallanoActivity activity;
	
	SearchRallanoRefreshTask(SearchRallanoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		AppUtil.showKeyboard(activity, activity.keywordInput);
	}
}
