/*
 * Holder that caches a row's icon, label and button.
 */
package com.bririlin.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

class ImageTextButtonHolder {

    ImageView icon;
    TextView label;
    Button button;
}
