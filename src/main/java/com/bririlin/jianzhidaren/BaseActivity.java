package com.bririlin.jianzhidaren;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.bririlin.callback.RequestManager;
import com.bririlin.helper.SizedDialog;

/**
 * The screens' common base: the shared request queue, a toast and a wait dialog.
 */
public class BaseActivity extends Activity {
	protected RequestQueue queue;
	protected SizedDialog waitDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Every screen uses the one queue from RequestManager.
		queue = RequestManager.getInstance().getRequestQueue();
	}

	/** Safe from any thread: the toast is shown on the main thread. */
	public void showToast(final String msg) {
		runOnUiThread(new Runnable() {
			public void run() {
				Toast.makeText(BaseActivity.this, msg, Toast.LENGTH_SHORT).show();
			}
		});
	}

	/**
	 * The dialog is made once and reused. It is not shown on a finishing screen. Hiding does
	 * nothing when no dialog shows.
	 */
	public void showWait(boolean show) {
		if (show) {
			if (waitDialog == null)
				waitDialog = new SizedDialog(this);
			if (!isFinishing())
				waitDialog.show();
		} else if (waitDialog != null && waitDialog.isShowing()) {
			waitDialog.dismiss();
		}
	}

	public void startActivityByClass(Class<?> cls) {
		startActivityByClass(cls, null);
	}

	/**
	 * extras may be null; the intent then carries none.
	 */
	public void startActivityByClass(Class<?> cls, Bundle extras) {
		Intent intent = new Intent(this, cls);
		if (extras != null)
			intent.putExtras(extras);
		startActivity(intent);
	}

	/** After starting a screen: it slides in from the right. */
	public static void enterAnim(Activity activity) {
		activity.overridePendingTransition(R.anim.anim_slide_right_in, R.anim.anim_slide_out_left);
	}

	/** After finishing a screen: it slides out to the right. */
	public static void exitAnim(Activity activity) {
		activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
	}
}
