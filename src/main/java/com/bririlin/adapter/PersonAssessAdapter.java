/*
 * Binds each UserInfo2 to a recycled row of a circular avatar and three text lines. The avatar is
 * first set to a sex-based default. It is then replaced by a cached file under jzdr/image if one
 * decodes, or otherwise by a network ImageRequest whose listener gets the view and the avatar
 * name.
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
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageRequest;
import com.bririlin.callback.RequestManager;
import com.bririlin.http.image.CircularImage;
import com.bririlin.model.UserInfo2;

import java.io.File;
import java.util.List;

/**
 * People to assess: avatar, name, credit and whether they are certified, with their sex and age.
 */
public class PersonAssessAdapter extends BaseAdapter {
	Context context;
	List<UserInfo2> list;
	private RequestQueue queue = RequestManager.getInstance().getRequestQueue();

	public PersonAssessAdapter(Context context, List<UserInfo2> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		return list == null ? 0 : list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		UserViewHolder holder;
		if (convertView == null) {
			holder = new UserViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_person_assess, null);
			holder.avatarView = (CircularImage) convertView.findViewById(R.id.assess_item_avatar);
			holder.nameView = (TextView) convertView.findViewById(R.id.assess_item_name);
			holder.contentView = (TextView) convertView.findViewById(R.id.assess_item_content);
			holder.timeView = (TextView) convertView.findViewById(R.id.assess_item_time);
			convertView.setTag(holder);
		} else {
			holder = (UserViewHolder) convertView.getTag();
		}
		UserInfo2 user = list.get(position);
		holder.nameView.setText(user.getName());
		// Certification 2 reads as certified; every other value, such as 0 or 1, reads as not
		// certified. Credit 80 with certification 1 gives "信誉 80  未实名认证".
		holder.contentView.setText("信誉 " + user.getCreditworthiness()
				+ (user.getCertification() == 2 ? "  已实名认证" : "  未实名认证"));
		// Sex 2 is 女 and any other value is 男; sex 1 with age 20 gives "男  20岁".
		holder.timeView.setText((user.getSex() == 2 ? "女" : "男") + "  " + user.getAge() + "岁");
		// The same sex test picks the default head, which also clears any picture left on a
		// recycled row.
		holder.avatarView.setImageResource(user.getSex() == 2 ? R.drawable.head_girl : R.drawable.head_boy);
		String avatar = user.getAvatar();
		if (avatar != null && !"".equals(avatar)) {
			// The avatar string is used as the cache file name just as it is.
			File cached = new File(Environment.getExternalStorageDirectory() + "/jzdr/image/" + avatar);
			Bitmap bitmap = cached.exists() ? BitmapFactory.decodeFile(cached.getPath()) : null;
			if (bitmap != null) {
				holder.avatarView.setImageBitmap(bitmap);
			} else {
				// Reached only when the cache file is missing or will not decode; the image is
				// capped at 300 by 200.
				queue.add(new ImageRequest(ApiUrls.IMAGE_HOST + avatar,
						new PersonAssessImageListener(this, 0, holder.avatarView, avatar), 300, 200,
						Bitmap.Config.ARGB_8888, new PersonAssessErrorListener(this)));
			}
		}
		return convertView;
	}
}
