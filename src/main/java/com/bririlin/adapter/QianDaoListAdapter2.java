/*
 * Binds each boolean[] in the list to a month view of 30 day cells. On first inflation the view
 * tree is walked once by child index, and its 30 marker images and 30 labels are cached in a
 * QianDaoHolder2. Every bind then gathers them into two arrays and loops over the days, numbering
 * each cell and showing its marker only for days marked true. The cell order in the layout must
 * match the day order.
 */
package com.bririlin.adapter;

import com.bririlin.jianzhidaren.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * Sign-in calendar: one row a month of 30 days, each day numbered and marked when signed in
 * (days[i] is day i + 1).
 */
public class QianDaoListAdapter2 extends BaseAdapter {
	/**
	 * Used only to get a LayoutInflater for new month views.
	 */
	private Context context;
	/**
	 * One entry per month row. Each entry must be non-null, and its length may differ from 30.
	 */
	private List<boolean[]> list;

	public QianDaoListAdapter2(Context context, List<boolean[]> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		return list == null ? 0 : list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		QianDaoHolder2 holder;
		// The child walk below runs only for a fresh view. A recycled view brings its holder in
		// its tag, so the index lookups cost nothing on later binds.
		if (convertView == null) {
			holder = new QianDaoHolder2(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.item_qiandao2, null);
			// The inflated root must itself be a LinearLayout with at least 30 children. Each
			// child must be a LinearLayout holding an ImageView at index 0 and a TextView at index
			// 1. Any other shape fails with a cast error or a null while the holder is filled.
			LinearLayout month = (LinearLayout) convertView;
			// Child 0 is day 1, and each later child k is day k + 1.
			holder.rowLayout1 = (LinearLayout) month.getChildAt(0);
			holder.image1 = (ImageView) holder.rowLayout1.getChildAt(0);
			holder.text1 = (TextView) holder.rowLayout1.getChildAt(1);
			holder.rowLayout2 = (LinearLayout) month.getChildAt(1);
			holder.image2 = (ImageView) holder.rowLayout2.getChildAt(0);
			holder.text2 = (TextView) holder.rowLayout2.getChildAt(1);
			holder.rowLayout3 = (LinearLayout) month.getChildAt(2);
			holder.image3 = (ImageView) holder.rowLayout3.getChildAt(0);
			holder.text3 = (TextView) holder.rowLayout3.getChildAt(1);
			holder.rowLayout4 = (LinearLayout) month.getChildAt(3);
			holder.image4 = (ImageView) holder.rowLayout4.getChildAt(0);
			holder.text4 = (TextView) holder.rowLayout4.getChildAt(1);
			holder.rowLayout5 = (LinearLayout) month.getChildAt(4);
			holder.image5 = (ImageView) holder.rowLayout5.getChildAt(0);
			holder.text5 = (TextView) holder.rowLayout5.getChildAt(1);
			holder.rowLayout6 = (LinearLayout) month.getChildAt(5);
			holder.image6 = (ImageView) holder.rowLayout6.getChildAt(0);
			holder.text6 = (TextView) holder.rowLayout6.getChildAt(1);
			holder.rowLayout7 = (LinearLayout) month.getChildAt(6);
			holder.image7 = (ImageView) holder.rowLayout7.getChildAt(0);
			holder.text7 = (TextView) holder.rowLayout7.getChildAt(1);
			holder.rowLayout8 = (LinearLayout) month.getChildAt(7);
			holder.image8 = (ImageView) holder.rowLayout8.getChildAt(0);
			holder.text8 = (TextView) holder.rowLayout8.getChildAt(1);
			holder.rowLayout9 = (LinearLayout) month.getChildAt(8);
			holder.image9 = (ImageView) holder.rowLayout9.getChildAt(0);
			holder.text9 = (TextView) holder.rowLayout9.getChildAt(1);
			holder.rowLayout10 = (LinearLayout) month.getChildAt(9);
			holder.image10 = (ImageView) holder.rowLayout10.getChildAt(0);
			holder.text10 = (TextView) holder.rowLayout10.getChildAt(1);
			holder.rowLayout11 = (LinearLayout) month.getChildAt(10);
			holder.image11 = (ImageView) holder.rowLayout11.getChildAt(0);
			holder.text11 = (TextView) holder.rowLayout11.getChildAt(1);
			holder.rowLayout12 = (LinearLayout) month.getChildAt(11);
			holder.image12 = (ImageView) holder.rowLayout12.getChildAt(0);
			holder.text12 = (TextView) holder.rowLayout12.getChildAt(1);
			holder.rowLayout13 = (LinearLayout) month.getChildAt(12);
			holder.image13 = (ImageView) holder.rowLayout13.getChildAt(0);
			holder.text13 = (TextView) holder.rowLayout13.getChildAt(1);
			holder.rowLayout14 = (LinearLayout) month.getChildAt(13);
			holder.image14 = (ImageView) holder.rowLayout14.getChildAt(0);
			holder.text14 = (TextView) holder.rowLayout14.getChildAt(1);
			holder.rowLayout15 = (LinearLayout) month.getChildAt(14);
			holder.image15 = (ImageView) holder.rowLayout15.getChildAt(0);
			holder.text15 = (TextView) holder.rowLayout15.getChildAt(1);
			holder.rowLayout16 = (LinearLayout) month.getChildAt(15);
			holder.image16 = (ImageView) holder.rowLayout16.getChildAt(0);
			holder.text16 = (TextView) holder.rowLayout16.getChildAt(1);
			holder.rowLayout17 = (LinearLayout) month.getChildAt(16);
			holder.image17 = (ImageView) holder.rowLayout17.getChildAt(0);
			holder.text17 = (TextView) holder.rowLayout17.getChildAt(1);
			holder.rowLayout18 = (LinearLayout) month.getChildAt(17);
			holder.image18 = (ImageView) holder.rowLayout18.getChildAt(0);
			holder.text18 = (TextView) holder.rowLayout18.getChildAt(1);
			holder.rowLayout19 = (LinearLayout) month.getChildAt(18);
			holder.image19 = (ImageView) holder.rowLayout19.getChildAt(0);
			holder.text19 = (TextView) holder.rowLayout19.getChildAt(1);
			holder.rowLayout20 = (LinearLayout) month.getChildAt(19);
			holder.image20 = (ImageView) holder.rowLayout20.getChildAt(0);
			holder.text20 = (TextView) holder.rowLayout20.getChildAt(1);
			holder.rowLayout21 = (LinearLayout) month.getChildAt(20);
			holder.image21 = (ImageView) holder.rowLayout21.getChildAt(0);
			holder.text21 = (TextView) holder.rowLayout21.getChildAt(1);
			holder.rowLayout22 = (LinearLayout) month.getChildAt(21);
			holder.image22 = (ImageView) holder.rowLayout22.getChildAt(0);
			holder.text22 = (TextView) holder.rowLayout22.getChildAt(1);
			holder.rowLayout23 = (LinearLayout) month.getChildAt(22);
			holder.image23 = (ImageView) holder.rowLayout23.getChildAt(0);
			holder.text23 = (TextView) holder.rowLayout23.getChildAt(1);
			holder.rowLayout24 = (LinearLayout) month.getChildAt(23);
			holder.image24 = (ImageView) holder.rowLayout24.getChildAt(0);
			holder.text24 = (TextView) holder.rowLayout24.getChildAt(1);
			holder.rowLayout25 = (LinearLayout) month.getChildAt(24);
			holder.image25 = (ImageView) holder.rowLayout25.getChildAt(0);
			holder.text25 = (TextView) holder.rowLayout25.getChildAt(1);
			holder.rowLayout26 = (LinearLayout) month.getChildAt(25);
			holder.image26 = (ImageView) holder.rowLayout26.getChildAt(0);
			holder.text26 = (TextView) holder.rowLayout26.getChildAt(1);
			holder.rowLayout27 = (LinearLayout) month.getChildAt(26);
			holder.image27 = (ImageView) holder.rowLayout27.getChildAt(0);
			holder.text27 = (TextView) holder.rowLayout27.getChildAt(1);
			holder.rowLayout28 = (LinearLayout) month.getChildAt(27);
			holder.image28 = (ImageView) holder.rowLayout28.getChildAt(0);
			holder.text28 = (TextView) holder.rowLayout28.getChildAt(1);
			holder.rowLayout29 = (LinearLayout) month.getChildAt(28);
			holder.image29 = (ImageView) holder.rowLayout29.getChildAt(0);
			holder.text29 = (TextView) holder.rowLayout29.getChildAt(1);
			// Child 29 is the last cell read and stands for day 30; any children past it are left
			// untouched.
			holder.rowLayout30 = (LinearLayout) month.getChildAt(29);
			holder.image30 = (ImageView) holder.rowLayout30.getChildAt(0);
			holder.text30 = (TextView) holder.rowLayout30.getChildAt(1);
			// Tagging the holder is what lets recycled views skip the walk above.
			convertView.setTag(holder);
		} else {
			holder = (QianDaoHolder2) convertView.getTag();
		}
		// Array index i holds the marker of day i + 1, in the same order in which the holder
		// fields were filled.
		ImageView[] images = { holder.image1, holder.image2, holder.image3, holder.image4, holder.image5, holder.image6, holder.image7, holder.image8, holder.image9, holder.image10, holder.image11, holder.image12, holder.image13, holder.image14, holder.image15, holder.image16, holder.image17, holder.image18, holder.image19, holder.image20, holder.image21, holder.image22, holder.image23, holder.image24, holder.image25, holder.image26, holder.image27, holder.image28, holder.image29, holder.image30 };
		// Labels follow the same index order, so images[i] and texts[i] always belong to one day
		// cell.
		TextView[] texts = { holder.text1, holder.text2, holder.text3, holder.text4, holder.text5, holder.text6, holder.text7, holder.text8, holder.text9, holder.text10, holder.text11, holder.text12, holder.text13, holder.text14, holder.text15, holder.text16, holder.text17, holder.text18, holder.text19, holder.text20, holder.text21, holder.text22, holder.text23, holder.text24, holder.text25, holder.text26, holder.text27, holder.text28, holder.text29, holder.text30 };
		boolean[] days = list.get(position);
		// The loop is fixed at 30 cells. A 31-entry array has its last entry ignored, and a
		// 28-entry array leaves days 29 and 30 unmarked.
		for (int i = 0; i < 30; i++) {
			// Labels are rewritten on every bind, so each cell shows its day number whichever
			// recycled view it came from.
			texts[i].setText(String.valueOf(i + 1));
			// Both the visible and the invisible case are set each time, so no marker carries over
			// on a recycled view. INVISIBLE keeps the cell's space, so the day numbers do not
			// shift. For days {true, false, true}, days 1 and 3 show markers and days 2 and 4 to
			// 30 do not.
			images[i].setVisibility(i < days.length && days[i] ? View.VISIBLE : View.INVISIBLE);
		}
		return convertView;
	}
}
