/*
 * Holder that caches a row's image, title and subtitle.
 */
package com.bririlin.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ImageTitleHolder {

    ImageView image;
    TextView title;
    TextView subtitle;


}
