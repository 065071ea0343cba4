/*
 * A SeekBar that keeps a list of bookmarked pages and paints each as a small rectangle at the top
 * of the bar. Each tick sits at the same fraction of the track as its page is of getMax(). addMark
 * and removeMark change the list and invalidate, so the ticks redraw.
 */
package com.welbeno.book.support.widget.bookmarkseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.SeekBar;

import java.util.ArrayList;

/** A page seekbar that holds bookmarks and draws each as a tick above its page's position. */
public class MarkSeekBar extends SeekBar {

    private final ArrayList<Mark> marks = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MarkSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#ED524D"));
    }

    /**
     * A page that is already marked is ignored, so each page has at most one mark.
     */
    public void addMark(int page) {
        for (Mark mark : marks) {
            if (mark.page == page) {
                return;
            }
        }
        marks.add(new Mark(page));
        invalidate();
    }

    public void removeMark(int page) {
        // Walks backwards, so removing an index does not skip the element that moves into it.
        for (int i = marks.size() - 1; i >= 0; i--) {
            if (marks.get(i).page == page) {
                marks.remove(i);
            }
        }
        invalidate();
    }

    /** A copy of the marks, so callers may remove marks while going through it. */
    public ArrayList<Mark> getMark() {
        return new ArrayList<>(marks);
    }

    public int getMarksCount() {
        return marks.size();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        float size = getHeight() / 4f;
        for (Mark mark : marks) {
            // For example, with 400 pixels of track, a max of 200 and page 50, the tick sits 100
            // pixels right of the left padding. A max of 0 puts every tick at the padding.
            float x = getPaddingLeft() + (getMax() == 0 ? 0 : width * mark.page / (float) getMax());
            // Each tick is half as wide as it is tall: size is a quarter of the view height, and
            // the tick spans size/4 on either side of x.
            canvas.drawRect(x - size / 4, 0, x + size / 4, size, paint);
        }
    }
}
