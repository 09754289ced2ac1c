/*
 * Fills a TableLayout with option TextViews, four per row, sized from the display width. Each
 * option becomes a cell followed by a spacer 20 px wide. Each cell gets an id from its position
 * and the theme number and shares the given click listener, so the listener can tell options apart
 * by id. The first option gets a background chosen by theme and a highlight color; all others get
 * a plain background.
 */
package com.bririlin.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.util.ArrayList;

@SuppressLint({"ResourceAsColor", "NewApi"})
public class TableGridBuilder {
    public static void populateTable(Context context, ArrayList<String> opstions, TableLayout tablelayout, View.OnClickListener clickListener, int theme) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Screen width in pixels, used to size each cell.
        int width = wm.getDefaultDisplay().getWidth();
        if (opstions.size() > 0) {
            // The row count is size / 4 rounded up: 9 options give 3 rows, the last holding one
            // cell.
            for (int i = 0; i < Math.ceil((double) opstions.size() / 4); i++) {
                TableRow tr = new TableRow(context);

                tr.setPaddingRelative(30, 10, 20, 10);
                for(int j=0;j<4;j++){
                    // Ends the last row once every option is placed.
                    if (i * 4 + j >= opstions.size()) {
                        break;
                    } else {
                        TextView tv = new TextView(context);
                        String item = opstions.get(i * 4 + j);
                        // A trailing 区 is cut from the label only; the id still follows the
                        // entry's position.
                        if (opstions.get(i * 4 + j).endsWith("区")) {
                            item = item.substring(0, item.length() - 1);
                        }
                        tv.setText(item);
                        // True only for the first cell, where i and j are both 0.
                        if (i + j == 0) {
                            //第一项按主题高亮
                            Resources res = context.getResources();
                            // Themes 1 to 5 choose a background; any other theme keeps the default
                            // background but still gets the highlight text color.
                            if (theme == 1) {
                                tv.setBackgroundDrawable(res.getDrawable(2131165325));
                            } else if (theme == 2) {
                                tv.setBackgroundDrawable(res.getDrawable(2131165238));
                            } else if (theme == 3) {
                                tv.setBackgroundDrawable(res.getDrawable(2131165326));
                            } else if (theme == 4) {
                            	tv.setBackgroundDrawable(res.getDrawable(2131165327));
                            } else if (theme == 5) {
                            	tv.setBackgroundDrawable(res.getDrawable(2131165238));
                            }
                            tv.setTextColor(res.getColor(2131165223));
                        } else {
                            Resources res = context.getResources();
                            tv.setBackgroundDrawable(res.getDrawable(2130837698));
                            tv.setTextColor(res.getColor(2131165228));
                        }

                        tv.setPadding(5, 15, 5, 15);
                        tv.setTextSize(14);
                        tv.setMinEms(4);
                        tv.setSingleLine(true);
                        tv.setEllipsize(TextUtils.TruncateAt.END);
                        // Four cells share the width minus 120 px: a 1080 px screen gives 240 px
                        // per cell.
                        tv.setWidth((width - 120) / 4);
                        tv.setGravity(Gravity.CENTER);
                        // Id = index + 1 + theme * 1000, so with theme 2 the third option (index
                        // 2) gets 2003.
                        tv.setId(i * 4 + j + 1 + theme * 1000);
                        tr.addView(tv);
                        tv.setOnClickListener(clickListener);
                        // An empty TextView 20 px wide after each cell spaces the columns.
                        TextView tv2 = new TextView(context);
                        tv2.setWidth(20);
                        tr.addView(tv2);
                    }
                }
                tablelayout.addView(tr);
            }
        }
    }
}
