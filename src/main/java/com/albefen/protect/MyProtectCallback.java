/*
 * Receives ProtectPage results for MyProtectActivity, stores the page on the activity and runs
 * MyProtectRefreshTask on the UI thread to redraw the list.
 */
package com.albefen.protect;

import com.albefen.protect.model.ProtectPage;

class MyProtectCallback extends DefaultCallback
{
	final MyProtectActivity activity;

	MyProtectCallback(MyProtectActivity paramActivity)
	{
		this.activity = paramActivity;
	}

	public void success(Object paramObject)
	{
		// Once the activity is null or finishing, nothing here runs, so no views are touched after
		// the screen closes.
		if (!ActivityUtils.isActive(this.activity)) {
			return;
		}
		this.activity.showWait(false);
		this.activity.page = ((ProtectPage)paramObject);
		this.activity.runOnUiThread(new MyProtectRefreshTask(this));
	}
	
	public void failed(Object error)
	{
		this.activity.showWait(false);
		new ErrorDialogHandler(this.activity, error);
	}
}
