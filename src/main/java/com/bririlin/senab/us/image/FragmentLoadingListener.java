/*
 * Ties the image loader's progress to a page fragment's spinner. The spinner shows while loading
 * and hides on success or failure. A failure also shows a toast chosen by the reason type, and a
 * success calls update on the fragment's photo attacher.
 */
package com.bririlin.senab.us.image;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;
import com.bririlin.common.ToastUtil;

class FragmentLoadingListener extends SimpleImageLoadingListener {

	final ImagePageFragment fragment;

	FragmentLoadingListener(ImagePageFragment imagePageFragment) {
		fragment = imagePageFragment;
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		String message = null;
		switch (failReason.getType()) {
		case IO_ERROR:
			message = "下载错误";
			break;
		case DECODING_ERROR:
			message = "图片无法显示";
			break;
		case NETWORK_DENIED:
			message = "网络有问题，无法下载";
			break;
		case OUT_OF_MEMORY:
			message = "图片太大无法显示";
			break;
		case UNKNOWN:
			message = "未知的错误";
			break;
		}
		ToastUtil.show(message);

		// Hidden on failure as on success, so a failed page does not keep spinning.
		fragment.progressBar.setVisibility(View.GONE);
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {
		fragment.progressBar.setVisibility(View.VISIBLE);
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		// The attacher is updated only after the bitmap is in the view.
		fragment.progressBar.setVisibility(View.GONE);
		fragment.photoView.update();
	}
}
