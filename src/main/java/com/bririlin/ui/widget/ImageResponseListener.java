/*
 * Receives a bitmap downloaded by ContactImageLoader.downloadImage, shows it in the ImageView and
 * writes it to ContactImageLoader.imageDir under the name loadLocalBitmap reads later. The view's
 * tag must still equal the requested name when the response arrives, so a view reused for another
 * image is left alone. After the write, photoKey + "_photo" is recorded in PhotoStore with the
 * image name.
 */
package com.bririlin.ui.widget;

import android.graphics.Bitmap;
import android.os.Environment;
import android.util.Log;
import android.widget.ImageView;

import com.android.volley.Response;
import com.bririlin.http.image.BitmapProcessor;
import com.bririlin.jianzhidaren.ApplicationControl;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

class ImageResponseListener implements Response.Listener {

    private final ImageView imageView;
    private final String imageName;
    private final boolean rounded;
    /**
     * Holds the uid that downloadImage passes in.
     */
    private final String photoKey;

    ImageResponseListener(ImageView imageView,String imageName, boolean rounded,String photoKey) {
        this.imageView = imageView;
        this.imageName = imageName;
        this.rounded =rounded;
        this.photoKey =photoKey;
    }

    @Override
    public void onResponse(Object response) {
        // The cast relies on ImageRequest delivering a Bitmap.
        Bitmap bitmap = (Bitmap) response;
        displayAndSave(bitmap);
    }


    public void displayAndSave(Bitmap bitmap) {
        OutputStream outStream = null;
        // The tag is read when the response arrives, so it reflects the view's current target, not
        // the one at request time.
        String currentImageName = (String) imageView.getTag();
        if (imageName != null && !"".equals(imageName) && currentImageName != null &&
                !"".equals(currentImageName)) {
            // A mismatch means the view was rebound during the download; the bitmap is then
            // neither shown nor saved.
            if (imageName.equals(currentImageName)) {
                Log.e("tag:", "ccc");
                if(rounded){
                    imageView.setImageBitmap(BitmapProcessor
                            .toRoundBitmap(bitmap));
                }else {
                    imageView.setImageBitmap(bitmap);
                }

                // 将下载的头像保存到本地
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    // 有存储的SDCard
                    try {
                        File dir = new File(ContactImageLoader.imageDir);
                        if (!dir.exists()) {
                            dir.mkdirs();
                        }
                        // A name that resolves outside imageDir returns without writing, though
                        // the bitmap is already on screen.
                        File target = new File(ContactImageLoader.imageDir, imageName);
                        if (!isInsideDir(dir, target)) {
                            return;
                        }
                        outStream = new FileOutputStream(target);
                        // Written as JPEG at quality 100, whatever extension the name carries.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
                        outStream.flush();
                        // Reached only if compress and flush did not throw.
                        PhotoStore.getInstance(ApplicationControl.getInstance()).putString(photoKey+"_photo", imageName);
                        Log.e("save:::",photoKey+"_photo:::"+imageName);
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        // Runs after both success and failure; an error on close is ignored.
                        if (outStream != null) {
                            try {
                                outStream.close();
                            } catch (IOException e) {
                            }
                        }
                    }

                }
            }
        }
    }

    /**
     * Same check as ContactImageLoader.isInsideDir: the appended separator keeps a sibling such as
     * imageX from matching image.
     */
    private static boolean isInsideDir(File dir, File file) {
        try {
            String base = dir.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

}
