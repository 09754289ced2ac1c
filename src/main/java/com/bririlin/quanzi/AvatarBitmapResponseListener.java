/*
 * Handles a downloaded avatar bitmap for a profile screen. It shows a scaled copy in the given
 * ImageView and writes the full-size bitmap as a JPEG under external storage, named after the
 * username. It then caches the avatar URL and name in preferences.
 */
package com.bririlin.quanzi;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Environment;
import android.widget.ImageView;

import com.android.volley.Response;
import com.bririlin.cache.BitmapUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

class AvatarBitmapResponseListener implements Response.Listener<Object> {
	final UserInfo info;

	AvatarBitmapResponseListener(UserInfo info, String username,
			ImageView avatarView) {
		this.info = info;
		this.username = username;
		this.avatarView = avatarView;
	}

	private final String username;
	private final ImageView avatarView;

	@Override
	public void onResponse(Object response) {
		saveAvatar((Bitmap) response);
	}

	public void saveAvatar(Bitmap bitmap) {
		String headImgName = username;

		// Only the displayed copy is scaled; the original bitmap is what gets saved to the file.
		Bitmap avaBm = BitmapUtils.scaleBitmap(bitmap, 130);
		avatarView.setImageBitmap(avaBm);

		try {
			File file = new File(Environment.getExternalStorageDirectory()
					+ "/jzdr/image");
			if (!file.exists()) {

				file.mkdirs();
			}
			OutputStream stream0 = new FileOutputStream(
					Environment.getExternalStorageDirectory()
							+ "/jzdr/image/" + headImgName);
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream0);
			stream0.flush();
			stream0.close();
			// Preferences are written only after the file is saved, so a failed write leaves the
			// cached avatar and name unchanged; UserInfoErrorListener reads these same keys when
			// the profile request fails.
			SharedPreferences.Editor editor = info.preferences.edit();
			editor.putString(info.userHxId + "_photo",
					info.userInfo.getAvatar());
			editor.putString(info.userHxId + "realname", info.userInfo.getName());
			editor.commit();

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
