/*
 * Pairs item offsets with drawing for a grid. Every cell gets size pixels of room at its right and
 * bottom, and onDraw fills both strips with the theme's listDivider for each visible child.
 */
package com.welbeno.book.support.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/** Grid lines for a grid list: the theme's divider at each cell's right and bottom. */
public class DividerItemDecoration2 extends RecyclerView.ItemDecoration {

    private final Drawable divider;
    private final int size;

    public DividerItemDecoration2(Context context) {
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        divider = a.getDrawable(0);
        a.recycle();
        // Computed once from the intrinsic height and used for both directions. It is at least 1
        // when a divider exists and 0 when the theme has none.
        size = divider == null ? 0 : Math.max(1, divider.getIntrinsicHeight());
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, size, size);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The bottom strip extends size pixels past the right edge, so it also covers the
            // corner where the two strips meet.
            divider.setBounds(child.getLeft(), child.getBottom(), child.getRight() + size, child.getBottom() + size);
            divider.draw(c);
            divider.setBounds(child.getRight(), child.getTop(), child.getRight() + size, child.getBottom());
            divider.draw(c);
        }
    }
}
