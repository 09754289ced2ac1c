/*
 * Runnable that shows a photo from a local image cache on external storage, creating the cache
 * directory first if it is absent. When the cached file is missing or cannot be decoded, it falls
 * back to the activity's thumbnail load for the same file name.
 */
package com.albefen.resume;

import android.graphics.Bitmap;
import android.os.Environment;
import android.widget.ImageView;

import java.io.File;

/**
 * 功能：照片加载任务
 */
class PhotoLoadTask implements Runnable {

    final MyResumeWritePhotoActivity activity;
    private final String fileName;
    private final ImageView imageView;

    PhotoLoadTask(MyResumeWritePhotoActivity activity, String fileName, ImageView imageView) {
        this.activity = activity;
        this.fileName = fileName;
        this.imageView = imageView;
    }

    @Override
    public void run() {
        File directory = new File(Environment.getExternalStorageDirectory()
                + "/jzdr/image");
        if (!directory.exists()) {
            directory.mkdirs();
        }
        File file = new File(Environment.getExternalStorageDirectory() + "/jzdr/image/"
                + fileName);
        Bitmap bitmap1;
        if (file.exists()) {
            // Decodes the file scaled to 400 by 500 bounds. A null result means the file could not
            // be read, and it is handled like a cache miss.
            bitmap1 = MyResumeWritePhotoActivity.decodeScaledFile(file, 400, 500);
            if (bitmap1 != null) {
                imageView.setImageBitmap(bitmap1);
            }else {
                activity.loadThumbnail(fileName, imageView, 0);
            }
        }else {
            activity.loadThumbnail(fileName,imageView,0);
        }
    }
}
