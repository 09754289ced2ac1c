/*
 * Binds each RosterModel to a recycled row of avatar, a label of name and telephone, and a call
 * button. The avatar starts as the default head. It is replaced by a cached file under jzdr/image
 * if that decodes, and otherwise by a network ImageRequest. The button listener is given the row
 * position.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageRequest;
import com.bririlin.callback.RequestManager;
import com.bririlin.model.RosterModel;

import java.io.File;
import java.util.List;

/**
 * Sign-in roster: each person with avatar, name and telephone, and a button that calls them.
 */
public class SignAdapter extends BaseAdapter {
	Context context;
	List<RosterModel> list;
	private RequestQueue queue = RequestManager.getInstance().getRequestQueue();

	public SignAdapter(Context context, List<RosterModel> list) {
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
		ImageTextButtonHolder holder;
		if (convertView == null) {
			holder = new ImageTextButtonHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_sign, null);
			holder.icon = (ImageView) convertView.findViewById(R.id.sign_item_icon);
			holder.label = (TextView) convertView.findViewById(R.id.sign_item_label);
			holder.button = (Button) convertView.findViewById(R.id.sign_item_call);
			convertView.setTag(holder);
		} else {
			holder = (ImageTextButtonHolder) convertView.getTag();
		}
		RosterModel person = list.get(position);
		// A null name shows the telephone alone; otherwise the name and telephone are joined by
		// two spaces, as "<name>  <telephone>". An empty name is not null, so it gives two leading
		// spaces.
		holder.label.setText(person.getName() == null ? person.getTelephone()
				: person.getName() + "  " + person.getTelephone());
		// Reset before any load so that a recycled row does not keep the last person's picture.
		holder.icon.setImageResource(R.drawable.head_boy);
		String avatar = person.getAvatar();
		if (avatar != null && !"".equals(avatar)) {
			File cached = new File(Environment.getExternalStorageDirectory() + "/jzdr/image/" + avatar);
			// The file named by the avatar string is decoded here and now. A missing or
			// undecodable file falls through to the network request.
			Bitmap bitmap = cached.exists() ? BitmapFactory.decodeFile(cached.getPath()) : null;
			if (bitmap != null) {
				holder.icon.setImageBitmap(bitmap);
			} else {
				queue.add(new ImageRequest(ApiUrls.IMAGE_HOST + avatar,
						new SignImageListener(this, 0, holder.icon, avatar), 300, 200,
						Bitmap.Config.ARGB_8888, new SignErrorListener(this)));
			}
		}
		// Replaced on every bind, so a click always refers to the row now shown.
		holder.button.setOnClickListener(new SignCallClickListener(this, position));
		return convertView;
	}
}
