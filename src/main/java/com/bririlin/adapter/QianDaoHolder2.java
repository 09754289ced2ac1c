/*
 * Holder for one QianDaoListAdapter2 row. It holds three parallel sets of thirty views, layouts,
 * images and texts, each numbered 1 to 30, so one row object can reach all ninety views directly.
 * All the fields are package-private and are assigned by the code that builds the row.
 */
package com.bririlin.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class QianDaoHolder2 {

    /**
     * Reference to the adapter that created this holder; it is set once in the constructor.
     */
    final QianDaoListAdapter2 adapter;

    QianDaoHolder2(QianDaoListAdapter2 qiandaolistadapter2) {
        adapter = qiandaolistadapter2;
    }

    /**
     * Thirty LinearLayout slots, rowLayout1 through rowLayout30; the number in each name matches
     * the image and text fields below with the same number.
     */
    LinearLayout rowLayout1;
    LinearLayout rowLayout2;
    LinearLayout rowLayout3;
    LinearLayout rowLayout4;
    LinearLayout rowLayout5;
    LinearLayout rowLayout6;
    LinearLayout rowLayout7;
    LinearLayout rowLayout8;
    LinearLayout rowLayout9;
    LinearLayout rowLayout10;
    LinearLayout rowLayout11;
    LinearLayout rowLayout12;
    LinearLayout rowLayout13;
    LinearLayout rowLayout14;
    LinearLayout rowLayout15;
    LinearLayout rowLayout16;
    LinearLayout rowLayout17;
    LinearLayout rowLayout18;
    LinearLayout rowLayout19;
    LinearLayout rowLayout20;
    LinearLayout rowLayout21;
    LinearLayout rowLayout22;
    LinearLayout rowLayout23;
    LinearLayout rowLayout24;
    LinearLayout rowLayout25;
    LinearLayout rowLayout26;
    LinearLayout rowLayout27;
    LinearLayout rowLayout28;
    LinearLayout rowLayout29;
    LinearLayout rowLayout30;

    /**
     * Thirty image views, image1 through image30, one per numbered slot.
     */
    ImageView image1;
    ImageView image2;
    ImageView image3;
    ImageView image4;
    ImageView image5;
    ImageView image6;
    ImageView image7;
    ImageView image8;
    ImageView image9;
    ImageView image10;
    ImageView image11;
    ImageView image12;
    ImageView image13;
    ImageView image14;
    ImageView image15;
    ImageView image16;
    ImageView image17;
    ImageView image18;
    ImageView image19;
    ImageView image20;
    ImageView image21;
    ImageView image22;
    ImageView image23;
    ImageView image24;
    ImageView image25;
    ImageView image26;
    ImageView image27;
    ImageView image28;
    ImageView image29;
    ImageView image30;

    /**
     * Thirty text views, text1 through text30, one per numbered slot.
     */
    TextView text1;
    TextView text2;
    TextView text3;
    TextView text4;
    TextView text5;
    TextView text6;
    TextView text7;
    TextView text8;
    TextView text9;
    TextView text10;
    TextView text11;
    TextView text12;
    TextView text13;
    TextView text14;
    TextView text15;
    TextView text16;
    TextView text17;
    TextView text18;
    TextView text19;
    TextView text20;
    TextView text21;
    TextView text22;
    TextView text23;
    TextView text24;
    TextView text25;
    TextView text26;
    TextView text27;
    TextView text28;
    TextView text29;
    TextView text30;
}
