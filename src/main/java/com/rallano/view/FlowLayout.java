/*
 * Arranges children in rows: onMeasure measures each visible child, gives it the next place in the
 * current row or starts a new row when it would pass the available width, and stores that place in
 * a per-index holder. onLayout then only positions each child from its holder, offset by padding,
 * so it relies on onMeasure having run first. Children must carry MarginLayoutParams, which the
 * four generate and check overrides ensure.
 */
package com.rallano.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays its children out left to right and starts a new row when the next child does not fit.
 */
public class FlowLayout extends ViewGroup {

	/**
	 * One holder per child index, reused across passes; positions in it are relative to the padded
	 * content area and exclude margins.
	 */
	private final List<FlowChildHolder> holders = new ArrayList<FlowChildHolder>();

	public FlowLayout(Context context) {
		super(context);
	}

	public FlowLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		// An UNSPECIFIED width means no wrapping: every child stays on the first row.
		int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
				: MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
		int x = 0;
		int y = 0;
		int rowHeight = 0;
		int usedWidth = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child.getVisibility() == GONE) {
				continue;
			}
			// No used width or height is passed, so each child may claim the full space minus this
			// layout's padding and its own margins.
			measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
			MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
			int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
			int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
			// The x > 0 test puts a child wider than the row alone on a row instead of leaving an
			// empty one. With maxWidth 300 and three children 120 wide including margins, x goes
			// 0, 120, 240, and 240+120 > 300 sends the third to a new row at y = first row's
			// height.
			if (x > 0 && x + w > maxWidth) {
				x = 0;
				y += rowHeight;
				rowHeight = 0;
			}
			FlowChildHolder holder = holderOf(i);
			holder.leftPadding = x + lp.leftMargin;
			holder.topPadding = y + lp.topMargin;
			// Right and bottom edges come from the measured size only, so margins stay outside the
			// child's bounds.
			holder.rightPadding = holder.leftPadding + child.getMeasuredWidth();
			holder.bottomPadding = holder.topPadding + child.getMeasuredHeight();
			x += w;
			usedWidth = Math.max(usedWidth, x);
			rowHeight = Math.max(rowHeight, h);
		}
		// An EXACTLY spec keeps its size; otherwise the widest row plus padding is used, capped by
		// an AT_MOST limit through resolveSize.
		int width = widthMode == MeasureSpec.EXACTLY ? MeasureSpec.getSize(widthMeasureSpec)
				: resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
		// y is the top of the last row, so adding rowHeight gives the total; with no visible
		// children only the padding remains.
		int height = resolveSize(y + rowHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
		setMeasuredDimension(width, height);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child.getVisibility() == GONE) {
				continue;
			}
			FlowChildHolder holder = holderOf(i);
			// Uses the places computed in the last onMeasure; a child added since then and not yet
			// measured would be placed from a fresh holder with zero edges.
			child.layout(getPaddingLeft() + holder.leftPadding, getPaddingTop() + holder.topPadding,
					getPaddingLeft() + holder.rightPadding, getPaddingTop() + holder.bottomPadding);
		}
	}

	/**
	 * The place of the child at this index, kept in a FlowChildHolder.
	 */
	private FlowChildHolder holderOf(int index) {
		// The list only grows: holders of removed children stay in place and are reused by
		// whichever child later takes that index.
		while (holders.size() <= index) {
			holders.add(new FlowChildHolder(this));
		}
		return holders.get(index);
	}

	@Override
	protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
		// onMeasure casts every child's params to MarginLayoutParams, so other types are rejected
		// and converted through generateLayoutParams.
		return p instanceof MarginLayoutParams;
	}

	@Override
	protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
		return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
	}

	@Override
	public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
		return new MarginLayoutParams(getContext(), attrs);
	}

	@Override
	protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
		return new MarginLayoutParams(p);
	}
}
