/*
 * Shared base for fragments hosted by MainActivity. Once attached, it keeps the host activity and
 * its resources, and it holds the shared Volley request queue. It also offers helpers for toasts,
 * a lazily created loading dialog and starting activities. showToast uses the stored host, so it
 * depends on onAttach having run.
 */
package com.bririlin.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.bririlin.callback.RequestManager;
import com.bririlin.helper.SizedDialog;
import com.bririlin.jianzhidaren.MainActivity;
import com.bririlin.jianzhidaren.R;

public abstract class BaseFragment extends Fragment {
	protected MainActivity mainActivity;
	protected Resources resources;

	protected RequestQueue requestQueue = RequestManager.getInstance().getRequestQueue();
	protected SizedDialog loadingDialog;
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The cast means hosting a subclass in any other activity fails with ClassCastException.
		mainActivity = (MainActivity) activity;
		resources = mainActivity.getResources();
	}	

	
	protected void showToast(String msg) {
		Toast.makeText(mainActivity, msg, Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * The dialog is created on the first show and reused afterwards; hiding before any show does
	 * nothing.
	 */
	protected void showLoading(boolean show) {
		if (show) {
			if (loadingDialog == null)
				loadingDialog = new SizedDialog(getActivity());
			loadingDialog.show();
		} else {
			 if (loadingDialog != null)
				 loadingDialog.dismiss();
		}
	}
	
	/**
	 * The caller must pass an Activity; this applies the slide-in-right and slide-out-left
	 * animations.
	 */
	public static void overridePendingTransition2(Context paramContext) {
		((Activity) paramContext).overridePendingTransition(R.anim.anim_slide_right_in,
				R.anim.anim_slide_out_left);
	}
	

	/**
	 * A null bundle starts the activity with no extras.
	 */
	public void openActivity(Class<?> pClass, Bundle pBundle) {
		Intent localIntent = new Intent();
		localIntent.setClass(getActivity(), pClass);
		if (pBundle != null) {
			localIntent.putExtras(pBundle);
		}
		startActivity(localIntent);
	}

	public void openActivity(Class<?> pClass) {
		openActivity(pClass, null);
	}
	
	@Override
	public void onResume() {
		super.onResume();
	}

}
