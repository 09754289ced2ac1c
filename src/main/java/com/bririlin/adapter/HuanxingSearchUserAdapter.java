/*
 * Binds each ContactUser from a search to a recycled row of icon, name and add button. The avatar
 * comes first from the local cache that loadNativePhoto reads, keyed in preferences by uid. Only
 * when that fails does it come from a network ImageRequest, whose listener gets the avatar name,
 * the view and the uid. The row button's listener holds the position, and showAlertDialog builds
 * the greeting dialog whose send listener gets the builder and that position.
 */
package com.bririlin.adapter;

import com.bririlin.api.ApiUrls;
import com.bririlin.jianzhidaren.R;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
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
import com.bririlin.cache.BitmapUtils;
import com.bririlin.callback.RequestManager;
import com.bririlin.model.ContactUser;
import com.bririlin.ui.widget.InputDialogBuilder;

import java.io.File;
import java.util.List;

/**
 * Chat users found by a search, each with an "add friend" button that asks for a greeting and
 * sends the friend request.
 */
public class HuanxingSearchUserAdapter extends BaseAdapter {
	Context context;
	Activity activity;
	List<ContactUser> list;
	SharedPreferences sp;
	ProgressDialog progressDialog;
	private RequestQueue queue = RequestManager.getInstance().getRequestQueue();

	public HuanxingSearchUserAdapter(Activity activity, List<ContactUser> list) {
		this.activity = activity;
		this.context = activity;
		this.list = list;
		// Mode 0 is MODE_PRIVATE; these preferences hold the "<uid>_photo" file names that
		// loadNativePhoto looks up.
		sp = activity.getSharedPreferences("jrdr.setting", 0);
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
			convertView = LayoutInflater.from(context).inflate(R.layout.item_search_user, null);
			holder.icon = (ImageView) convertView.findViewById(R.id.search_user_icon);
			holder.label = (TextView) convertView.findViewById(R.id.search_user_name);
			holder.button = (Button) convertView.findViewById(R.id.search_user_add);
			convertView.setTag(holder);
		} else {
			holder = (ImageTextButtonHolder) convertView.getTag();
		}
		ContactUser user = list.get(position);
		holder.label.setText(user.getName());
		holder.icon.setTag(user.getUid());
		// The default head is set first, so a recycled row shows no earlier user's picture while
		// nothing else is found.
		holder.icon.setImageResource(R.drawable.head_boy);
		// The network load runs only when no cached file decodes and the avatar path is non-empty.
		// For example, uid "42" with no "42_photo" entry and avatar "a.jpg" requests IMAGE_HOST +
		// "a.jpg" at up to 300 by 200.
		if (!loadNativePhoto(user.getUid(), holder.icon) && user.getAvatar() != null
				&& !"".equals(user.getAvatar())) {
			queue.add(new ImageRequest(ApiUrls.IMAGE_HOST + user.getAvatar(),
					new AvatarLoadListener(this, user.getAvatar(), holder.icon, user.getUid()), 300, 200,
					Bitmap.Config.ARGB_8888, new SearchErrorListener(this)));
		}
		holder.button.setOnClickListener(new AddFriendClickListener2(this, position));
		return convertView;
	}

	// Shows the avatar cached by AvatarLoadListener under "<uid>_photo"; false when none is cached.
	private boolean loadNativePhoto(String uid, ImageView iv) {
		// The stored value is a file name, looked up under jzdr/image on external storage.
		String name = sp.getString(uid + "_photo", null);
		if (name == null) {
			return false;
		}
		File f = new File(Environment.getExternalStorageDirectory() + "/jzdr/image/" + name);
		// A missing file and a file that does not decode both return false, which sends getView on
		// to the network.
		Bitmap bitmap = f.exists() ? BitmapFactory.decodeFile(f.getPath()) : null;
		if (bitmap == null) {
			return false;
		}
		iv.setImageBitmap(BitmapUtils.scaleBitmap(bitmap, 130));
		return true;
	}

	/** Asks for the greeting to send with the friend request to the user at position. */
	void showAlertDialog(String title, String message, int position) {
		InputDialogBuilder builder = new InputDialogBuilder(context);
		builder.setTitle(title).setMessage(message);
		// The send listener is given the builder and the position; the cancel listener gets only
		// the adapter.
		builder.setPositiveButton("发送", new AddFriendClickListener(this, builder, position));
		builder.setNegativeButton("取消", new DismissDialogListener(this));
		builder.create().show();
	}
}
