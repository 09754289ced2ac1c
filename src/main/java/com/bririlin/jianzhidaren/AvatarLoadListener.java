/*
 * Receives a downloaded broker avatar from Volley, shows a scaled, rounded copy and caches the
 * original bitmap as a JPEG on external storage. The cached file name and the broker's avatar
 * value are then written to the activity's shared preferences under keys built from the user and
 * company ids.
 */
package com.bririlin.jianzhidaren;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Environment;
import android.widget.ImageView;

import com.android.volley.Response;
import com.bririlin.cache.BitmapUtils;

import java.io.File;
import java.io.FileOutputStream;

class AvatarLoadListener implements Response.Listener<Bitmap> {

    private final int mode;
    private final ImageView avatarView;
    private final String fileName;
    final BrokerDetailActivity activity;

    AvatarLoadListener(BrokerDetailActivity bda, int imageMode, ImageView imageView, String newFileName) {
        this.activity = bda;
        this.mode = imageMode;
        this.avatarView = imageView;
        this.fileName = newFileName;
    }

    @Override
    public void onResponse(Bitmap photo) {
        saveAvatar(photo);
    }

    public void saveAvatar(Bitmap bp) {
        // Mode 1 skips everything: no image is shown and nothing is saved.
        if (mode != 1) {
            Bitmap rounded = BitmapUtils.scaleBitmap(bp, 130);
            rounded = BitmapUtils.toRoundCorner(rounded, 15.0F);
            avatarView.setImageBitmap(rounded);
            // 保存图片
            try {
                // mkdirs creates the whole jzdr/image path when it is absent.
                File dir = new File(Environment.getExternalStorageDirectory() + "/jzdr/image");
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                File f = new File(Environment.getExternalStorageDirectory() + "/jzdr/image/" + fileName);
                FileOutputStream fos = new FileOutputStream(f);
                // The unscaled bitmap is stored at quality 100, not the rounded copy shown on
                // screen.
                bp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
                fos.close();
                // 保存图片的网址
                SharedPreferences.Editor editor = activity.prefs
                        .edit();
                // The key is userId followed directly by companyId, e.g. user "7" and company "3"
                // give "73avatar".
                editor.putString(activity.userId
                        + "" + activity.companyId + "avatar", fileName);
                editor.putString(activity.companyId + "_photo", activity.broker.getAvatar());
                editor.commit();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
