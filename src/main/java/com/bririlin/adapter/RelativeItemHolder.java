/*
 * Holder for a row made of five image and text pairs, numbered 1 to 5, inside a RelativeLayout
 * container.
 */
package com.bririlin.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class RelativeItemHolder {

    ImageView image1;
    TextView text1;

    ImageView image2;
    TextView text2;

    ImageView image3;
    TextView text3;

    ImageView image4;
    TextView text4;

    ImageView image5;
    TextView text5;

    RelativeLayout container;

}
