/*
 * Holder that caches a row's icon and label views.
 */
package com.bririlin.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ImageTextHolder {

    ImageView icon;
    TextView label;


}
