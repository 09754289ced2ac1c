/*
 * Volley image callback. Volley hands the decoded bitmap to onResponse, which shows a processed
 * copy in the bound ImageView. It then writes the unprocessed bitmap to external storage under the
 * given file name. Display comes before any file work, so a storage failure does not undo the
 * shown image.
 */
package com.bririlin.adapter;

import android.graphics.Bitmap;
import android.os.Environment;
import android.widget.ImageView;

import com.bririlin.http.image.BitmapProcessor;

import java.io.File;
import java.io.FileOutputStream;

// Shows the processed image and caches the original under /jzdr/image.
class BaomingImageListener implements com.android.volley.Response.Listener {

    final BaomingAdapter adapter;
    private final String fileName;
    private final ImageView imageView;

    BaomingImageListener(BaomingAdapter baomingAdapter, String s, ImageView imageview) {
        adapter = baomingAdapter;
        fileName = s;
        imageView = imageview;
    }

    /**
     * The listener is a raw Volley Listener, so the response arrives as Object; the cast assumes
     * the request was an image request yielding a Bitmap.
     */
    public void onResponse(Object obj)
    {
        setAndSaveBitmap((Bitmap) obj);
    }

    public void setAndSaveBitmap(Bitmap bitmap) {
        String fileName2 = fileName;
        	
            imageView.setImageBitmap(BitmapProcessor.process(bitmap));
            try {
                File file = new File((new StringBuilder())
                        .append(Environment.getExternalStorageDirectory())
                        .append("/jzdr/image").toString());
                // mkdirs creates /jzdr/image and any missing parents on first use; its result is
                // not checked, so a failure surfaces as an exception from the stream below.
                if (!file.exists()) {
                    file.mkdirs();
                }
                java.io.OutputStream outputstream = new FileOutputStream(
                        (new StringBuilder()).append(
                                Environment.getExternalStorageDirectory())
                                .append("/jzdr/image/").append(fileName2)
                                .toString());
                // Quality 100 is the maximum JPEG quality, and the cached file is always JPEG
                // whatever the source format was.
                bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG,
                        100, outputstream);
                outputstream.flush();
                outputstream.close();
            } catch (Exception exception) {
                exception.printStackTrace();
            }
    }
}
