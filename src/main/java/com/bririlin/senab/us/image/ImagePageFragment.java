/*
 * Shows one image page. newInstance stores the URL in the fragment arguments and onCreate reads it
 * back. onCreateView inflates the page and wraps the ImageView in a PhotoAttacher whose tap closes
 * the activity. onActivityCreated then starts the load with a listener that drives the progress
 * bar.
 */
package com.bririlin.senab.us.image;

import com.bririlin.jianzhidaren.R;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.bririlin.senab.photo.PhotoAttacher;

public class ImagePageFragment extends Fragment {
	private String url;

	private ImageView imageView;
	PhotoAttacher photoView;

	ProgressBar progressBar;

	public static ImagePageFragment newInstance(String imageUrl) {
		final ImagePageFragment fragment = new ImagePageFragment();

		// Kept in the arguments bundle, which the framework restores when it recreates the
		// fragment.
		final Bundle args = new Bundle();
		args.putString("url", imageUrl);
		fragment.setArguments(args);

		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Null when no arguments were set, and that null is passed to the image loader unchanged.
		url = getArguments() != null ? getArguments().getString("url") : null;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.item_image_pager_scan, container, false);
		imageView = (ImageView) v.findViewById(R.id.image);
		// The attacher wraps the view that the image loader later fills.
		photoView = new PhotoAttacher(imageView);
		photoView.setOnPhotoTapListener(new FragmentTapListener(this));
		
		progressBar = (ProgressBar) v.findViewById(R.id.loading);

		return v;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Started here, after onCreateView, because the listener touches progressBar and
		// photoView, which must already exist.
		ImageLoader.getInstance().displayImage(url, imageView, new FragmentLoadingListener(this));
	}
}
