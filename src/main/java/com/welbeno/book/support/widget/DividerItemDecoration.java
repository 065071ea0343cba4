/*
 * Draws the theme's listDivider drawable between RecyclerView items. getItemOffsets reserves a
 * strip of size() pixels after each item, and onDraw paints the divider into that strip beside
 * every child currently laid out. The drawable is read once in the constructor and shared by both
 * passes, so offsets and drawing always agree on thickness.
 */
package com.welbeno.book.support.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * The theme's list divider under each row of a vertical list. Every list passes orientation 0,
 * which here means lines between rows; any other value puts the line at each item's right.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Drawable divider;
    private final int orientation;

    public DividerItemDecoration(Context context, int orientation) {
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        divider = a.getDrawable(0);
        a.recycle();
        this.orientation = orientation;
    }

    private int size() {
        // Thickness of the strip is 0 when the theme has no divider. Otherwise it is the
        // drawable's intrinsic height for orientation 0, or its width, raised to at least 1 so a
        // drawable that reports -1 or 0 still takes a pixel.
        return divider == null ? 0 : Math.max(1, orientation == 0 ? divider.getIntrinsicHeight() : divider.getIntrinsicWidth());
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (orientation == 0) {
            outRect.set(0, 0, 0, size());
        } else {
            outRect.set(0, 0, size(), 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (orientation == 0) {
                int top = child.getBottom();
                // The line spans the list's inner width between its paddings, not the child's
                // width, starting at the child's bottom edge.
                divider.setBounds(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + size());
            } else {
                int left = child.getRight();
                divider.setBounds(left, child.getTop(), left + size(), child.getBottom());
            }
            divider.draw(c);
        }
    }
}
