/*
 * Builds the mask bitmap for an image view whose masking logic comes from MaskedImage. The mask is
 * an anti-aliased black oval filling the view's current bounds, with transparent pixels everywhere
 * else.
 */
package com.bririlin.http.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

public class CircularImage extends MaskedImage {

    public CircularImage(Context context) {
        super(context);
    }

    public CircularImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircularImage(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public Bitmap createMask() {
        // The mask is sized from the view's laid-out width and height, so it must be built after
        // layout; Bitmap.createBitmap throws if either dimension is zero. ARGB_8888 keeps an alpha
        // channel, so pixels outside the oval stay transparent.
        Bitmap mask = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(mask);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        // Despite their names, radius holds the full width and radiushalf the full height.
        float radius = getWidth();
        float radiushalf = getHeight();
         // The oval is inscribed in the rectangle from (0,0) to (width,height). It is a true
         // circle only when the view is square; a 200x100 view gets a 200x100 ellipse.
         canvas.drawOval(new RectF(0, 0, radius, radiushalf), paint);
        return mask;
    }
}
