/*
 * Reports on an xUtils upload started by AppUtil.uploadFile. Progress goes to the log. When the
 * request ends, the progress bar (if any) is hidden, a centred short toast reports the outcome,
 * and UploadDoneListener is told. The listener is called on success and failure alike, so it
 * cannot tell them apart; the outcome appears only in the toast.
 */
package com.bririlin.helper;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class UploadCallback extends RequestCallBack<String> {
	private final Context context;
	private final UploadDoneListener listener;
	private final ProgressBar progressBar;

	UploadCallback(ProgressBar pb, Context c, UploadDoneListener l) {
		this.progressBar = pb;
		this.context = c;
		this.listener = l;
	}

	@Override
	public void onStart() {
		Log.i("mytag", "conn...");
	}

	@Override
	public void onLoading(long total, long current, boolean isUploading) {
		// isUploading separates bytes being sent from bytes of the reply being read.
		if (isUploading) {
			Log.i("mytag", "upload: " + current + "/" + total);
		} else {
			Log.i("mytag", "reply: " + current + "/" + total);
		}

	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		Log.e("responsetag", responseInfo.toString());
		if (null != progressBar) {
			progressBar.setVisibility(View.INVISIBLE);
		}
		Toast toast = Toast.makeText(context, "上传成功", Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
		listener.onUploadComplete();
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		Toast toast = Toast.makeText(context, "上传失败，请重试",
				Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
		if (null != progressBar) {
			progressBar.setVisibility(View.INVISIBLE);
		}
		listener.onUploadComplete();
	}
}
