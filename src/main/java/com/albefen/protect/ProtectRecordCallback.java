/*
 * Receives InsurancePage results for ProtectRecordActivity, stores the page and runs
 * ProtectRecordUpdater on the UI thread.
 */
package com.albefen.protect;

import com.albefen.protect.model.InsurancePage;

class ProtectRecordCallback extends DefaultCallback {
	final ProtectRecordActivity activity;
	ProtectRecordCallback(ProtectRecordActivity paramActivity){
		this.activity = paramActivity;
	}
	
	@Override
	public void success(Object response) {
		// Once the activity is null or finishing, nothing here runs.
		if (!ActivityUtils.isActive(this.activity)) {
			return;
		}
		this.activity.showWait(false);
		this.activity.page = ((InsurancePage) response);
		this.activity.runOnUiThread(new ProtectRecordUpdater(this));
	}
	
	@Override
	public void failed(Object error) {
		this.activity.showWait(false);
		new ErrorDialogHandler(this.activity, error);
	}
}
