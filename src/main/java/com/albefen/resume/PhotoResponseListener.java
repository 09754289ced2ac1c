/*
 * Volley success callback for a downloaded bitmap. Unless the mode is 1, it shows the image in the
 * target view. It also writes the image as a JPEG into the same external-storage directory that
 * PhotoLoadTask reads, so a later load finds it locally.
 */
package com.albefen.resume;

import android.graphics.Bitmap;
import android.os.Environment;
import android.widget.ImageView;

import com.android.volley.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * 功能：图片下载响应处理
 */
class PhotoResponseListener implements Response.Listener {

    private final ImageView imageView;
    private final String fileName;
    final MyResumeWritePhotoActivity activity;
    /**
     * A mode of 1 skips both display and caching. Any other value does both.
     */
    private final int mode;

    PhotoResponseListener(MyResumeWritePhotoActivity activity, int mode, ImageView imageView, String fileName) {
        this.activity = activity;
        this.mode = mode;
        this.imageView = imageView;
        this.fileName = fileName;
    }

    @Override
    public void onResponse(Object resp) {
        showAndSaveBitmap((Bitmap) resp);
    }

    public void showAndSaveBitmap(Bitmap bitmap) {
        if (mode != 1) {
            imageView.setImageBitmap(bitmap);
            try {
                File directory = new File(Environment.getExternalStorageDirectory()
                        + "/jzdr/image");
                if (!directory.exists()) {
                    directory.mkdirs();
                }
                OutputStream stream = new FileOutputStream(
                        Environment.getExternalStorageDirectory() + "/jzdr/image/"
                                + fileName);
                // Quality 100 is the highest JPEG setting. The image is already displayed before
                // this try block, so an I/O failure here only loses the cached copy and is logged.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                stream.flush();
                stream.close();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }
}
