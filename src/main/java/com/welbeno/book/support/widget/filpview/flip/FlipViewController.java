/*
 * A FrameLayout that holds one child view, obtained from an Adapter for the current position. The
 * child is replaced only when getView returns a different view, so an adapter that reuses the view
 * it is passed keeps one child. Touches pass through a GestureDetector first, and a fling mainly
 * along the flip axis moves the selection by one and tells the listener. A DataSetObserver shows
 * the current page again, clamped to the new count, whenever the adapter reports a change.
 */
package com.welbeno.book.support.widget.filpview.flip;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Adapter;
import android.widget.FrameLayout;

/**
 * Shows one page of its adapter at a time. A swipe along its orientation (0 vertical,
 * 1 horizontal) turns to the next or previous page and tells the OnViewFlipListener;
 * setSelection turns to a page without telling it. Taps, but not swipes, reach the page's own views.
 */
public class FlipViewController extends FrameLayout {

    public interface OnViewFlipListener {
        void onViewFlipped(View view, int position);
    }

    private final boolean horizontal;
    private final GestureDetector swipes;
    private Adapter adapter;
    private OnViewFlipListener listener;
    private View page;
    private int selection;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            // For example, selection 7 with a new count of 5 shows page 4; a count of 0 gives 0,
            // and show then empties the view.
            show(Math.min(selection, Math.max(0, adapter.getCount() - 1)));
        }
    };

    public FlipViewController(Context context, int flipOrientation) {
        super(context);
        // Fills the container it is added to, so the page takes the whole reader area.
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        horizontal = flipOrientation == 1;
        swipes = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                float velocity = horizontal ? velocityX : velocityY;
                float across = horizontal ? velocityY : velocityX;
                // A fling counts only when it is faster along the flip axis than across it. A
                // negative velocity, a finger moving left or up, goes forward.
                if (Math.abs(velocity) > Math.abs(across)) {
                    flipTo(selection + (velocity < 0 ? 1 : -1));
                    return true;
                }
                return false;
            }
        });
    }

    public void setOnViewFlipListener(OnViewFlipListener listener) {
        this.listener = listener;
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        // The view always starts at page 0; call setSelection after setAdapter to open at another
        // page.
        adapter.registerDataSetObserver(observer);
        show(0);
    }

    public void setSelection(int position) {
        if (adapter != null && position >= 0 && position < adapter.getCount()) {
            show(position);
        }
    }

    private void flipTo(int position) {
        // Targets out of range, such as a swipe back from page 0, and turns to the page already
        // shown are ignored without calling the listener.
        if (adapter != null && position >= 0 && position < adapter.getCount() && position != selection) {
            show(position);
            if (listener != null) {
                listener.onViewFlipped(page, position);
            }
        }
    }

    private void show(int position) {
        // The selection is set before the empty check, so an emptied adapter still keeps the
        // position it was given.
        selection = position;
        if (adapter == null || adapter.getCount() == 0) {
            removeAllViews();
            page = null;
            return;
        }
        View recycled = page;
        // The current page is passed as the convertView, in the manner of ListView adapters.
        page = adapter.getView(position, recycled, this);
        if (page != recycled) {
            removeAllViews();
            addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (swipes.onTouchEvent(event)) {
            // A swipe that ends here is no tap on the page's views.
            event.setAction(MotionEvent.ACTION_CANCEL);
        }
        super.dispatchTouchEvent(event);
        // Always consumes the touch stream, so parents never get this view's touches back.
        return true;
    }

    /** The reader resumes: nothing is animating between pauses, so the page stays as it is. */
    public void onResume() {
    }

    public void onPause() {
    }
}
