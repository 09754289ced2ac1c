/*
 * Volley image callback for PersonAssessAdapter rows. When the mode allows it, the bitmap is set
 * on the bound ImageView as delivered, without scaling. The same bitmap is then written as a JPEG
 * to external storage under the given file name.
 */
package com.bririlin.adapter;

import android.graphics.Bitmap;
import android.os.Environment;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;

// Shows the loaded image and caches it under /jzdr/image.
class PersonAssessImageListener implements com.android.volley.Response.Listener {

    final PersonAssessAdapter adapter;
    private final ImageView imageView;
    private final int mode;
    private final String fileName;

    PersonAssessImageListener(PersonAssessAdapter invadapter, int i, ImageView imageview, String s) {
        adapter = invadapter;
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
                // mkdirs creates /jzdr/image and its parents on first use; an earlier failure
                // shows up as an exception from the stream below.
                File file = new File((new StringBuilder()).append(Environment.getExternalStorageDirectory()).append("/jzdr/image").toString());
                if (!file.exists()) {
                    file.mkdirs();
                }
                java.io.OutputStream outputstream = new FileOutputStream((new StringBuilder())
                        .append(Environment.getExternalStorageDirectory()).append(
                                "/jzdr/image/").append(fileName).toString());
                // Quality 100 is the maximum JPEG quality; storage errors are caught below and
                // only printed.
                bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 100, outputstream);
                outputstream.flush();
                outputstream.close();
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }
}
