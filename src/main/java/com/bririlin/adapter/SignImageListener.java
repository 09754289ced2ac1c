/*
 * Volley image callback for SignAdapter rows. When the mode allows it, the bitmap is set on the
 * bound ImageView as delivered. It is then written as a JPEG to external storage under the file
 * name given at construction.
 */
package com.bririlin.adapter;

import android.graphics.Bitmap;
import android.os.Environment;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;

// Shows the loaded image and caches it under /jzdr/image.
class SignImageListener implements com.android.volley.Response.Listener {

    final SignAdapter adapter;
    private final ImageView imageView;
    private final int mode;
    private final String fileName;

    SignImageListener(SignAdapter SignAdapter, int i, ImageView imageview, String s) {
        adapter = SignAdapter;
        mode = i;
        imageView = imageview;
        fileName = s;
    }

    public void onResponse(Object obj) {
        setAndSaveBitmap((Bitmap) obj);
    }

    public void setAndSaveBitmap(Bitmap bitmap) {
        // Mode 1 skips both the display and the file write; any other value does both.
        if (mode != 1) {
            imageView.setImageBitmap(bitmap);
            try {
                // mkdirs creates /jzdr/image and its parents when missing; if it fails, the stream
                // below throws and the catch prints it.
                File file = new File((new StringBuilder()).append(Environment.getExternalStorageDirectory()).append("/jzdr/image").toString());
                if (!file.exists()) {
                    file.mkdirs();
                }
                java.io.OutputStream outputstream = new FileOutputStream((new StringBuilder()).append(Environment.getExternalStorageDirectory()).append("/jzdr/image/").append(fileName)
                        .toString());
                // Quality 100 is the maximum JPEG quality; the file is always JPEG whatever the
                // download format was.
                bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 100, outputstream);
                outputstream.flush();
                outputstream.close();
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }
}
