/*
 * Upload completion hook for the user center: it hides the loading dialog and then refreshes the
 * login-dependent state.
 */
package com.bririlin.fragment;

import com.bririlin.helper.UploadDoneListener;

class LoadingFinishCallback implements UploadDoneListener {

	final UserCenterFragment fragment;
	
	LoadingFinishCallback(UserCenterFragment parentFragment) {
		fragment = parentFragment;
	}
	
	@Override
	public void onUploadComplete() {
		fragment.showLoading(false);
		fragment.updateLoginState();
	}

}
