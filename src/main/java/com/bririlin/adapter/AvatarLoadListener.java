/*
 * Receives a downloaded avatar bitmap from a Volley request. If the image view is still tagged for
 * this request, it shows a copy scaled by BitmapUtils. It then writes the full bitmap as a JPEG
 * named after the url into the jzdr/image folder on external storage. After a successful write it
 * stores the url in the adapter's SharedPreferences under the tag plus "_photo". Any failure while
 * writing is printed and otherwise dropped.
 */
package com.bririlin.adapter;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Environment;
import android.widget.ImageView;

import com.android.volley.Response;
import com.bririlin.cache.BitmapUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

class AvatarLoadListener implements Response.Listener {
    final HuanxingSearchUserAdapter outer ;
    private final String tag ;
    private final ImageView imageView ;
    private final String url;

    AvatarLoadListener(HuanxingSearchUserAdapter outer , final String url,final ImageView imageView,final String tag) {
        this.outer = outer;
        this.url = url;
        this.imageView = imageView;
        this.tag = tag;
    }

    @Override
    public void onResponse(Object response) {
        // The listener is raw-typed, so the response arrives as Object and is cast; anything other
        // than a Bitmap throws ClassCastException here.
        Bitmap bitmap = (Bitmap) response;
        saveBitmap(bitmap);
    }

    /**
     * Shows the bitmap if the view still waits for it, then caches it on external storage.
     *
     * @param bitmap
     */
    public void saveBitmap(Bitmap bitmap) {
        String filename = url;
        // List rows are recycled, so the view may already serve another row; the image is set only
        // while its tag still equals this request's tag.
        if (imageView.getTag() != null && imageView.getTag().equals(tag)) {
            imageView.setImageBitmap(BitmapUtils.scaleBitmap(bitmap, 130));
        }
        try {
            File path = new File(Environment.getExternalStorageDirectory() + "/jzdr/" + "image");
            if (!path.exists()) {
                path.mkdirs();
            }
            File file = new File(Environment.getExternalStorageDirectory() + "/jzdr/" + "image"
                    + "/" + filename);
            String basePath = path.getCanonicalPath() + File.separator;
            // Comparing canonical paths rejects names that resolve outside the image folder, e.g.
            // a name "../x" resolves to jzdr/x, fails the prefix test and throws, which the catch
            // below absorbs.
            if (!file.getCanonicalPath().startsWith(basePath)) {
                throw new IOException("Invalid image file name: " + filename);
            }
            OutputStream fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            // The preference entry is written only after the file was saved and only for a
            // non-empty url; commit() writes synchronously on the calling thread.
            if (url != null && !"".equals(url)) {
                SharedPreferences.Editor editor = outer.sp.edit();
                editor.putString(tag+"_photo", url);
                editor.commit();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
};
