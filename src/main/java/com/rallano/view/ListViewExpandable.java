/*
 * ListView that ignores the height limit its parent offers and measures against a huge AT_MOST
 * bound, so with wrap_content it grows to the full height of all its rows instead of scrolling
 * inside a smaller box.
 */
package com.rallano.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

/**
 *  直接在布局中加入UI控件的代码
      <com.rallano.view.ListViewExpandable
          android:layout_width="match_parent"
          android:layout_height="wrap_content"/>
 */
public class ListViewExpandable extends ListView {

	public ListViewExpandable(Context paramContext)
	{
		super(paramContext);
	}

	public ListViewExpandable(Context paramContext, AttributeSet paramAttributeSet)
	{
		super(paramContext, paramAttributeSet);
	}
	public ListViewExpandable(Context paramContext, AttributeSet paramAttributeSet, int paramInt)
	{
		super(paramContext, paramAttributeSet, paramInt);
	}
	@Override
	protected void onMeasure(int paramInt1, int paramInt2) {
		// The size is MAX_VALUE shifted right by 2 because MeasureSpec keeps its mode in the top
		// two bits, leaving 30 bits for size.
		super.onMeasure(paramInt1, View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
	}
}
