/*
 * ListView counterpart of MyGridView with the same measuring; unlike ListViewExpandable it offers
 * only the XML constructor.
 */
package com.rallano.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

public class MyListView extends ListView
{
	public MyListView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// 以极大的 AT_MOST 高度测量，使全部子项展开显示
		super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
	}
}
