// Stand-in for the rollviewpager banner library (com.jude.rollviewpager), which no registry serves.
package com.jude.rollviewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.jude.rollviewpager.adapter.LoopPagerAdapter;
import com.jude.rollviewpager.hintview.IconHintView;

/**
 * A banner pager: shows the adapter's items in a loop, moves on every play delay, marks the
 * current item in the hint view, and reports a tap on an item to the click listener.
 */
public class RollPagerView extends FrameLayout {

    private final ViewPager pager;
    private final GestureDetector taps;
    private LoopPagerAdapter adapter;
    private IconHintView hintView;
    private OnItemClickListener itemClickListener;
    private int playDelay;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (adapter != null && adapter.getRealCount() > 1) {
                pager.setCurrentItem(pager.getCurrentItem() + 1);
            }
            schedule();
        }
    };

    public RollPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (hintView != null && adapter.getRealCount() > 0) {
                    hintView.setCurrent(position % adapter.getRealCount());
                }
            }
        });
        taps = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (itemClickListener != null && adapter != null && adapter.getRealCount() > 0) {
                    itemClickListener.onItemClick(pager.getCurrentItem() % adapter.getRealCount());
                }
                return false;
            }
        });
    }

    public void setPlayDelay(int playDelay) {
        this.playDelay = playDelay;
        schedule();
    }

    private void schedule() {
        removeCallbacks(next);
        if (playDelay > 0) {
            postDelayed(next, playDelay);
        }
    }

    public void setAdapter(LoopPagerAdapter adapter) {
        this.adapter = adapter;
        pager.setAdapter(adapter);
        onDataChanged();
    }

    public void setHintView(IconHintView hintView) {
        if (this.hintView != null) {
            removeView(this.hintView);
        }
        this.hintView = hintView;
        addView(hintView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        onDataChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /** The adapter's items changed: start in the middle of the loop and redraw the hints. */
    public void onDataChanged() {
        if (adapter == null) {
            return;
        }
        int count = adapter.getRealCount();
        if (count > 1 && pager.getCurrentItem() < count) {
            pager.setCurrentItem(count * (LoopPagerAdapter.LOOPS / 2), false);
        }
        if (hintView != null) {
            hintView.initView(count, count == 0 ? 0 : pager.getCurrentItem() % count);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Touches here only detect taps, so the banner keeps moving while it is held, unlike the
        // library, which holds back play after a touch.
        taps.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }
}
