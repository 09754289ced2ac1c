/*
 * Volley success callback that shows a downloaded bitmap in one ImageView. The bitmap first passes
 * through BitmapProcessor.process with a factor of 2.0f.
 */
package com.bririlin.http.image;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.android.volley.Response.Listener;

class ImageViewBitmapListener implements Listener<Bitmap> {
    private final ImageView imageView;

    ImageViewBitmapListener(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public void onResponse(Bitmap response) {
        // Delegates to showBitmap, so a bitmap obtained another way goes through the same
        // processing path.
        showBitmap(response);
    }

    public void showBitmap(Bitmap bm) {
        imageView.setImageBitmap(BitmapProcessor.process(bm, 2.0f));
    }
}
