/*
 * Caches a row's left and right images and its top and bottom text lines.
 */
package com.bririlin.adapter;

import android.widget.ImageView;
import android.widget.TextView;

// 两张图片 两行文字Holder
class TwoImageTwoTextHolder {

    ImageView leftImage;
    ImageView rightImage;
    TextView topText;
    TextView bottomText;

}
