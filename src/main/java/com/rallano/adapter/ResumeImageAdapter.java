/*
 * Shows each ResumeImage as a round picture: a non-empty URL is appended to ApiUrls.IMAGE_HOST and
 * loaded through ImageLoader with options built from a drawable resource, while a null item or a
 * null or empty URL shows that same drawable directly. The activity is kept for resource lookups,
 * and the image list is held without copying.
 */
package com.rallano.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.albefen.resume.MyResumeWriteActivity2;
import com.rallano.model.ResumeImage;
import com.rallano.view.RoundImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.bririlin.api.ApiUrls;
import com.bririlin.helper.AppUtil;
import com.bririlin.jianzhidaren.R;

import java.util.List;

public class ResumeImageAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private MyResumeWriteActivity2 context;
	private List<ResumeImage> resumeImages;

	public ResumeImageAdapter(MyResumeWriteActivity2 context, List<ResumeImage> resumeImages) {
		this.inflater = LayoutInflater.from(context);
		this.context = context;
		this.resumeImages = resumeImages;
	}

	@Override
	public int getCount() {
		return resumeImages == null ? 0 : resumeImages.size();
	}

	@Override
	public ResumeImage getItem(int position) {
		return resumeImages == null ? null : resumeImages.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("ViewHolder")
	@Override
	public View getView(int position, View arg1, ViewGroup arg2) {
		// Every call inflates a new view and ignores the recycled one, which the SuppressLint
		// annotation acknowledges.
		View itemView = inflater.inflate(2130903317, arg2, false);
		RoundImageView resumeImg = (RoundImageView) itemView.findViewById(R.id.item_pic);
		ResumeImage resumeImage = getItem(position);
		if (resumeImage != null && resumeImage.getUrl() != null && !"".equals(resumeImage.getUrl())) {
			// The path is appended to the host with no separator added.
			ImageLoader.getInstance().displayImage(//
					ApiUrls.IMAGE_HOST + resumeImage.getUrl(), //
					resumeImg,//
					AppUtil.getDisplayOptions(2130838416));
		} else {
			resumeImg.setImageDrawable(context.getResources().getDrawable(2130838416));
		}
		return itemView;
	}

}
