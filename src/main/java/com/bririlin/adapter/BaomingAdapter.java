/*
 * List adapter over HuanxingUserInfo entries that renders each applicant through a recycled
 * holder. Each row gets a name and a sex-and-age line and a default head by sex, then the avatar:
 * a file in the /jzdr/image cache is decoded and passed through BitmapProcessor, otherwise a
 * Volley ImageRequest is queued on the shared queue with BaomingImageListener and
 * BaomingErrorListener.
 */
package com.bririlin.adapter;

import com.bririlin.api.ApiUrls;
import com.bririlin.jianzhidaren.R;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageRequest;
import com.bririlin.callback.RequestManager;
import com.bririlin.http.image.BitmapProcessor;
import com.bririlin.model.HuanxingUserInfo;

import java.io.File;
import java.util.List;

/**
 * People who applied (报名) for a job: round avatar, name, and sex and age.
 */
public class BaomingAdapter extends BaseAdapter {
	Context context;
	List<HuanxingUserInfo> list;
	private RequestQueue queue = RequestManager.getInstance().getRequestQueue();

	public BaomingAdapter(Context context, List<HuanxingUserInfo> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so no rows are asked for.
		return list == null ? 0 : list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids follow row order, not the person.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageTitleHolder holder;
		// New rows inflate and keep their three views in the tag; recycled rows reuse them.
		if (convertView == null) {
			holder = new ImageTitleHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_baoming, null);
			holder.image = (ImageView) convertView.findViewById(R.id.baoming_item_image);
			holder.title = (TextView) convertView.findViewById(R.id.baoming_item_title);
			holder.subtitle = (TextView) convertView.findViewById(R.id.baoming_item_subtitle);
			convertView.setTag(holder);
		} else {
			holder = (ImageTitleHolder) convertView.getTag();
		}
		HuanxingUserInfo user = list.get(position);
		holder.title.setText(user.getName());
		// Sex 2 gives the female label and any other value the male one, e.g. sex 2 and age 21
		// gives 女, two spaces, then 21岁.
		holder.subtitle.setText((user.getSex() == 2 ? "女" : "男") + "  " + user.getAge() + "岁");
		// The default head is set on every bind so a recycled row starts without the previous
		// person's picture.
		holder.image.setImageResource(user.getSex() == 2 ? R.drawable.head_girl : R.drawable.head_boy);
		String avatar = user.getAvatar();
		if (avatar != null && !"".equals(avatar)) {
			File cached = new File(Environment.getExternalStorageDirectory() + "/jzdr/image/" + avatar);
			Bitmap bitmap = cached.exists() ? BitmapFactory.decodeFile(cached.getPath()) : null;
			if (bitmap != null) {
				holder.image.setImageBitmap(BitmapProcessor.process(bitmap));
			} else {
				// The downloaded avatar is scaled to fit within 300 by 200 pixels.
				queue.add(new ImageRequest(ApiUrls.IMAGE_HOST + avatar,
						new BaomingImageListener(this, avatar, holder.image), 300, 200,
						Bitmap.Config.ARGB_8888, new BaomingErrorListener(this)));
			}
		}
		return convertView;
	}
}
